/*
 * Gives typed access to the views of R.layout.rating_item, whose root is a CardView. The root
 * holds an AppCompatEditText, two ImageViews, a SimpleRatingBar, seven AppCompatTextViews and two
 * RelativeLayout groups. Callers get an instance from inflate, or from bind when the view tree
 * already exists. bind looks up all thirteen children by id in a fixed order and passes them to
 * the private constructor. Every field is final and set once, so the binding stays tied to the
 * single view tree it was built from.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

public final class RatingItemBinding implements ViewBinding {
  /**
   * The CardView passed to bind; returned by getRoot() and never searched for among the children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final ImageView ivReplyPointer;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final SimpleRatingBar rbClientrating;

  @NonNull
  public final AppCompatTextView tvAdvisorReply;

  @NonNull
  public final AppCompatTextView tvAdvisorname;

  @NonNull
  public final AppCompatTextView tvClientname;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvSendReply;

  @NonNull
  public final RelativeLayout viewReplyComnt;

  @NonNull
  public final RelativeLayout viewreply;

  /**
   * Private, so bind is the only way in; it receives every reference already checked for null.
   */
  private RatingItemBinding(@NonNull CardView rootView, @NonNull AppCompatEditText etReply,
      @NonNull ImageView ivReplyPointer, @NonNull ImageView ivSend,
      @NonNull SimpleRatingBar rbClientrating, @NonNull AppCompatTextView tvAdvisorReply,
      @NonNull AppCompatTextView tvAdvisorname, @NonNull AppCompatTextView tvClientname,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvSendReply,
      @NonNull RelativeLayout viewReplyComnt, @NonNull RelativeLayout viewreply) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.ivReplyPointer = ivReplyPointer;
    this.ivSend = ivSend;
    this.rbClientrating = rbClientrating;
    this.tvAdvisorReply = tvAdvisorReply;
    this.tvAdvisorname = tvAdvisorname;
    this.tvClientname = tvClientname;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvSendReply = tvSendReply;
    this.viewReplyComnt = viewReplyComnt;
    this.viewreply = viewreply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the CardView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first child not found.
    // For example, if the first eight lookups succeed and tv_date is absent, id equals
    // R.id.tv_date and the checks for tv_reply onward never run.
    missingId: {
      id = R.id.etReply;
      AppCompatEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ivReplyPointer;
      ImageView ivReplyPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPointer == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // Resource ids mix snake_case and camelCase; R.id.rb_clientrating fills the field
      // rbClientrating, and the same pattern holds for the tv_ ids below.
      id = R.id.rb_clientrating;
      SimpleRatingBar rbClientrating = ViewBindings.findChildViewById(rootView, id);
      if (rbClientrating == null) {
        break missingId;
      }

      id = R.id.tvAdvisorReply;
      AppCompatTextView tvAdvisorReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorReply == null) {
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
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvSendReply;
      AppCompatTextView tvSendReply = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReply == null) {
        break missingId;
      }

      id = R.id.viewReplyComnt;
      RelativeLayout viewReplyComnt = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyComnt == null) {
        break missingId;
      }

      // viewreply and viewReplyComnt are separate ids, and each must exist in the layout for bind
      // to succeed.
      id = R.id.viewreply;
      RelativeLayout viewreply = ViewBindings.findChildViewById(rootView, id);
      if (viewreply == null) {
        break missingId;
      }

      // The root must itself be a CardView, otherwise this cast throws ClassCastException after
      // all lookups have passed.
      return new RatingItemBinding((CardView) rootView, etReply, ivReplyPointer, ivSend,
          rbClientrating, tvAdvisorReply, tvAdvisorname, tvClientname, tvComment, tvDate, tvReply,
          tvSendReply, viewReplyComnt, viewreply);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
