/*
 * Binds the disablelivechat_dialog layout to one cancel button and two text views. Both inflate
 * methods route through bind, which finds the three children in turn under the root. It returns a
 * binding only when all exist and otherwise throws a NullPointerException with the missing ID's
 * name.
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

public final class DisablelivechatDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatTextView head;

    @NonNull
    public final AppCompatTextView tvReason;

    private DisablelivechatDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatTextView head, @NonNull AppCompatTextView tvReason) {
        // The constructor is private, so a binding exists only after bind has checked every child.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.head = head;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisablelivechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: null parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisablelivechatDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only informs layout params; a true attachToParent adds the root afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.disablelivechat_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisablelivechatDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The cancel button is looked up by btn_cancel, so a layout that names it differently
            // makes bind throw with this ID.
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.head;
            AppCompatTextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            // All three children were found; the root must be a RelativeLayout for this cast to
            // succeed.
            return new DisablelivechatDialogBinding((RelativeLayout) rootView, btnCancel, head, tvReason);
        }
        // For example, a missing tv_reason produces a message whose name ends in id/tv_reason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
