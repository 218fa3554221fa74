/*
 * Binds the layout_creditsview tree. bind looks up six required descendants by id in a fixed
 * order, reuses the root itself as viewCredits, and hands them all to the private constructor. The
 * inflate overloads only create the tree and delegate to bind, so every path to an instance runs
 * the same checks. The first absent id in lookup order ends binding with a NullPointerException
 * that names it. Afterward every field is final and non-null.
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

public final class LayoutCreditsviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView textviewLivecredits;

  @NonNull
  public final TextView textviewTxtcredits;

  @NonNull
  public final TextView tvLiveTxt;

  @NonNull
  public final TextView tvVideoCredits;

  @NonNull
  public final RelativeLayout viewCredits;

  /**
   * viewline is typed as plain View, so a widget of any class under that id satisfies the lookup.
   */
  @NonNull
  public final View viewline;

  private LayoutCreditsviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView textviewLivecredits, @NonNull TextView textviewTxtcredits,
      @NonNull TextView tvLiveTxt, @NonNull TextView tvVideoCredits,
      @NonNull RelativeLayout viewCredits, @NonNull View viewline) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.textviewLivecredits = textviewLivecredits;
    this.textviewTxtcredits = textviewTxtcredits;
    this.tvLiveTxt = tvLiveTxt;
    this.tvVideoCredits = tvVideoCredits;
    this.viewCredits = viewCredits;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditsviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the root element's
    // layout attributes are not applied until whatever later adds the view supplies its own
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_creditsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditsviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.ivBg;
      // findChildViewById is generic, so a descendant of another class under this id surfaces as a
      // ClassCastException at this assignment, not as a missing view.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.textview_livecredits;
      TextView textviewLivecredits = ViewBindings.findChildViewById(rootView, id);
      if (textviewLivecredits == null) {
        break missingId;
      }

      id = R.id.textview_txtcredits;
      TextView textviewTxtcredits = ViewBindings.findChildViewById(rootView, id);
      if (textviewTxtcredits == null) {
        break missingId;
      }

      id = R.id.tvLiveTxt;
      TextView tvLiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTxt == null) {
        break missingId;
      }

      id = R.id.tvVideoCredits;
      TextView tvVideoCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCredits == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before viewline is ever checked.
      RelativeLayout viewCredits = (RelativeLayout) rootView;

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      return new LayoutCreditsviewBinding((RelativeLayout) rootView, ivBg, textviewLivecredits,
          textviewTxtcredits, tvLiveTxt, tvVideoCredits, viewCredits, viewline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order reaches the message; later ids are never looked up
    // once the block has been left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
