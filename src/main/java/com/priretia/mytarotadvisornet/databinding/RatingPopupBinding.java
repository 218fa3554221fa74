/*
 * Gives typed access to the views of R.layout.rating_popup, whose root is a RelativeLayout. bind
 * is reached directly or through either inflate method and looks up thirteen children by id. The
 * toolbar's found view is wrapped in a nested ToolbarHomescreenBinding, so the toolbar's own
 * children are reachable through one field. The first absent id stops the lookups and is reported
 * in a NullPointerException; otherwise the private constructor receives every reference.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.priretia.mytarotadvisornet.R;

public final class RatingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ShapeableImageView civAvatar;

  @NonNull
  public final EditText etText;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final RecyclerView rvClickables;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Holds a binding rather than a view; the toolbar view itself is reachable through its
   * getRoot().
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvClickableText;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Typed as plain View, so any view class with the id viewItem is accepted.
   */
  @NonNull
  public final View viewItem;

  /**
   * NestedScrollView found by the id view_parent below the root, distinct from the RelativeLayout
   * root itself.
   */
  @NonNull
  public final NestedScrollView viewParent;

  private RatingPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ShapeableImageView civAvatar, @NonNull EditText etText,
      @NonNull AppCompatRatingBar ratingbar, @NonNull RecyclerView rvClickables,
      @NonNull RecyclerView rvQuestions, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull TextView tvAdvisorName, @NonNull TextView tvClickableText,
      @NonNull TextView tvRemarks, @NonNull View viewItem, @NonNull NestedScrollView viewParent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.civAvatar = civAvatar;
    this.etText = etText;
    this.ratingbar = ratingbar;
    this.rvClickables = rvClickables;
    this.rvQuestions = rvQuestions;
    this.toolbar = toolbar;
    this.tvAdvisorName = tvAdvisorName;
    this.tvClickableText = tvClickableText;
    this.tvRemarks = tvRemarks;
    this.viewItem = viewItem;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rating_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so that, after a break, id names the first child not
    // found. For example, if btnCancel through rv_questions are present but tv_remarks is absent,
    // the message names R.id.tv_remarks.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      ShapeableImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      AppCompatRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.rv_clickables;
      RecyclerView rvClickables = ViewBindings.findChildViewById(rootView, id);
      if (rvClickables == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // If no view has this id, the message names toolbar; the nested bind below is only reached
      // when the view exists.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the included toolbar before the remaining lookups. Any exception thrown inside
      // ToolbarHomescreenBinding.bind propagates from here, and the ids from tv_advisor_name
      // onward are not checked.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tv_advisor_name;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tv_clickable_text;
      TextView tvClickableText = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableText == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.viewItem;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = R.id.view_parent;
      NestedScrollView viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children and
      // the toolbar binding were resolved.
      return new RatingPopupBinding((RelativeLayout) rootView, btnCancel, btnSave, civAvatar, etText,
          ratingbar, rvClickables, rvQuestions, binding_toolbar, tvAdvisorName, tvClickableText,
          tvRemarks, viewItem, viewParent);
    }
    // Reached only through a break; the resource name of the last assigned id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
