/*
 * Gives typed access to the views of R.layout.review_item. Its RelativeLayout root holds an
 * ImageView, a SimpleRatingBar, a RelativeTimeTextView, four AppCompatTextViews and a
 * RelativeLayout group. Calls flow from either inflate method into bind, which resolves the eight
 * children by id in declaration order and constructs the binding only when all are present.
 * Several ids here are the same R.id constants that RatingItemBinding uses, so both layouts share
 * id names while their root types differ.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReplyPointer;

  @NonNull
  public final SimpleRatingBar rbClientrating;

  @NonNull
  public final AppCompatTextView tvAdvisorname;

  @NonNull
  public final AppCompatTextView tvClientname;

  @NonNull
  public final AppCompatTextView tvComment;

  /**
   * Unlike RatingItemBinding, where tv_date is bound as an AppCompatTextView, this layout must
   * supply a RelativeTimeTextView under that id.
   */
  @NonNull
  public final RelativeTimeTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final RelativeLayout viewreply;

  private ReviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReplyPointer,
      @NonNull SimpleRatingBar rbClientrating, @NonNull AppCompatTextView tvAdvisorname,
      @NonNull AppCompatTextView tvClientname, @NonNull AppCompatTextView tvComment,
      @NonNull RelativeTimeTextView tvDate, @NonNull AppCompatTextView tvReply,
      @NonNull RelativeLayout viewreply) {
    this.rootView = rootView;
    this.ivReplyPointer = ivReplyPointer;
    this.rbClientrating = rbClientrating;
    this.tvAdvisorname = tvAdvisorname;
    this.tvClientname = tvClientname;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.viewreply = viewreply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_ attributes are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first absent child. For
    // example, with ivReplyPointer and rb_clientrating present but tv_advisorname absent, the
    // message names R.id.tv_advisorname.
    missingId: {
      id = R.id.ivReplyPointer;
      ImageView ivReplyPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPointer == null) {
        break missingId;
      }

      id = R.id.rb_clientrating;
      SimpleRatingBar rbClientrating = ViewBindings.findChildViewById(rootView, id);
      if (rbClientrating == null) {
        break missingId;
      }

      id = R.id.tv_advisorname;
      AppCompatTextView tvAdvisorname = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorname == null) {
        break missingId;
      }

      id = R.id.tv_clientname;
      AppCompatTextView tvClientname = ViewBindings.findChildViewById(rootView, id);
      if (tvClientname == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // The generic lookup casts to the declared type at this assignment. A view with this id but
      // of another class raises ClassCastException rather than the missing-id exception.
      RelativeTimeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.viewreply;
      RelativeLayout viewreply = ViewBindings.findChildViewById(rootView, id);
      if (viewreply == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ReviewItemBinding((RelativeLayout) rootView, ivReplyPointer, rbClientrating,
          tvAdvisorname, tvClientname, tvComment, tvDate, tvReply, viewreply);
    }
    // Only reached by a break; the message carries the resource name of the last assigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
