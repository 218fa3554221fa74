/*
 * Holds typed references to the views of the summarylayout layout: a RelativeLayout root with a
 * spacer view and four AppCompatTextViews. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view tree inflated elsewhere. bind
 * looks up each required child by id in a fixed order and fails at the first id it cannot find, so
 * a returned binding never holds a null view. viewSummary and getRoot refer to the same
 * RelativeLayout object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class SummarylayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvChatDuration;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvCreditshead;

  /**
   * Same object as rootView, so the root is reachable under this name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout viewSummary;

  private SummarylayoutBinding(@NonNull RelativeLayout rootView, @NonNull View spacer,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvChatDuration,
      @NonNull AppCompatTextView tvCredits, @NonNull AppCompatTextView tvCreditshead,
      @NonNull RelativeLayout viewSummary) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvChat = tvChat;
    this.tvChatDuration = tvChatDuration;
    this.tvCredits = tvCredits;
    this.tvCreditshead = tvCreditshead;
    this.viewSummary = viewSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummarylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummarylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, and parent is still
    // passed so the root gets LayoutParams made for that parent; the explicit addView then
    // attaches it once.
    View root = inflater.inflate(R.layout.summarylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummarylayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this order, so if tvChat and tvCredits are both absent only tvChat's
      // name reaches the exception, because the block exits at the first miss.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvChatDuration;
      AppCompatTextView tvChatDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDuration == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvCreditshead;
      AppCompatTextView tvCreditshead = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditshead == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so the cast throws ClassCastException if
      // bind is given a view that is not a RelativeLayout.
      RelativeLayout viewSummary = (RelativeLayout) rootView;

      return new SummarylayoutBinding((RelativeLayout) rootView, spacer, tvChat, tvChatDuration,
          tvCredits, tvCreditshead, viewSummary);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
