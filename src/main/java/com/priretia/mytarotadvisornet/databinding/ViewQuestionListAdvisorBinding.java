/*
 * Exposes a RelativeLayout root holding an image view and two RecyclerViews as one binding object.
 * inflate inflates the layout and calls bind. bind checks the three children in order and
 * constructs the binding only if all exist; otherwise it throws, naming the first missing id. The
 * RecyclerViews come back as plain views, with adapters and layout managers left for the caller to
 * set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file view_question_list_advisor.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ViewQuestionListAdvisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvAnsweredQuestions;

  @NonNull
  public final RecyclerView rvPendingQuestions;

  private ViewQuestionListAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvAnsweredQuestions,
      @NonNull RecyclerView rvPendingQuestions) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAnsweredQuestions = rvAnsweredQuestions;
    this.rvPendingQuestions = rvPendingQuestions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionListAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionListAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; when it is true, parent.addView below
    // needs a real parent.
    View root = inflater.inflate(R.layout.view_question_list_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionListAdvisorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the id assigned last.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAnsweredQuestions;
      // If rvAnsweredQuestions is missing, rvPendingQuestions is never searched and the error
      // names rvAnsweredQuestions.
      RecyclerView rvAnsweredQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvAnsweredQuestions == null) {
        break missingId;
      }

      id = R.id.rvPendingQuestions;
      RecyclerView rvPendingQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingQuestions == null) {
        break missingId;
      }

      return new ViewQuestionListAdvisorBinding((RelativeLayout) rootView, ivClose,
          rvAnsweredQuestions, rvPendingQuestions);
    }
    // Resolving the name needs the root's Resources, so the message shows the id's resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
