/*
 * Wraps the item_stream_question_list_advisor layout, whose root is a CardView. The binding holds
 * typed references to two ImageViews, three TextViews, a plain View and a LinearLayout found
 * beneath that root. inflate builds the tree and passes the root to bind, which resolves seven
 * children in order and throws at the first one that is missing. The root is exposed twice,
 * through getRoot and through the public cardParent field, and both hold the same object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemStreamQuestionListAdvisorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnReject;

  /**
   * Same object as rootView; bind takes it from the root itself instead of searching the children
   * for it.
   */
  @NonNull
  public final CardView cardParent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a view of any type carrying id viewSeperator satisfies the lookup.
   */
  @NonNull
  public final View viewSeperator;

  @NonNull
  public final LinearLayout viewTitle;

  private ItemStreamQuestionListAdvisorBinding(@NonNull CardView rootView,
      @NonNull ImageView btnAccept, @NonNull ImageView btnReject, @NonNull CardView cardParent,
      @NonNull TextView tvDescription, @NonNull TextView tvDob, @NonNull TextView tvTitle,
      @NonNull View viewSeperator, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.cardParent = cardParent;
    this.tvDescription = tvDescription;
    this.tvDob = tvDob;
    this.tvTitle = tvTitle;
    this.viewSeperator = viewSeperator;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamQuestionListAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamQuestionListAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the inflated CardView rather than parent. parent must
    // be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_stream_question_list_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamQuestionListAdvisorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAccept;
      ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // cardParent needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the root is not a CardView, after the two buttons are found but
      // before tvDescription and the later views are searched.
      CardView cardParent = (CardView) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ItemStreamQuestionListAdvisorBinding((CardView) rootView, btnAccept, btnReject,
          cardParent, tvDescription, tvDob, tvTitle, viewSeperator, viewTitle);
    }
    // id holds the lookup that failed. For a layout lacking tvDob, the two buttons and
    // tvDescription are found, the tvDob lookup returns null, and the message names tvDob while
    // tvTitle and the rest stay unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
