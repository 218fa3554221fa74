/*
 * Binds the disablestatusdialog layout: a cancel button, a button container, a separator and two
 * text views, plus viewStatuys, which is the root itself. inflate delegates to bind, which looks
 * up the five real children in order and reuses the cast root for viewStatuys. If a child is
 * missing, bind throws a NullPointerException naming the first missing ID instead of building a
 * partial binding.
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

public final class DisablestatusdialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final RelativeLayout btnsView;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView textviewAsk;

    @NonNull
    public final AppCompatTextView textviewDetail;

    /**
     * This is the same object as rootView and getRoot(), not a separate child; bind assigns it
     * from the root cast.
     */
    @NonNull
    public final RelativeLayout viewStatuys;

    private DisablestatusdialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull RelativeLayout btnsView, @NonNull View separator, @NonNull AppCompatTextView textviewAsk,
            @NonNull AppCompatTextView textviewDetail, @NonNull RelativeLayout viewStatuys) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnsView = btnsView;
        this.separator = separator;
        this.textviewAsk = textviewAsk;
        this.textviewDetail = textviewDetail;
        this.viewStatuys = viewStatuys;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisablestatusdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisablestatusdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so parent, if given, only supplies layout params. addView
        // below runs only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.disablestatusdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DisablestatusdialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // id is kept outside the block so the failed ID survives the break.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btns_view;
            RelativeLayout btnsView = ViewBindings.findChildViewById(rootView, id);
            if (btnsView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.textview_ask;
            AppCompatTextView textviewAsk = ViewBindings.findChildViewById(rootView, id);
            if (textviewAsk == null) {
                break missingId;
            }

            id = R.id.textview_detail;
            AppCompatTextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
            if (textviewDetail == null) {
                break missingId;
            }

            // There is no lookup for viewStatuys because the root carries that role. This step
            // fails only with a ClassCastException, if the root is not a RelativeLayout.
            RelativeLayout viewStatuys = (RelativeLayout) rootView;

            // The root appears twice here, once as rootView and once as viewStatuys, so both
            // fields point at the same view.
            return new DisablestatusdialogBinding((RelativeLayout) rootView, btnCancel, btnsView, separator,
                    textviewAsk, textviewDetail, viewStatuys);
        }
        // With btns_view missing, for example, the message names the id/btns_view resource, and
        // later IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
