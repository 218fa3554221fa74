/*
 * Binds the item_stream_like layout: an ImageView and a DarioInlineImageTextView under a root
 * RelativeLayout. inflate builds the views, and bind looks up ivEmoji and then tvText. The first
 * missing one aborts bind with a NullPointerException carrying its resource name, so a returned
 * binding has both fields set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.views.DarioInlineImageTextView;

public final class ItemStreamLikeBinding implements ViewBinding {
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final DarioInlineImageTextView tvText;
    @NonNull
    private final RelativeLayout rootView;

    private ItemStreamLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji,
            @NonNull DarioInlineImageTextView tvText) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreamLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStreamLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root that bind must search; a
        // non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.item_stream_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStreamLikeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a missing tvText after a found ivEmoji exits the
        // block with id equal to R.id.tvText.
        missingId:
        {
            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, R.id.ivEmoji);
            if (ivEmoji != null) {
                id = R.id.tvText;
                DarioInlineImageTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tvText);
                if (tvText != null) {
                    // Reached only when both lookups succeeded; the root must be a RelativeLayout,
                    // or this cast throws a ClassCastException.
                    return new ItemStreamLikeBinding((RelativeLayout) rootView, ivEmoji,
                            tvText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
