/*
 * Binds the toolbarchatactivity layout, a RelativeLayout root holding an advisor_detail text, an
 * MlRoundedImageView for advisor_image, the btnback, image_status and ivEmpty images, an infomsg
 * text and a title. inflate routes into bind, which resolves the children in a fixed order and
 * reuses the root as the toolbar field. If an ID is not found, bind throws a NullPointerException
 * naming the first one. Each field is final and keeps the view it was bound to.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ToolbarchatactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advisorDetail;

  /**
   * This field is typed as the app's own MlRoundedImageView, so the advisor_image view in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final MlRoundedImageView advisorImage;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView infomsg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarchatactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advisorDetail, @NonNull MlRoundedImageView advisorImage,
      @NonNull ImageView btnback, @NonNull ImageView imageStatus, @NonNull TextView infomsg,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.advisorDetail = advisorDetail;
    this.advisorImage = advisorImage;
    this.btnback = btnback;
    this.imageStatus = imageStatus;
    this.infomsg = infomsg;
    this.ivEmpty = ivEmpty;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarchatactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarchatactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root. When attachToParent is true, the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.toolbarchatactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarchatactivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Leaving by break leads to the throw below, and success returns from inside this block.
    missingId: {
      id = R.id.advisor_detail;
      TextView advisorDetail = ViewBindings.findChildViewById(rootView, id);
      if (advisorDetail == null) {
        break missingId;
      }

      id = R.id.advisor_image;
      // The lookup is generic, so if the found view is not an MlRoundedImageView, this assignment
      // throws ClassCastException instead of the missing-view error.
      MlRoundedImageView advisorImage = ViewBindings.findChildViewById(rootView, id);
      if (advisorImage == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.infomsg;
      TextView infomsg = ViewBindings.findChildViewById(rootView, id);
      if (infomsg == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root cast happens between the ivEmpty and toolbar_title lookups, so a wrong root type
      // is caught only after six children are found.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarchatactivityBinding((RelativeLayout) rootView, advisorDetail, advisorImage,
          btnback, imageStatus, infomsg, ivEmpty, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full name. For example, it gives
    // package:id/infomsg when infomsg is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
