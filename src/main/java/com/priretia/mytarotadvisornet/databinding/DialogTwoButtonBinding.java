/*
 * Binds the dialog_two_button layout: inflate parses it and hands the root to bind, which looks up
 * each required child by ID and passes them all to the private constructor, so every public field
 * is set once and is non-null. bind casts the root to RelativeLayout. A child it cannot find ends
 * construction with a NullPointerException naming that ID, so no partial binding is returned.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class DialogTwoButtonBinding implements ViewBinding {
    /**
     * Layout root, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnNegative;

    @NonNull
    public final AppCompatButton btnPositive;

    @NonNull
    public final RelativeLayout btnsView;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewSpacer;

    private DialogTwoButtonBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNegative,
            @NonNull AppCompatButton btnPositive, @NonNull RelativeLayout btnsView,
            @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle, @NonNull View viewSpacer) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnsView = btnsView;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewSpacer = viewSpacer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment, so the root gets no layout params from a container.
     */
    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params here.
        // Attaching is done by hand below, which keeps the returned binding wrapped around the
        // layout's own root. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The label lets any failed lookup skip the constructor call, and id, declared outside the
        // block, still holds the ID that failed.
        missingId: {
            id = R.id.btnNegative;
            AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btns_view;
            RelativeLayout btnsView = ViewBindings.findChildViewById(rootView, id);
            if (btnsView == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewSpacer;
            View viewSpacer = ViewBindings.findChildViewById(rootView, id);
            if (viewSpacer == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new DialogTwoButtonBinding((RelativeLayout) rootView, btnNegative, btnPositive, btnsView,
                    tvMessage, tvTitle, viewSpacer);
        }
        // Resolves the numeric ID to its resource name, so a missing tvTitle yields a message
        // ending in id/tvTitle. When several children are missing, only the first in lookup order
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
