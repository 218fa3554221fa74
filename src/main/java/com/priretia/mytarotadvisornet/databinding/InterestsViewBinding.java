/*
 * Binds the layout R.layout.interests_view, which has a RelativeLayout root and a single TextView
 * child. inflate creates the tree and hands it to bind, which throws naming the id if that child
 * is missing.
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

/**
 * A view binding class for the resource layout/interests_view.xml.
 */
public final class InterestsViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cardname;

    /**
     * Private, so bind is the only place an instance is made, after its null check.
     */
    private InterestsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardname) {
        this.rootView = rootView;
        this.cardname = cardname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterestsViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is separate and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.interests_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterestsViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With one lookup the block has a single break, so id always equals R.id.cardname when the
        // exception is built.
        missingId:
        {
            id = R.id.cardname;
            TextView cardname = ViewBindings.findChildViewById(rootView, id);
            if (cardname == null) {
                break missingId;
            }

            return new InterestsViewBinding((RelativeLayout) rootView, cardname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
