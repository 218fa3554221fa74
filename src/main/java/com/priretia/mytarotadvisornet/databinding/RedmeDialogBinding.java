/*
 * Gives typed access to the views of R.layout.redme_dialog: a RelativeLayout root with one
 * AppCompatButton and three AppCompatTextViews. inflate creates the view tree and hands it to
 * bind, which finds the four children by id. bind throws if any child is absent and otherwise
 * builds the immutable binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class RedmeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoback;

  @NonNull
  public final AppCompatTextView textviewDetail;

  @NonNull
  public final AppCompatTextView textviewTime;

  @NonNull
  public final AppCompatTextView tvName;

  private RedmeDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnGoback,
      @NonNull AppCompatTextView textviewDetail, @NonNull AppCompatTextView textviewTime,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnGoback = btnGoback;
    this.textviewDetail = textviewDetail;
    this.textviewTime = textviewTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedmeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedmeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater; a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.redme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedmeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being searched when a break occurs, so the exception names the first absent
    // child. For example, if btn_goback and textview_detail exist but textview_time does not, the
    // message names R.id.textview_time and tv_name is never looked up.
    missingId: {
      id = R.id.btn_goback;
      AppCompatButton btnGoback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoback == null) {
        break missingId;
      }

      id = R.id.textview_detail;
      AppCompatTextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetail == null) {
        break missingId;
      }

      id = R.id.textview_time;
      AppCompatTextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RedmeDialogBinding((RelativeLayout) rootView, btnGoback, textviewDetail,
          textviewTime, tvName);
    }
    // getResourceName converts the numeric id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
