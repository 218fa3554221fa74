/*
 * Binds the drawoverdialog layout: cancel and settings buttons inside a LinearLayout container, a
 * cancel icon, a separator, a cancel text, and the root reused as viewStatuys. Both inflate
 * methods lead to bind, which resolves six children by ID in order and then builds the binding
 * with the root cast to RelativeLayout. The first ID that cannot be found is reported in a
 * NullPointerException.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class DrawoverdialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSettings;

    /**
     * The button containers in the other dialog bindings here are typed RelativeLayout, but this
     * one is a LinearLayout. The layout must match, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout btnsView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView tvCancelTxt;

    /**
     * An alias of the root view rather than a looked-up child.
     */
    @NonNull
    public final RelativeLayout viewStatuys;

    private DrawoverdialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSettings, @NonNull LinearLayout btnsView, @NonNull ImageView ivCancel,
            @NonNull View separator, @NonNull AppCompatTextView tvCancelTxt, @NonNull RelativeLayout viewStatuys) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSettings = btnSettings;
        this.btnsView = btnsView;
        this.ivCancel = ivCancel;
        this.separator = separator;
        this.tvCancelTxt = tvCancelTxt;
        this.viewStatuys = viewStatuys;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawoverdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless, unattached inflate.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawoverdialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is handled below rather than by the inflater, so the binding always wraps the
        // layout root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.drawoverdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawoverdialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // Six lookups run from btnCancel to tvCancelTxt; the first null one exits the block with
        // id still set to its ID.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.btns_view;
            LinearLayout btnsView = ViewBindings.findChildViewById(rootView, id);
            if (btnsView == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tvCancelTxt;
            AppCompatTextView tvCancelTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelTxt == null) {
                break missingId;
            }

            // The root doubles as viewStatuys, so no lookup or null check is needed for it.
            RelativeLayout viewStatuys = (RelativeLayout) rootView;

            // Reached only with all six children present; root and viewStatuys end up as the same
            // RelativeLayout.
            return new DrawoverdialogBinding((RelativeLayout) rootView, btnCancel, btnSettings, btnsView, ivCancel,
                    separator, tvCancelTxt, viewStatuys);
        }
        // A missing ivCancel, for instance, gives a message naming id/ivCancel; the message never
        // lists more than one ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
