/*
 * Wraps the nav_header_main layout, keeping typed references to an MlRoundedImageView, two
 * TextViews, two plain Views and the RelativeLayout root. Creation flows from inflate() into
 * bind(), which finds each child by id, checks that it exists and only then calls the private
 * constructor. A missing child ends the process with a NullPointerException naming its id. The
 * fields are final and public, so callers read the views directly from the binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MlRoundedImageView ivheader;

    /**
     * Same object as rootView and the value getRoot() returns; bind() reuses the root here rather
     * than looking up a child.
     */
    @NonNull
    public final RelativeLayout navHeader;

    @NonNull
    public final TextView tvHeadername;

    @NonNull
    public final TextView tvheaderEmail;

    /**
     * Typed only as View, so the lookup succeeds for any view class carrying this id.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewSpacer;

    private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
            @NonNull MlRoundedImageView ivheader, @NonNull RelativeLayout navHeader,
            @NonNull TextView tvHeadername, @NonNull TextView tvheaderEmail,
            @NonNull View viewDivider, @NonNull View viewSpacer) {
        this.rootView = rootView;
        this.ivheader = ivheader;
        this.navHeader = navHeader;
        this.tvHeadername = tvHeadername;
        this.tvheaderEmail = tvheaderEmail;
        this.viewDivider = viewDivider;
        this.viewSpacer = viewSpacer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is a detached tree that the caller must
        // add to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and then calls addView, so attaching is a separate step. With
        // attachToParent true, a null parent fails at addView.
        android.view.View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // ivheader is searched before the root is cast, so a missing ivheader is reported even
            // when the root has the wrong type.
            id = R.id.ivheader;
            MlRoundedImageView ivheader = ViewBindings.findChildViewById(rootView, id);
            if (ivheader == null) {
                break missingId;
            }

            // Cast without a search: a root of another class throws ClassCastException here, after
            // ivheader is found but before the text views are checked.
            RelativeLayout navHeader = (RelativeLayout) rootView;

            id = R.id.tvHeadername;
            TextView tvHeadername = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadername == null) {
                break missingId;
            }

            id = R.id.tvheaderEmail;
            TextView tvheaderEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvheaderEmail == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewSpacer;
            View viewSpacer = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacer == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and navHeader end
            // up as the same object.
            return new NavHeaderMainBinding((RelativeLayout) rootView, ivheader, navHeader,
                    tvHeadername, tvheaderEmail, viewDivider, viewSpacer);
        }
        // id still holds the last lookup that was tried, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
