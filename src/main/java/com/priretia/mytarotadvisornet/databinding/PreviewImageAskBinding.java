/*
 * Wraps the preview_image_ask layout, whose root is a VerticalScrollview, exposing its close
 * button, card, preview image, message field, rotate button and send button as typed fields. Both
 * inflate methods funnel into bind, which looks up each child by ID in a fixed order and throws on
 * the first one absent. The root is exposed twice, through getRoot and through dialogview, because
 * bind casts the root for both. Fields are final, so an instance describes one inflated tree for
 * its lifetime.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.VerticalScrollview;

/**
 * A view binding class for the layout file preview_image_ask.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PreviewImageAskBinding implements ViewBinding {
  /**
   * Root of the tree. The same object is stored in dialogview, so changes through either field
   * affect one view.
   */
  @NonNull
  private final VerticalScrollview rootView;

  @NonNull
  public final AppCompatButton btnIvClose;

  @NonNull
  public final CardView card;

  /**
   * Assigned by casting the root, not by an ID search, so it is always the rootView object.
   */
  @NonNull
  public final VerticalScrollview dialogview;

  @NonNull
  public final SelectableRoundedImageView ivPreviewImage;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final ImageView rotateBtn;

  @NonNull
  public final AppCompatButton sendMessageButton;

  private PreviewImageAskBinding(@NonNull VerticalScrollview rootView,
      @NonNull AppCompatButton btnIvClose, @NonNull CardView card,
      @NonNull VerticalScrollview dialogview,
      @NonNull SelectableRoundedImageView ivPreviewImage,
      @NonNull AppCompatEditText messageEditText, @NonNull ImageView rotateBtn,
      @NonNull AppCompatButton sendMessageButton) {
    this.rootView = rootView;
    this.btnIvClose = btnIvClose;
    this.card = card;
    this.dialogview = dialogview;
    this.ivPreviewImage = ivPreviewImage;
    this.messageEditText = messageEditText;
    this.rotateBtn = rotateBtn;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public VerticalScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, and that case requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.preview_image_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageAskBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // id is overwritten before every lookup, so after a break it names the failed view. For
    // example, if btnIvClose and card resolve but iv_preview_image does not, the message names
    // iv_preview_image and later views are never searched.
    missingId: {
      id = R.id.btnIvClose;
      AppCompatButton btnIvClose = ViewBindings.findChildViewById(rootView, id);
      if (btnIvClose == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, not the missing-view exception,
      // since no ID is involved.
      VerticalScrollview dialogview = (VerticalScrollview) rootView;

      id = R.id.iv_preview_image;
      SelectableRoundedImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.rotate_btn;
      ImageView rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      AppCompatButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The cast repeats the one above, so both root
      // references match.
      return new PreviewImageAskBinding((VerticalScrollview) rootView, btnIvClose, card, dialogview,
          ivPreviewImage, messageEditText, rotateBtn, sendMessageButton);
    }
    // getResourceName gives the readable name for the stored numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
