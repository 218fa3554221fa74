/*
 * Binds layout_suspendchat, a RelativeLayout root with one required text view. inflate creates the
 * tree, and bind checks for tv_suspend and throws a NullPointerException naming the id if it is
 * absent. The root is stored twice, as rootView and as viewSuspendchat.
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

public final class LayoutSuspendchatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSuspend;

  @NonNull
  public final RelativeLayout viewSuspendchat;

  private LayoutSuspendchatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSuspend, @NonNull RelativeLayout viewSuspendchat) {
    this.rootView = rootView;
    this.tvSuspend = tvSuspend;
    this.viewSuspendchat = viewSuspendchat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspendchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspendchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_suspendchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspendchatBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_suspend;
      // With a single lookup, tv_suspend is the only id the error below can ever name.
      AppCompatTextView tvSuspend = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though tv_suspend was
      // found.
      RelativeLayout viewSuspendchat = (RelativeLayout) rootView;

      return new LayoutSuspendchatBinding((RelativeLayout) rootView, tvSuspend, viewSuspendchat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
