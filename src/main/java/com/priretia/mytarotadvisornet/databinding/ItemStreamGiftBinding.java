/*
 * Binds the item_stream_gift layout: an ImageView, a TextView and a DarioInlineImageTextView
 * inside a root RelativeLayout. inflate builds the tree, and bind looks up ivEmoji, tvSubtitle and
 * tvTitle in that order, passing them to the private constructor only when all three exist. The
 * first missing one stops bind with a NullPointerException that carries its resource name.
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
import com.priretia.mytarotadvisornet.views.DarioInlineImageTextView;

public final class ItemStreamGiftBinding implements ViewBinding {
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final DarioInlineImageTextView tvTitle;
    @NonNull
    private final RelativeLayout rootView;

    private ItemStreamGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji,
            @NonNull TextView tvSubtitle, @NonNull DarioInlineImageTextView tvTitle) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreamGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStreamGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; inflate returns the layout root, and it is
        // added to parent afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.item_stream_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStreamGiftBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a failure exits the block with the right id.
        // Example: if ivEmoji is found but tvSubtitle is not, the message names R.id.tvSubtitle,
        // and tvTitle is never searched.
        missingId:
        {
            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, R.id.ivEmoji);
            if (ivEmoji != null) {
                id = R.id.tvSubtitle;
                TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
                if (tvSubtitle != null) {
                    id = R.id.tvTitle;
                    DarioInlineImageTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // The root must be a RelativeLayout, or this cast throws a
                        // ClassCastException.
                        return new ItemStreamGiftBinding((RelativeLayout) rootView, ivEmoji,
                                tvSubtitle, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
