/*
 * Binds the layout R.layout.infomessage_popup, whose root is a ScrollView holding a heading, an
 * editable text field and cancel and submit buttons. The inflate methods create the view tree and
 * pass it to bind. bind finds the five children by id in a fixed order and throws naming the first
 * absent one, so only a fully resolved set reaches the private constructor.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the resource layout/infomessage_popup.xml.
 */
public final class InfomessagePopupBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonSubmit;

    /**
     * Declared as RelativeLayout, so the view with this id must be one. The generic lookup returns
     * it without a type check, and a different type fails with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final RelativeLayout constraintLayout3;

    /**
     * Only the reference is kept, so reading its text later gives whatever the user has typed by
     * then.
     */
    @NonNull
    public final EditText infoMessage;

    @NonNull
    public final TextView txtviewhead;

    private InfomessagePopupBinding(@NonNull ScrollView rootView, @NonNull Button buttonCancel,
                                    @NonNull Button buttonSubmit, @NonNull RelativeLayout constraintLayout3,
                                    @NonNull EditText infoMessage, @NonNull TextView txtviewhead) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.constraintLayout3 = constraintLayout3;
        this.infoMessage = infoMessage;
        this.txtviewhead = txtviewhead;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InfomessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfomessagePopupBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters; attaching is done in the next
        // step, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.infomessage_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfomessagePopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup sets id first, so a break leaves the offending id in place. If
        // button_cancel and button_submit exist but constraintLayout3 does not, the exception text
        // ends with constraintLayout3's resource name.
        missingId:
        {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_submit;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            RelativeLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.info_message;
            EditText infoMessage = ViewBindings.findChildViewById(rootView, id);
            if (infoMessage == null) {
                break missingId;
            }

            id = R.id.txtviewhead;
            TextView txtviewhead = ViewBindings.findChildViewById(rootView, id);
            if (txtviewhead == null) {
                break missingId;
            }

            // The root must be a ScrollView or this cast throws ClassCastException, after all five
            // lookups have already succeeded.
            return new InfomessagePopupBinding((ScrollView) rootView, buttonCancel, buttonSubmit,
                constraintLayout3, infoMessage, txtviewhead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
