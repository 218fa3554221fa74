/*
 * Binds callog_item, a RelativeLayout root with sixteen children looked up by id. The children are
 * ten text views, an image button, a circular image view, a rating bar, a LinearLayout, a nested
 * RelativeLayout and a plain View. The root is exposed as rootView and again as
 * videosentactivityBg. Both inflate overloads create the tree and then call bind. bind resolves
 * the children in field order, stopping at the first one missing. Field names follow the ids in
 * camel case, so id callogItem_tvTimePlaced becomes field callogItemTvTimePlaced and
 * view_dataFound becomes viewDataFound.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CallogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageButton. A view under btnInfo of another class throws ClassCastException
   * in bind rather than being reported missing.
   */
  @NonNull
  public final AppCompatImageButton btnInfo;

  /**
   * Typed as a text view, not a button, so any AppCompatTextView or subclass under
   * callogItem_btnRateNow fits.
   */
  @NonNull
  public final AppCompatTextView callogItemBtnRateNow;

  /**
   * The layout must place a CircleImageView, from the de.hdodenhof library, or a subclass under
   * callogItem_ivAvatar, because bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final CircleImageView callogItemIvAvatar;

  /**
   * A SimpleRatingBar from the com.iarcuschin library. As with the avatar, the view under
   * callogItem_RatingBar must be of this class for the assignment in bind to succeed.
   */
  @NonNull
  public final SimpleRatingBar callogItemRatingBar;

  @NonNull
  public final AppCompatTextView callogItemTvDuration;

  @NonNull
  public final AppCompatTextView callogItemTvFrom;

  @NonNull
  public final AppCompatTextView callogItemTvName;

  @NonNull
  public final AppCompatTextView callogItemTvRefunded;

  @NonNull
  public final AppCompatTextView callogItemTvTimeEnded;

  @NonNull
  public final AppCompatTextView callogItemTvTimePlaced;

  @NonNull
  public final AppCompatTextView callogItemTvTimeStarted;

  @NonNull
  public final AppCompatTextView callogItemTvTotalAmount;

  @NonNull
  public final AppCompatTextView tvDob;

  /**
   * This is the same object as rootView. bind assigns it from the root cast, not from a lookup, so
   * it has no id check and cannot appear in the missing-view error.
   */
  @NonNull
  public final RelativeLayout videosentactivityBg;

  @NonNull
  public final LinearLayout viewAvatar;

  /**
   * This is a RelativeLayout found below the root, distinct from both rootView and
   * videosentactivityBg.
   */
  @NonNull
  public final RelativeLayout viewDataFound;

  /**
   * Typed only as View, so a widget of any class under viewMiddle satisfies it.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the eighteen fields is ever
   * null.
   */
  private CallogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnInfo, @NonNull AppCompatTextView callogItemBtnRateNow,
      @NonNull CircleImageView callogItemIvAvatar,
      @NonNull SimpleRatingBar callogItemRatingBar,
      @NonNull AppCompatTextView callogItemTvDuration, @NonNull AppCompatTextView callogItemTvFrom,
      @NonNull AppCompatTextView callogItemTvName, @NonNull AppCompatTextView callogItemTvRefunded,
      @NonNull AppCompatTextView callogItemTvTimeEnded,
      @NonNull AppCompatTextView callogItemTvTimePlaced,
      @NonNull AppCompatTextView callogItemTvTimeStarted,
      @NonNull AppCompatTextView callogItemTvTotalAmount, @NonNull AppCompatTextView tvDob,
      @NonNull RelativeLayout videosentactivityBg, @NonNull LinearLayout viewAvatar,
      @NonNull RelativeLayout viewDataFound, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.callogItemBtnRateNow = callogItemBtnRateNow;
    this.callogItemIvAvatar = callogItemIvAvatar;
    this.callogItemRatingBar = callogItemRatingBar;
    this.callogItemTvDuration = callogItemTvDuration;
    this.callogItemTvFrom = callogItemTvFrom;
    this.callogItemTvName = callogItemTvName;
    this.callogItemTvRefunded = callogItemTvRefunded;
    this.callogItemTvTimeEnded = callogItemTvTimeEnded;
    this.callogItemTvTimePlaced = callogItemTvTimePlaced;
    this.callogItemTvTimeStarted = callogItemTvTimeStarted;
    this.callogItemTvTotalAmount = callogItemTvTotalAmount;
    this.tvDob = tvDob;
    this.videosentactivityBg = videosentactivityBg;
    this.viewAvatar = viewAvatar;
    this.viewDataFound = viewDataFound;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToParent is handled by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.callog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallogItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups below follow field order, which is also mostly alphabetical by field name. The
      // first null ends the block, and later ids are never checked.
      id = R.id.btnInfo;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.callogItem_btnRateNow;
      AppCompatTextView callogItemBtnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (callogItemBtnRateNow == null) {
        break missingId;
      }

      id = R.id.callogItem_ivAvatar;
      CircleImageView callogItemIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callogItemIvAvatar == null) {
        break missingId;
      }

      id = R.id.callogItem_RatingBar;
      SimpleRatingBar callogItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (callogItemRatingBar == null) {
        break missingId;
      }

      id = R.id.callogItem_tvDuration;
      AppCompatTextView callogItemTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvDuration == null) {
        break missingId;
      }

      id = R.id.callogItem_tvFrom;
      AppCompatTextView callogItemTvFrom = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvFrom == null) {
        break missingId;
      }

      id = R.id.callogItem_tvName;
      AppCompatTextView callogItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvName == null) {
        break missingId;
      }

      id = R.id.callogItem_tvRefunded;
      AppCompatTextView callogItemTvRefunded = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvRefunded == null) {
        break missingId;
      }

      id = R.id.callogItem_tvTimeEnded;
      AppCompatTextView callogItemTvTimeEnded = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvTimeEnded == null) {
        break missingId;
      }

      id = R.id.callogItem_tvTimePlaced;
      AppCompatTextView callogItemTvTimePlaced = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvTimePlaced == null) {
        break missingId;
      }

      id = R.id.callogItem_tvTimeStarted;
      AppCompatTextView callogItemTvTimeStarted = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvTimeStarted == null) {
        break missingId;
      }

      id = R.id.callogItem_tvTotalAmount;
      AppCompatTextView callogItemTvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (callogItemTvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvDob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is taken by cast at its field's place
      // in the order. No id check happens between tvDob and viewAvatar.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      id = R.id.viewAvatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_dataFound;
      RelativeLayout viewDataFound = ViewBindings.findChildViewById(rootView, id);
      if (viewDataFound == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Both the first argument and videosentactivityBg come from casting rootView, so getRoot and
      // that field return the same view.
      return new CallogItemBinding((RelativeLayout) rootView, btnInfo, callogItemBtnRateNow,
          callogItemIvAvatar, callogItemRatingBar, callogItemTvDuration, callogItemTvFrom,
          callogItemTvName, callogItemTvRefunded, callogItemTvTimeEnded, callogItemTvTimePlaced,
          callogItemTvTimeStarted, callogItemTvTotalAmount, tvDob, videosentactivityBg, viewAvatar,
          viewDataFound, viewMiddle);
    }
    // For example, if tvDob and viewMiddle are both absent, only tvDob is reported, because it is
    // looked up first, and the message ends in ":id/tvDob". Fixing that id would then surface
    // viewMiddle on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
