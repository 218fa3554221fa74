/*
 * Binds layout_selectinterests. bind finds four required descendants, one of them a RecyclerView,
 * and reuses the root as viewInterests before calling the private constructor. The inflate
 * overloads create the tree and hand it to bind. An absent id stops binding with a
 * NullPointerException that names the first missing one in lookup order. The binding only exposes
 * the views and sets no adapter or layout manager on the list.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LayoutSelectinterestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass under btn_edit.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView interestforquestionTextview;

  @NonNull
  public final RecyclerView interestsRecyclerview;

  @NonNull
  public final TextView seekingdetailTextview;

  @NonNull
  public final RelativeLayout viewInterests;

  private LayoutSelectinterestsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView interestforquestionTextview, @NonNull RecyclerView interestsRecyclerview,
      @NonNull TextView seekingdetailTextview, @NonNull RelativeLayout viewInterests) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.interestforquestionTextview = interestforquestionTextview;
    this.interestsRecyclerview = interestsRecyclerview;
    this.seekingdetailTextview = seekingdetailTextview;
    this.viewInterests = viewInterests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectinterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectinterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_selectinterests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectinterestsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.interestforquestion_textview;
      TextView interestforquestionTextview = ViewBindings.findChildViewById(rootView, id);
      if (interestforquestionTextview == null) {
        break missingId;
      }

      id = R.id.interests_recyclerview;
      // A view under interests_recyclerview that is not a RecyclerView fails here with
      // ClassCastException rather than as a missing view.
      RecyclerView interestsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (interestsRecyclerview == null) {
        break missingId;
      }

      // LayoutSeekingforBinding looks up seekingdetail_textview as well; each binding searches
      // only under its own root, so the shared id causes no clash between the two.
      id = R.id.seekingdetail_textview;
      TextView seekingdetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (seekingdetailTextview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      RelativeLayout viewInterests = (RelativeLayout) rootView;

      return new LayoutSelectinterestsBinding((RelativeLayout) rootView, btnEdit,
          interestforquestionTextview, interestsRecyclerview, seekingdetailTextview, viewInterests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
