/*
 * Holds typed references to the views with IDs in R.layout.activity_client_send_message, so
 * callers reach them through fields instead of calling findViewById. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child ID once, in a
 * fixed order, and hands the results to the private constructor. The root must be a RelativeLayout
 * and every listed ID must exist under it, or bind throws before any binding object is created.
 * All fields are final and set only in the constructor, so a binding stays tied to the tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityClientSendMessageBinding implements ViewBinding {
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
  public final View divider;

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
   * Despite its name this is a RelativeLayout, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout frameLayoutRecordedVideo;

  @NonNull
  public final ImageView imageButtonCloseImagepreview;

  @NonNull
  public final ImageView imageButtonClosePreview;

  @NonNull
  public final ImageView ivOrderimage;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final SelectableRoundedImageView recordedImagePreview;

  /**
   * Typed as RoundedImageView, an ImageView subclass, so it shows drawables or bitmaps rather than
   * playing media itself.
   */
  @NonNull
  public final RoundedImageView recordedVideoPreview;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A RelativeLayout container, not a TextView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout textviewAddvideo;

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

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each argument is stored in the field of the same name.
   */
  private ActivityClientSendMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonClientMessageSubmit,
      @NonNull TextView clientSendMessageAdvisorDescription,
      @NonNull TextView clientSendMessageSpecificQuestion, @NonNull LinearLayout detailsview,
      @NonNull View divider, @NonNull RelativeLayout dobLayout,
      @NonNull EditText editViewClientMessageSituation,
      @NonNull EditText editViewClientMessageSpecificQuestion, @NonNull RelativeLayout emailLayout,
      @NonNull EditText etDob, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull FrameLayout frameLayoutImagePreview,
      @NonNull RelativeLayout frameLayoutRecordedVideo,
      @NonNull ImageView imageButtonCloseImagepreview, @NonNull ImageView imageButtonClosePreview,
      @NonNull ImageView ivOrderimage, @NonNull RelativeLayout nameLayout,
      @NonNull SelectableRoundedImageView recordedImagePreview,
      @NonNull RoundedImageView recordedVideoPreview, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout textviewAddvideo, @NonNull TextView textviewAdvisorinstructions,
      @NonNull TextView textviewDob, @NonNull TextView textviewEmail,
      @NonNull TextView textviewName, @NonNull TextView textviewSituation, @NonNull TextView tvAdd,
      @NonNull TextView tvOrder, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buttonClientMessageSubmit = buttonClientMessageSubmit;
    this.clientSendMessageAdvisorDescription = clientSendMessageAdvisorDescription;
    this.clientSendMessageSpecificQuestion = clientSendMessageSpecificQuestion;
    this.detailsview = detailsview;
    this.divider = divider;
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
    this.ivOrderimage = ivOrderimage;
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
    this.tvAdd = tvAdd;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root element's layout_ attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static ActivityClientSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent; parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_client_send_message, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if an ID is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Stores each ID in id just before its lookup, so the failure path after the block knows which
   * lookup came back null.
   */
  @NonNull
  public static ActivityClientSendMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a lookup returned null; reaching the return at its end
    // means all 30 lookups succeeded.
    missingId: {
      id = R.id.button_client_message_submit;
      // findChildViewById is generic and the cast happens at this assignment, so a view of another
      // class under this ID fails with ClassCastException here rather than giving null.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Only the first missing ID is reported: if both et_dob and tvTime are absent, the block
      // breaks here with id set to et_dob, and tvTime is never checked.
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

      id = R.id.ivOrderimage;
      ImageView ivOrderimage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderimage == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.recorded_image_preview;
      SelectableRoundedImageView recordedImagePreview = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout textviewAddvideo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view exists under rootView.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityClientSendMessageBinding((RelativeLayout) rootView,
          buttonClientMessageSubmit, clientSendMessageAdvisorDescription,
          clientSendMessageSpecificQuestion, detailsview, divider, dobLayout,
          editViewClientMessageSituation, editViewClientMessageSpecificQuestion, emailLayout, etDob,
          etEmail, etName, frameLayoutImagePreview, frameLayoutRecordedVideo,
          imageButtonCloseImagepreview, imageButtonClosePreview, ivOrderimage, nameLayout,
          recordedImagePreview, recordedVideoPreview, scrollView, textviewAddvideo,
          textviewAdvisorinstructions, textviewDob, textviewEmail, textviewName, textviewSituation,
          tvAdd, tvOrder, tvTime);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed; getResourceName
    // turns it into a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
