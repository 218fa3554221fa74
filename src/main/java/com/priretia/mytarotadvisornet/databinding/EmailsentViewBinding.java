/*
 * Binds the emailsent_view layout to typed fields so callers reach its mail image, four text views
 * and two RelativeLayouts without repeated lookups. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every required child in a fixed order and throws if one is absent. The root
 * itself doubles as openemailView, so those two references point at one object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class EmailsentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMail;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking up a child, so changes made through it affect the whole layout.
   */
  @NonNull
  public final RelativeLayout openemailView;

  @NonNull
  public final TextView tvOpenemail;

  @NonNull
  public final TextView tvOpenemailhead;

  @NonNull
  public final TextView tvResendemail;

  @NonNull
  public final TextView tvResendemaildetail;

  @NonNull
  public final RelativeLayout viewNextOpenemail;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private EmailsentViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMail,
      @NonNull RelativeLayout openemailView, @NonNull TextView tvOpenemail,
      @NonNull TextView tvOpenemailhead, @NonNull TextView tvResendemail,
      @NonNull TextView tvResendemaildetail, @NonNull RelativeLayout viewNextOpenemail) {
    this.rootView = rootView;
    this.ivMail = ivMail;
    this.openemailView = openemailView;
    this.tvOpenemail = tvOpenemail;
    this.tvOpenemailhead = tvOpenemailhead;
    this.tvResendemail = tvResendemail;
    this.tvResendemaildetail = tvResendemaildetail;
    this.viewNextOpenemail = viewNextOpenemail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller places getRoot() itself.
   */
  @NonNull
  public static EmailsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailsentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // stops the inflater from attaching it; the addView below does that instead, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.emailsent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailsentViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      // No lookup here, only a cast of the root, which throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout openemailView = (RelativeLayout) rootView;

      id = R.id.tv_openemail;
      TextView tvOpenemail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenemail == null) {
        break missingId;
      }

      id = R.id.tv_openemailhead;
      TextView tvOpenemailhead = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenemailhead == null) {
        break missingId;
      }

      id = R.id.tv_resendemail;
      TextView tvResendemail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendemail == null) {
        break missingId;
      }

      id = R.id.tv_resendemaildetail;
      TextView tvResendemaildetail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendemaildetail == null) {
        break missingId;
      }

      id = R.id.view_next_openemail;
      RelativeLayout viewNextOpenemail = ViewBindings.findChildViewById(rootView, id);
      if (viewNextOpenemail == null) {
        break missingId;
      }

      return new EmailsentViewBinding((RelativeLayout) rootView, ivMail, openemailView, tvOpenemail,
          tvOpenemailhead, tvResendemail, tvResendemaildetail, viewNextOpenemail);
    }
    // id still holds the last id assigned before the break, so the message names the first absent
    // view in lookup order; if both tv_openemail and tv_resendemail are absent, only tv_openemail
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
