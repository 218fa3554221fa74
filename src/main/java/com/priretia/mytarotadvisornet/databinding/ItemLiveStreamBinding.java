/*
 * Wraps the item_live_stream layout, a RelativeLayout root whose children are a button, an
 * MlRoundedImageView, four text views and a plain View. Either inflate overload inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind resolves seven ids one
 * after another, keeping the current id in a local so the first failed lookup can be named in the
 * thrown NullPointerException. Only a fully resolved set of children produces an instance.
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
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ItemLiveStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJoinNow;

  @NonNull
  public final MlRoundedImageView ivAvatar;

  @NonNull
  public final TextView tvAdvisorName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLive;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemLiveStreamBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoinNow,
      @NonNull MlRoundedImageView ivAvatar, @NonNull TextView tvAdvisorName,
      @NonNull TextView tvCategory, @NonNull TextView tvLanguage, @NonNull TextView tvLive,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnJoinNow = btnJoinNow;
    this.ivAvatar = ivAvatar;
    this.tvAdvisorName = tvAdvisorName;
    this.tvCategory = tvCategory;
    this.tvLanguage = tvLanguage;
    this.tvLive = tvLive;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStreamBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnJoinNow;
      Button btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The lookup's generic result is inferred as MlRoundedImageView, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view error.
      MlRoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdvisorName;
      TextView tvAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorName == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null.
      return new ItemLiveStreamBinding((RelativeLayout) rootView, btnJoinNow, ivAvatar,
          tvAdvisorName, tvCategory, tvLanguage, tvLive, viewLine);
    }
    // id names the failed lookup, e.g. R.id.tvLanguage when that text view is missing but the four
    // children checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
