/*
 * Binds the consult_dialog layout: a RelativeLayout root with three children looked up by id. The
 * inflate overloads produce the root and pass it to bind. bind finds each child, stops at the
 * first absent one and throws a NullPointerException carrying that id's resource name; otherwise
 * it returns a binding whose fields are all set.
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
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ConsultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MlRoundedImageView ivAdvisorimage;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvName;

  private ConsultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MlRoundedImageView ivAdvisorimage, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAdvisorimage = ivAdvisorimage;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ConsultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order iv_advisorimage, tv_cancel, tv_name. That order decides
   * which id is named when more than one is missing: with tv_cancel and tv_name both absent,
   * tv_cancel is reported.
   */
  @NonNull
  public static ConsultDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_advisorimage;
      MlRoundedImageView ivAdvisorimage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorimage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root is deferred to this point, so a non-RelativeLayout root throws
      // ClassCastException only after all three children were found.
      return new ConsultDialogBinding((RelativeLayout) rootView, ivAdvisorimage, tvCancel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
