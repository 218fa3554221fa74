/*
 * Wraps the item_stream_msg layout, holding typed references to its RelativeLayout root and six
 * required children: an ImageView, four TextViews and a LinearLayout. Both inflate overloads
 * funnel into bind, which looks the children up in a fixed order and either returns a complete
 * binding or throws. The constructor runs only after every lookup succeeds, so a binding never
 * holds a null field. Once built, the references are final and point into the one view tree
 * returned by getRoot.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemStreamMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeart1;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout viewHeart;

  private ItemStreamMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull TextView tvHeart, @NonNull TextView tvHeart1, @NonNull TextView tvQuestionText,
      @NonNull TextView tvText, @NonNull LinearLayout viewHeart) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvHeart = tvHeart;
    this.tvHeart1 = tvHeart1;
    this.tvQuestionText = tvQuestionText;
    // tvText is filled from the view with id tv_text, while every other field has exactly the same
    // name as its id.
    this.tvText = tvText;
    this.viewHeart = viewHeart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching here would make
    // inflate return parent instead. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_stream_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If tvHeart1 is absent, id still holds
    // R.id.tvHeart1 at the break, the message names that id, and tvQuestionText, tv_text and
    // viewHeart are never searched.
    missingId: {
      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tvHeart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tvHeart1;
      TextView tvHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart1 == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewHeart;
      LinearLayout viewHeart = ViewBindings.findChildViewById(rootView, id);
      if (viewHeart == null) {
        break missingId;
      }

      return new ItemStreamMsgBinding((RelativeLayout) rootView, ivEmoji, tvHeart, tvHeart1,
          tvQuestionText, tvText, viewHeart);
    }
    // getResourceName turns the numeric id of the failed lookup into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
