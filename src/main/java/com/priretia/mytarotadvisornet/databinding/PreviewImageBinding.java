/*
 * Wraps the preview_image layout, a RelativeLayout root holding one required image view. Both
 * inflate methods pass through bind, which casts the root and searches for the image by ID. bind
 * throws with the image's resource name if that image is absent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file preview_image.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class PreviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object returned by getRoot.
   */
  @NonNull
  public final RelativeLayout dialogview;

  @NonNull
  public final ImageView ivPreviewImage;

  private PreviewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogview, @NonNull ImageView ivPreviewImage) {
    this.rootView = rootView;
    this.dialogview = dialogview;
    this.ivPreviewImage = ivPreviewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // This cast runs before id is ever set. That compiles because every break follows an
      // assignment. A wrong root type fails here with ClassCastException.
      RelativeLayout dialogview = (RelativeLayout) rootView;

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      return new PreviewImageBinding((RelativeLayout) rootView, dialogview, ivPreviewImage);
    }
    // Reached only when iv_preview_image is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
