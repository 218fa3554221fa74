/*
 * Holds typed references to the views of the activity_cutom layout, so callers reach them without
 * looking each one up. Either inflate overload inflates that layout and hands the root to bind.
 * bind looks up 26 child views by id in a fixed order and stops at the first one that is absent;
 * otherwise it passes them all, with the root, to the private constructor. Every public field is
 * final and set once there, so a binding either has all of its views or is never created.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, through the private constructor, so every field of a live binding
 * refers to a view in the same tree passed to bind.
 */
public final class ActivityCutomBinding implements ViewBinding {
    /**
     * The root stays private and is exposed only through getRoot, as the ViewBinding interface
     * requires; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonClientMessageSubmit;

    @NonNull
    public final TextView clientSendMessageAdvisorDescription;

    @NonNull
    public final TextView clientSendMessageSpecificQuestion;

    @NonNull
    public final LinearLayout detailsview;

    @NonNull
    public final RelativeLayout dobLayout;

    @NonNull
    public final EditText editViewClientMessageSituation;

    @NonNull
    public final EditText editViewClientMessageSpecificQuestion;

    @NonNull
    public final RelativeLayout emailLayout;

    @NonNull
    public final EditText etDob;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final FrameLayout frameLayoutImagePreview;

    /**
     * frameLayoutRecordedVideo is declared as a RelativeLayout, while frameLayoutImagePreview
     * above is a FrameLayout; code using it must go by the declared type, not the name.
     */
    @NonNull
    public final RelativeLayout frameLayoutRecordedVideo;

    @NonNull
    public final ImageView imageButtonCloseImagepreview;

    @NonNull
    public final ImageView imageButtonClosePreview;

    @NonNull
    public final RelativeLayout nameLayout;

    /**
     * Both preview fields are RoundedImageView from the roundedimageview library rather than plain
     * ImageView.
     */
    @NonNull
    public final RoundedImageView recordedImagePreview;

    @NonNull
    public final RoundedImageView recordedVideoPreview;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textviewAddvideo;

    @NonNull
    public final TextView textviewAdvisorinstructions;

    @NonNull
    public final TextView textviewDob;

    @NonNull
    public final TextView textviewEmail;

    @NonNull
    public final TextView textviewName;

    @NonNull
    public final TextView textviewSituation;

    /**
     * tvTime is the only AppCompatTextView here; every other label in this binding is a plain
     * TextView.
     */
    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Parameters arrive in the same order bind passes them. Many share a type, such as TextView or
     * EditText, so swapping two of them would still compile but store the wrong view in a field.
     */
    private ActivityCutomBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonClientMessageSubmit,
            @NonNull TextView clientSendMessageAdvisorDescription, @NonNull TextView clientSendMessageSpecificQuestion,
            @NonNull LinearLayout detailsview, @NonNull RelativeLayout dobLayout,
            @NonNull EditText editViewClientMessageSituation,
            @NonNull EditText editViewClientMessageSpecificQuestion, @NonNull RelativeLayout emailLayout,
            @NonNull EditText etDob, @NonNull EditText etEmail, @NonNull EditText etName,
            @NonNull FrameLayout frameLayoutImagePreview, @NonNull RelativeLayout frameLayoutRecordedVideo,
            @NonNull ImageView imageButtonCloseImagepreview, @NonNull ImageView imageButtonClosePreview,
            @NonNull RelativeLayout nameLayout, @NonNull RoundedImageView recordedImagePreview,
            @NonNull RoundedImageView recordedVideoPreview, @NonNull ScrollView scrollView,
            @NonNull TextView textviewAddvideo, @NonNull TextView textviewAdvisorinstructions,
            @NonNull TextView textviewDob, @NonNull TextView textviewEmail, @NonNull TextView textviewName,
            @NonNull TextView textviewSituation, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.buttonClientMessageSubmit = buttonClientMessageSubmit;
        this.clientSendMessageAdvisorDescription = clientSendMessageAdvisorDescription;
        this.clientSendMessageSpecificQuestion = clientSendMessageSpecificQuestion;
        this.detailsview = detailsview;
        this.dobLayout = dobLayout;
        this.editViewClientMessageSituation = editViewClientMessageSituation;
        this.editViewClientMessageSpecificQuestion = editViewClientMessageSpecificQuestion;
        this.emailLayout = emailLayout;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etName = etName;
        this.frameLayoutImagePreview = frameLayoutImagePreview;
        this.frameLayoutRecordedVideo = frameLayoutRecordedVideo;
        this.imageButtonCloseImagepreview = imageButtonCloseImagepreview;
        this.imageButtonClosePreview = imageButtonClosePreview;
        this.nameLayout = nameLayout;
        this.recordedImagePreview = recordedImagePreview;
        this.recordedVideoPreview = recordedVideoPreview;
        this.scrollView = scrollView;
        this.textviewAddvideo = textviewAddvideo;
        this.textviewAdvisorinstructions = textviewAdvisorinstructions;
        this.textviewDob = textviewDob;
        this.textviewEmail = textviewEmail;
        this.textviewName = textviewName;
        this.textviewSituation = textviewSituation;
        this.tvTime = tvTime;
    }

    /**
     * Returns the root stored at construction, which is the exact view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCutomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the tree is inflated detached, without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCutomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // is still passed so the root gets layout params for it, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_cutom, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this addView call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attaching, so when a view is missing the root may already sit in
        // parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityCutomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block is the single failure exit. Each lookup first stores its resource id
        // in id, and any null result breaks out past the return, leaving id naming the view that
        // was not found.
        missingId: {
            // Lookups run in a fixed order and stop at the first absence, so only one missing view
            // is reported. For example, if both et_dob and et_name are missing, the message names
            // et_dob because it is checked first.
            id = R.id.button_client_message_submit;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with this id but another class throws ClassCastException here
            // instead of taking the missing-id path.
            Button buttonClientMessageSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonClientMessageSubmit == null) {
                break missingId;
            }

            id = R.id.client_send_message_advisor_description;
            TextView clientSendMessageAdvisorDescription = ViewBindings.findChildViewById(rootView, id);
            if (clientSendMessageAdvisorDescription == null) {
                break missingId;
            }

            id = R.id.client_send_message_specific_question;
            TextView clientSendMessageSpecificQuestion = ViewBindings.findChildViewById(rootView, id);
            if (clientSendMessageSpecificQuestion == null) {
                break missingId;
            }

            id = R.id.detailsview;
            LinearLayout detailsview = ViewBindings.findChildViewById(rootView, id);
            if (detailsview == null) {
                break missingId;
            }

            id = R.id.dob_layout;
            RelativeLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
            if (dobLayout == null) {
                break missingId;
            }

            id = R.id.edit_view_client_message_situation;
            EditText editViewClientMessageSituation = ViewBindings.findChildViewById(rootView, id);
            if (editViewClientMessageSituation == null) {
                break missingId;
            }

            id = R.id.edit_view_client_message_specific_question;
            EditText editViewClientMessageSpecificQuestion = ViewBindings.findChildViewById(rootView, id);
            if (editViewClientMessageSpecificQuestion == null) {
                break missingId;
            }

            id = R.id.email_layout;
            RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.et_dob;
            EditText etDob = ViewBindings.findChildViewById(rootView, id);
            if (etDob == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.frameLayout_imagePreview;
            FrameLayout frameLayoutImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutImagePreview == null) {
                break missingId;
            }

            // frameLayout_recordedVideo is resolved as a RelativeLayout, matching its field, not
            // as a FrameLayout.
            id = R.id.frameLayout_recordedVideo;
            RelativeLayout frameLayoutRecordedVideo = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutRecordedVideo == null) {
                break missingId;
            }

            id = R.id.imageButton_close_Imagepreview;
            ImageView imageButtonCloseImagepreview = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCloseImagepreview == null) {
                break missingId;
            }

            id = R.id.imageButton_close_preview;
            ImageView imageButtonClosePreview = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonClosePreview == null) {
                break missingId;
            }

            id = R.id.name_layout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.recorded_image_preview;
            RoundedImageView recordedImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (recordedImagePreview == null) {
                break missingId;
            }

            id = R.id.recorded_video_preview;
            RoundedImageView recordedVideoPreview = ViewBindings.findChildViewById(rootView, id);
            if (recordedVideoPreview == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textview_addvideo;
            TextView textviewAddvideo = ViewBindings.findChildViewById(rootView, id);
            if (textviewAddvideo == null) {
                break missingId;
            }

            id = R.id.textview_advisorinstructions;
            TextView textviewAdvisorinstructions = ViewBindings.findChildViewById(rootView, id);
            if (textviewAdvisorinstructions == null) {
                break missingId;
            }

            id = R.id.textview_dob;
            TextView textviewDob = ViewBindings.findChildViewById(rootView, id);
            if (textviewDob == null) {
                break missingId;
            }

            id = R.id.textview_email;
            TextView textviewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textviewEmail == null) {
                break missingId;
            }

            id = R.id.textview_name;
            TextView textviewName = ViewBindings.findChildViewById(rootView, id);
            if (textviewName == null) {
                break missingId;
            }

            id = R.id.textview_situation;
            TextView textviewSituation = ViewBindings.findChildViewById(rootView, id);
            if (textviewSituation == null) {
                break missingId;
            }

            // This is the last lookup. Once tvTime is found, all 26 children are non-null, which
            // is what keeps the @NonNull fields true.
            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A missing child is therefore
            // reported first, and a root that is not a RelativeLayout surfaces as a
            // ClassCastException only here.
            return new ActivityCutomBinding((RelativeLayout) rootView, buttonClientMessageSubmit,
                    clientSendMessageAdvisorDescription, clientSendMessageSpecificQuestion, detailsview, dobLayout,
                    editViewClientMessageSituation, editViewClientMessageSpecificQuestion, emailLayout, etDob, etEmail,
                    etName, frameLayoutImagePreview, frameLayoutRecordedVideo, imageButtonCloseImagepreview,
                    imageButtonClosePreview, nameLayout, recordedImagePreview, recordedVideoPreview, scrollView,
                    textviewAddvideo, textviewAdvisorinstructions, textviewDob, textviewEmail, textviewName,
                    textviewSituation, tvTime);
        }
        // This line is reached only through a break. getResourceName turns the int id back into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need not catch it. Its message carries the
        // resource name, for example that of R.id.et_email when that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
