/*
 * Binds the dilog_reengagment layout, which holds cancel and send buttons, a text input, a
 * progress bar and a title. inflate parses the layout and delegates to bind. bind resolves the
 * five children by ID in declaration order and fails fast with a NullPointerException if any is
 * absent, so the private constructor only ever receives non-null views.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class DilogReengagmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final AppCompatEditText etText;

    /**
     * The progress bar is bound like any other child and is required, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DilogReengagmentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText etText, @NonNull ProgressBar pb,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.etText = etText;
        this.pb = pb;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DilogReengagmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DilogReengagmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater: the root is added to parent below only when
        // asked. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dilog_reengagment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DilogReengagmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        // The lookup order decides which ID is reported when several are missing: btnCancel is
        // checked first and tvTitle last.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSend;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etText;
            AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
            if (etText == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with every child non-null; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new DilogReengagmentBinding((RelativeLayout) rootView, btnCancel, btnSend, etText, pb, tvTitle);
        }
        // id still holds the ID that failed, and it is converted here to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
