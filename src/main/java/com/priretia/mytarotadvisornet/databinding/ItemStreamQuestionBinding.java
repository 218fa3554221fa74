/*
 * Wraps the item_stream_question layout with typed access to its RelativeLayout root and the
 * TextView with id tvQuestionText. inflate creates the tree and delegates to bind. A layout
 * lacking that TextView therefore fails the same way from either entry point, with a
 * NullPointerException naming the id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ItemStreamQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQuestionText;

  private ItemStreamQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvQuestionText) {
    this.rootView = rootView;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root rather than parent; the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stream_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type ends bind with a
      // ClassCastException even after the lookup succeeded.
      return new ItemStreamQuestionBinding((RelativeLayout) rootView, tvQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
