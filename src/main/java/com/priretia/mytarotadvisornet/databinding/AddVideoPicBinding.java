/*
 * Exposes the add_video_pic layout as typed fields under a LinearLayout root. The layout has three
 * buttons, a cancel image, a label, and three LinearLayout containers. inflate builds the tree and
 * passes the root to bind. bind searches for the eight views by id in a fixed order, throws on the
 * first missing one, and otherwise builds the instance with every field final and non-null.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AddVideoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gallery;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView labelField;

  @NonNull
  public final Button recordNew;

  @NonNull
  public final LinearLayout recordNewVideo;

  @NonNull
  public final Button takePic;

  @NonNull
  public final LinearLayout viewGallery;

  @NonNull
  public final LinearLayout viewTakePic;

  private AddVideoPicBinding(@NonNull LinearLayout rootView, @NonNull Button gallery,
      @NonNull ImageView ivCancel, @NonNull TextView labelField, @NonNull Button recordNew,
      @NonNull LinearLayout recordNewVideo, @NonNull Button takePic,
      @NonNull LinearLayout viewGallery, @NonNull LinearLayout viewTakePic) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.ivCancel = ivCancel;
    this.labelField = labelField;
    this.recordNew = recordNew;
    this.recordNewVideo = recordNewVideo;
    this.takePic = takePic;
    this.viewGallery = viewGallery;
    this.viewTakePic = viewTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes go unresolved and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root required by bind; parent only
    // supplies layout params here. A true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.add_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVideoPicBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it holding the first missing view's id;
    // for example, if viewGallery is absent, the exception names viewGallery and viewTakePic is
    // never searched.
    missingId: {
      id = R.id.gallery;
      Button gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.label_field;
      TextView labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = R.id.record_new;
      Button recordNew = ViewBindings.findChildViewById(rootView, id);
      if (recordNew == null) {
        break missingId;
      }

      // These containers are assigned as LinearLayout, so a view with this id of another type
      // fails with ClassCastException at the assignment, not with the missing-view error.
      id = R.id.recordNewVideo;
      LinearLayout recordNewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordNewVideo == null) {
        break missingId;
      }

      id = R.id.take_pic;
      Button takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.viewGallery;
      LinearLayout viewGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewGallery == null) {
        break missingId;
      }

      id = R.id.viewTakePic;
      LinearLayout viewTakePic = ViewBindings.findChildViewById(rootView, id);
      if (viewTakePic == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all eight lookups have
      // succeeded.
      return new AddVideoPicBinding((LinearLayout) rootView, gallery, ivCancel, labelField,
          recordNew, recordNewVideo, takePic, viewGallery, viewTakePic);
    }
    // The numeric id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
