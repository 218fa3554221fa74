/*
 * Provides typed fields for the tags_view layout: an ImageView, an AppCompatTextView and a
 * CardView under a RelativeLayout root. inflate creates the tree and hands it to bind, and bind
 * can also be called on a tree inflated elsewhere. Lookups run tvTags, tvTagsName, viewTag in that
 * order; the first absent one stops the search and is named in the thrown exception, so each field
 * of a returned binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TagsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as an ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView tvTags;

  @NonNull
  public final AppCompatTextView tvTagsName;

  @NonNull
  public final CardView viewTag;

  private TagsViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvTags,
      @NonNull AppCompatTextView tvTagsName, @NonNull CardView viewTag) {
    this.rootView = rootView;
    this.tvTags = tvTags;
    this.tvTagsName = tvTagsName;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching, when requested, is done by the addView that
    // follows.
    View root = inflater.inflate(R.layout.tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tvTags;
      // A null result here means no view with this id exists under the root, which is what sends
      // control out of the block to report the id.
      ImageView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTagsName;
      AppCompatTextView tvTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsName == null) {
        break missingId;
      }

      id = R.id.viewTag;
      CardView viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new TagsViewBinding((RelativeLayout) rootView, tvTags, tvTagsName, viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
