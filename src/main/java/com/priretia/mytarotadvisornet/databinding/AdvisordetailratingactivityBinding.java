/*
 * Binds the advisordetailratingactivity layout, a RelativeLayout root with two buttons, a reply
 * field, a RatingBar and two text views, to typed final fields. inflate builds the view tree and
 * hands it to bind, which requires all six children and stops at the first one that is absent. No
 * field refers to the root itself; it is reachable only through getRoot.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdvisordetailratingactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatButton btncancel;

  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final RatingBar rbClientrating;

  @NonNull
  public final AppCompatTextView tvClientcomment;

  @NonNull
  public final AppCompatTextView tvClientname;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdvisordetailratingactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatButton btncancel,
      @NonNull AppCompatEditText etReply, @NonNull RatingBar rbClientrating,
      @NonNull AppCompatTextView tvClientcomment, @NonNull AppCompatTextView tvClientname) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btncancel = btncancel;
    this.etReply = etReply;
    this.rbClientrating = rbClientrating;
    this.tvClientcomment = tvClientcomment;
    this.tvClientname = tvClientname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisordetailratingactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisordetailratingactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, lends layout parameters to the root. attachToRoot stays false so the
    // returned view is the layout's own root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.advisordetailratingactivity, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisordetailratingactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with btn_send. Only the views before the first
      // missing one get resolved.
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btncancel;
      AppCompatButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.et_reply;
      AppCompatEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.rb_clientrating;
      RatingBar rbClientrating = ViewBindings.findChildViewById(rootView, id);
      if (rbClientrating == null) {
        break missingId;
      }

      id = R.id.tv_clientcomment;
      AppCompatTextView tvClientcomment = ViewBindings.findChildViewById(rootView, id);
      if (tvClientcomment == null) {
        break missingId;
      }

      id = R.id.tv_clientname;
      AppCompatTextView tvClientname = ViewBindings.findChildViewById(rootView, id);
      if (tvClientname == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout. Otherwise
      // ClassCastException is thrown, after all the lookups have passed.
      return new AdvisordetailratingactivityBinding((RelativeLayout) rootView, btnSend, btncancel,
          etReply, rbClientrating, tvClientcomment, tvClientname);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // rb_clientrating yields a message ending in that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
