/*
 * Holds typed handles to the newsfeed_child layout: four AppCompatTextView children, a
 * SelectableRoundedImageView and the RelativeLayout root. inflate() builds the tree and passes it
 * to bind(). bind() checks the five children in declaration order and builds the binding only if
 * each one is present. The root serves as both videosentactivityBg and the binding's root, so both
 * references point to the same layout.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;

public final class NewsfeedChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView tvContinue;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * Looked up under R.id.tv_picture and typed as SelectableRoundedImageView, so a view of
     * another class under that id makes bind() throw ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView tvPicture;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Refers to the root itself, so changes made through it also affect what getRoot() returns.
     */
    @NonNull
    public final RelativeLayout videosentactivityBg;

    private NewsfeedChildBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDescription,
            @NonNull SelectableRoundedImageView tvPicture, @NonNull AppCompatTextView tvTitle,
            @NonNull RelativeLayout videosentactivityBg) {
        this.rootView = rootView;
        this.tvContinue = tvContinue;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvPicture = tvPicture;
        this.tvTitle = tvTitle;
        this.videosentactivityBg = videosentactivityBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsfeedChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that leaves the new tree unattached, with no parent to fit layout
        // parameters to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsfeedChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout parameters. The tree is added by addView
        // below, which requires parent to be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.newsfeed_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsfeedChildBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // All five children are searched before the root is cast, so a missing child is
            // reported ahead of a wrong root type.
            id = R.id.tv_continue;
            AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_picture;
            SelectableRoundedImageView tvPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvPicture == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass. If it is not a RelativeLayout,
            // ClassCastException is thrown here instead of the missing-view error.
            RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

            return new NewsfeedChildBinding((RelativeLayout) rootView, tvContinue, tvDate,
                    tvDescription, tvPicture, tvTitle, videosentactivityBg);
        }
        // Example: when tv_date is absent, the first lookup succeeds, id is set to R.id.tv_date,
        // the second lookup returns null, and the message carries tv_date's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
