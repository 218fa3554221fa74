/*
 * Binds the item_stream_chat_msg layout, which requires one child view, tvQuestionText, under a
 * root RelativeLayout. The inflate overloads build the views and pass the root to bind, which
 * throws a NullPointerException naming tvQuestionText if it is absent.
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

public final class ItemStreamChatMsgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvQuestionText;

    private ItemStreamChatMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvQuestionText) {
        this.rootView = rootView;
        this.tvQuestionText = tvQuestionText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreamChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStreamChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root for bind; attaching
        // happens separately and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_stream_chat_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStreamChatMsgBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block or id tracking is needed; the id in the
        // message is fixed.
        TextView tvQuestionText = ViewBindings.findChildViewById(rootView, R.id.tvQuestionText);
        if (tvQuestionText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvQuestionText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs only after the lookup succeeded; a root that is not a RelativeLayout throws a
        // ClassCastException here.
        return new ItemStreamChatMsgBinding((RelativeLayout) rootView, tvQuestionText);
    }
}
