/*
 * Binds layout_seekingfor. bind resolves nine required descendants: a Button, five ImageViews, a
 * RelativeLayout container and two TextViews. It then treats the root itself as viewSeekingfor.
 * Both inflate overloads funnel into bind, so the same validation applies whether the tree was
 * inflated here or handed in from elsewhere. Lookups run in declaration order and stop at the
 * first absent id, which a NullPointerException then names. getRoot and viewSeekingfor return one
 * and the same object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LayoutSeekingforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a Button or a subclass in the layout; another view class under btn_getstarted fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final Button btnGetstarted;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  /**
   * Bound by its own id like any other child, independently of image1 through image5.
   */
  @NonNull
  public final RelativeLayout images;

  @NonNull
  public final TextView seekingdetailTextview;

  @NonNull
  public final TextView seekingforquestionTextview;

  @NonNull
  public final RelativeLayout viewSeekingfor;

  private LayoutSeekingforBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetstarted,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull RelativeLayout images,
      @NonNull TextView seekingdetailTextview, @NonNull TextView seekingforquestionTextview,
      @NonNull RelativeLayout viewSeekingfor) {
    this.rootView = rootView;
    this.btnGetstarted = btnGetstarted;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.images = images;
    this.seekingdetailTextview = seekingdetailTextview;
    this.seekingforquestionTextview = seekingforquestionTextview;
    this.viewSeekingfor = viewSeekingfor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekingforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekingforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for LayoutParams here; passing false keeps the inflater from adding
    // the view, so only the attachToParent branch attaches it.
    View root = inflater.inflate(R.layout.layout_seekingfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekingforBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_getstarted;
      Button btnGetstarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetstarted == null) {
        break missingId;
      }

      id = R.id.image1;
      // Each image is looked up from rootView rather than from images, so moving one elsewhere
      // under the root keeps binding working as long as the id stays the same.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.images;
      RelativeLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.seekingdetail_textview;
      TextView seekingdetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (seekingdetailTextview == null) {
        break missingId;
      }

      id = R.id.seekingforquestion_textview;
      TextView seekingforquestionTextview = ViewBindings.findChildViewById(rootView, id);
      if (seekingforquestionTextview == null) {
        break missingId;
      }

      // Same cast as the constructor's first argument, so viewSeekingfor and rootView are one
      // object.
      RelativeLayout viewSeekingfor = (RelativeLayout) rootView;

      return new LayoutSeekingforBinding((RelativeLayout) rootView, btnGetstarted, image1, image2,
          image3, image4, image5, images, seekingdetailTextview, seekingforquestionTextview,
          viewSeekingfor);
    }
    // Example: if image3 is absent, bind has already found btnGetstarted, image1 and image2, id
    // still holds R.id.image3, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
