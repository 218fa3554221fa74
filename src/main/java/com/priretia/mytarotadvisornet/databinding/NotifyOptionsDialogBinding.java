/*
 * Binds the notify_options_dialog layout: a RelativeLayout root holding a LinearLayout, three
 * SwitchCompat toggles, two AppCompatButton controls and seven AppCompatTextView labels. inflate()
 * produces the tree and bind() looks up all thirteen children by id in the order the fields are
 * declared. The binding is built only when every lookup succeeds. The root is used only as
 * rootView and is never searched for, so each public field is found beneath it. The fields are
 * final, so switch states and texts change through the views, never by replacing references.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class NotifyOptionsDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView areUAskingQuestionText;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final AppCompatButton buttonCancelDialog;

    /**
     * Looked up as a LinearLayout, so a view of another class under optionsview makes bind() throw
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LinearLayout optionsview;

    /**
     * The three switches and the three textview_ labels are separate lookups, so each must exist
     * under its own id; nothing in the binding ties a switch to its label.
     */
    @NonNull
    public final SwitchCompat switchLivechat;

    @NonNull
    public final SwitchCompat switchRushchat;

    @NonNull
    public final SwitchCompat switchTxtchat;

    @NonNull
    public final AppCompatTextView textviewLivechat;

    @NonNull
    public final AppCompatTextView textviewRushchat;

    @NonNull
    public final AppCompatTextView textviewTxtchat;

    /**
     * The binding records no selection among the three tv_notify_ views; it only holds references
     * to them.
     */
    @NonNull
    public final AppCompatTextView tvNotifyEveryTime;

    @NonNull
    public final AppCompatTextView tvNotifyNever;

    @NonNull
    public final AppCompatTextView tvNotifyNextTime;

    /**
     * Takes fourteen views in a fixed order that matches the call in bind(). Adding a field means
     * updating the parameter list, the assignments and that call together.
     */
    private NotifyOptionsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView areUAskingQuestionText, @NonNull AppCompatButton btnSave,
            @NonNull AppCompatButton buttonCancelDialog, @NonNull LinearLayout optionsview,
            @NonNull SwitchCompat switchLivechat, @NonNull SwitchCompat switchRushchat,
            @NonNull SwitchCompat switchTxtchat, @NonNull AppCompatTextView textviewLivechat,
            @NonNull AppCompatTextView textviewRushchat,
            @NonNull AppCompatTextView textviewTxtchat,
            @NonNull AppCompatTextView tvNotifyEveryTime,
            @NonNull AppCompatTextView tvNotifyNever,
            @NonNull AppCompatTextView tvNotifyNextTime) {
        this.rootView = rootView;
        this.areUAskingQuestionText = areUAskingQuestionText;
        this.btnSave = btnSave;
        this.buttonCancelDialog = buttonCancelDialog;
        this.optionsview = optionsview;
        this.switchLivechat = switchLivechat;
        this.switchRushchat = switchRushchat;
        this.switchTxtchat = switchTxtchat;
        this.textviewLivechat = textviewLivechat;
        this.textviewRushchat = textviewRushchat;
        this.textviewTxtchat = textviewTxtchat;
        this.tvNotifyEveryTime = tvNotifyEveryTime;
        this.tvNotifyNever = tvNotifyNever;
        this.tvNotifyNextTime = tvNotifyNextTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters for the dialog's root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters, and attaching is left to addView, so
        // attachToParent true with a null parent throws there.
        android.view.View root = inflater.inflate(R.layout.notify_options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyOptionsDialogBinding bind(@NonNull android.view.View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // Thirteen lookups follow in declaration order. The first null leaves the block, and
            // later ids are never checked.
            id = R.id.are_u_asking_question_text;
            AppCompatTextView areUAskingQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (areUAskingQuestionText == null) {
                break missingId;
            }

            // btnSave and buttonCancelDialog are typed as AppCompatButton, so a plain Button under
            // either id would fail the cast with ClassCastException.
            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.button_cancel_dialog;
            AppCompatButton buttonCancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancelDialog == null) {
                break missingId;
            }

            id = R.id.optionsview;
            LinearLayout optionsview = ViewBindings.findChildViewById(rootView, id);
            if (optionsview == null) {
                break missingId;
            }

            // Example: if every switch except switch_rushchat is present, the switch_livechat
            // lookup succeeds, id becomes R.id.switch_rushchat, and that lookup returns null. The
            // error then names switch_rushchat, even if switch_txtchat is missing too.
            id = R.id.switch_livechat;
            SwitchCompat switchLivechat = ViewBindings.findChildViewById(rootView, id);
            if (switchLivechat == null) {
                break missingId;
            }

            id = R.id.switch_rushchat;
            SwitchCompat switchRushchat = ViewBindings.findChildViewById(rootView, id);
            if (switchRushchat == null) {
                break missingId;
            }

            id = R.id.switch_txtchat;
            SwitchCompat switchTxtchat = ViewBindings.findChildViewById(rootView, id);
            if (switchTxtchat == null) {
                break missingId;
            }

            id = R.id.textview_livechat;
            AppCompatTextView textviewLivechat = ViewBindings.findChildViewById(rootView, id);
            if (textviewLivechat == null) {
                break missingId;
            }

            id = R.id.textview_rushchat;
            AppCompatTextView textviewRushchat = ViewBindings.findChildViewById(rootView, id);
            if (textviewRushchat == null) {
                break missingId;
            }

            id = R.id.textview_txtchat;
            AppCompatTextView textviewTxtchat = ViewBindings.findChildViewById(rootView, id);
            if (textviewTxtchat == null) {
                break missingId;
            }

            id = R.id.tv_notify_every_time;
            AppCompatTextView tvNotifyEveryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyEveryTime == null) {
                break missingId;
            }

            id = R.id.tv_notify_never;
            AppCompatTextView tvNotifyNever = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyNever == null) {
                break missingId;
            }

            id = R.id.tv_notify_next_time;
            AppCompatTextView tvNotifyNextTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyNextTime == null) {
                break missingId;
            }

            // The root is cast only here, after all thirteen children are found, so a wrong root
            // type surfaces as ClassCastException only for an otherwise complete tree.
            return new NotifyOptionsDialogBinding((RelativeLayout) rootView,
                    areUAskingQuestionText, btnSave, buttonCancelDialog, optionsview, switchLivechat,
                    switchRushchat, switchTxtchat, textviewLivechat, textviewRushchat,
                    textviewTxtchat, tvNotifyEveryTime, tvNotifyNever, tvNotifyNextTime);
        }
        // Reached solely through a break; getResourceName converts the last id tried into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
