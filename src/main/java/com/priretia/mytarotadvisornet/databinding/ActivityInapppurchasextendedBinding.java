/*
 * Gives typed access to the views of the activity_inapppurchasextended layout. The inflate
 * overloads build the tree and hand its root to bind. bind looks up nine required children by id
 * in a fixed order, wraps the credits subtree in its own binding, and passes all of them to the
 * private constructor. A missing view stops binding with a NullPointerException that names its id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityInapppurchasextendedBinding implements ViewBinding {
  /**
   * The layout root from getRoot; snackbarView is the same object under another name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout creditsViewDetails;

  @NonNull
  public final TextView getcredits;

  @NonNull
  public final RelativeLayout inappsView;

  @NonNull
  public final ListView lvInapps;

  @NonNull
  public final TextView mycredits;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout snackbarView;

  @NonNull
  public final TextView txtviewExtendsession;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  /**
   * Typed as plain View, so without a cast callers reach only generic View properties such as
   * visibility or size.
   */
  @NonNull
  public final View viewSpacer;

  private ActivityInapppurchasextendedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout creditsViewDetails, @NonNull TextView getcredits,
      @NonNull RelativeLayout inappsView, @NonNull ListView lvInapps, @NonNull TextView mycredits,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout snackbarView,
      @NonNull TextView txtviewExtendsession, @NonNull LayoutCreditsviewBinding viewCredits,
      @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.creditsViewDetails = creditsViewDetails;
    this.getcredits = getcredits;
    this.inappsView = inappsView;
    this.lvInapps = lvInapps;
    this.mycredits = mycredits;
    this.progressBar = progressBar;
    this.snackbarView = snackbarView;
    this.txtviewExtendsession = txtviewExtendsession;
    this.viewCredits = viewCredits;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInapppurchasextendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInapppurchasextendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is always the layout root, so
    // bind sees the right tree even when a parent is given.
    View root = inflater.inflate(R.layout.activity_inapppurchasextended, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInapppurchasextendedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.credits_view_details;
      RelativeLayout creditsViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (creditsViewDetails == null) {
        break missingId;
      }

      id = R.id.getcredits;
      TextView getcredits = ViewBindings.findChildViewById(rootView, id);
      if (getcredits == null) {
        break missingId;
      }

      id = R.id.inapps_view;
      RelativeLayout inappsView = ViewBindings.findChildViewById(rootView, id);
      if (inappsView == null) {
        break missingId;
      }

      id = R.id.lv_inapps;
      ListView lvInapps = ViewBindings.findChildViewById(rootView, id);
      if (lvInapps == null) {
        break missingId;
      }

      id = R.id.mycredits;
      TextView mycredits = ViewBindings.findChildViewById(rootView, id);
      if (mycredits == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, which searches only its children, so it is
      // cast directly. A root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout snackbarView = (RelativeLayout) rootView;

      id = R.id.txtview_extendsession;
      TextView txtviewExtendsession = ViewBindings.findChildViewById(rootView, id);
      if (txtviewExtendsession == null) {
        break missingId;
      }

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      // LayoutCreditsviewBinding.bind resolves the views inside view_credits, starting from the
      // view just found.
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      // Checked after view_credits, so if both are absent the error names view_credits, the
      // earlier of the two.
      id = R.id.viewSpacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view, so no field is ever null.
      return new ActivityInapppurchasextendedBinding((RelativeLayout) rootView,
          creditsViewDetails, getcredits, inappsView, lvInapps, mycredits, progressBar,
          snackbarView, txtviewExtendsession, binding_viewCredits, viewSpacer);
    }
    // id keeps the value set just before the failing lookup, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
