/*
 * Holds typed references to the attachment_layout views: the root RelativeLayout, one text view
 * and two buttons. Both inflate overloads build the view tree from the resource and then hand the
 * root to bind. bind can also be called on a view inflated elsewhere. bind looks up each child by
 * id and either builds the instance or throws. Every field is final and set once in the private
 * constructor, so a binding stays tied to the single view tree it was built from.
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

public final class AttachmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the given view, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView areUAskingQuestionText;

  @NonNull
  public final AppCompatButton btnGallery;

  @NonNull
  public final AppCompatButton btnTakepicture;

  private AttachmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView areUAskingQuestionText, @NonNull AppCompatButton btnGallery,
      @NonNull AppCompatButton btnTakepicture) {
    this.rootView = rootView;
    this.areUAskingQuestionText = areUAskingQuestionText;
    this.btnGallery = btnGallery;
    this.btnTakepicture = btnTakepicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container against which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create layout params for the root. Attaching
    // is done by addView below, which is why attachToParent is never forwarded. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.attachment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.are_u_asking_question_text;
      AppCompatTextView areUAskingQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (areUAskingQuestionText == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      AppCompatButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_takepicture;
      AppCompatButton btnTakepicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakepicture == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new AttachmentLayoutBinding((RelativeLayout) rootView, areUAskingQuestionText,
          btnGallery, btnTakepicture);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, if
    // btn_gallery is absent, the text view was already found, btn_takepicture is never looked up,
    // and the message ends in ":id/btn_gallery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
