/*
 * Gives typed access to the add_video_pic_advisor layout: four buttons and a label under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves each view by
 * id in declaration order and throws on the first absent one; success calls the private
 * constructor, which fixes all fields at once.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AddVideoPicAdvisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fromgallery;

  @NonNull
  public final TextView labelField;

  @NonNull
  public final Button lastRecorded;

  @NonNull
  public final Button recordNew;

  @NonNull
  public final Button takepic;

  private AddVideoPicAdvisorBinding(@NonNull RelativeLayout rootView, @NonNull Button fromgallery,
      @NonNull TextView labelField, @NonNull Button lastRecorded, @NonNull Button recordNew,
      @NonNull Button takepic) {
    this.rootView = rootView;
    this.fromgallery = fromgallery;
    this.labelField = labelField;
    this.lastRecorded = lastRecorded;
    this.recordNew = recordNew;
    this.takepic = takepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVideoPicAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVideoPicAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not the parent. A true attachToParent
    // calls addView on parent, which then must be non-null.
    View root = inflater.inflate(R.layout.add_video_pic_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVideoPicAdvisorBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated so that a break leaves it pointing at the first missing
    // view; lookups after that one do not run.
    missingId: {
      id = R.id.fromgallery;
      Button fromgallery = ViewBindings.findChildViewById(rootView, id);
      if (fromgallery == null) {
        break missingId;
      }

      // The same label_field id also appears in add_video_pic; each binding searches only beneath
      // its own root, so the two never resolve to each other's view.
      id = R.id.label_field;
      TextView labelField = ViewBindings.findChildViewById(rootView, id);
      if (labelField == null) {
        break missingId;
      }

      id = R.id.last_recorded;
      Button lastRecorded = ViewBindings.findChildViewById(rootView, id);
      if (lastRecorded == null) {
        break missingId;
      }

      id = R.id.record_new;
      Button recordNew = ViewBindings.findChildViewById(rootView, id);
      if (recordNew == null) {
        break missingId;
      }

      id = R.id.takepic;
      Button takepic = ViewBindings.findChildViewById(rootView, id);
      if (takepic == null) {
        break missingId;
      }

      // The root cast happens after the five lookups; a root of another type throws
      // ClassCastException.
      return new AddVideoPicAdvisorBinding((RelativeLayout) rootView, fromgallery, labelField,
          lastRecorded, recordNew, takepic);
    }
    // The message carries the full resource name of the failed id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
