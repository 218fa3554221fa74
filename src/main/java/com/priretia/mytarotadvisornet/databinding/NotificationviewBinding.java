/*
 * Gives typed access to the notificationview layout: three TextView fields, an ImageView and the
 * RelativeLayout root, which is also exposed as layout. inflate() creates the views and bind()
 * checks them. Each required child must be present under its id before the private constructor
 * runs. Callers keep the binding to reach these views and use getRoot() for the container.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class NotificationviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as TextView, so the view under btn_accept may be any TextView subclass.
     */
    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final TextView btnReject;

    @NonNull
    public final ImageView image;

    /**
     * The root itself: bind() fills it by casting rootView, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView text;

    private NotificationviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAccept,
            @NonNull TextView btnReject, @NonNull ImageView image,
            @NonNull RelativeLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.image = image;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false here and handled by addView afterwards; that call needs a
        // non-null parent.
        android.view.View root = inflater.inflate(R.layout.notificationview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationviewBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_accept;
            TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            TextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Placed between the image and text lookups. A root that is not a RelativeLayout
            // throws ClassCastException after btn_accept, btn_reject and image are found, but
            // before text is checked.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new NotificationviewBinding((RelativeLayout) rootView, btnAccept, btnReject,
                    image, layout, text);
        }
        // Only a failed lookup reaches this line, and id then holds that lookup's value, for
        // example R.id.text if only the last child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
