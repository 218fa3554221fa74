/*
 * Gives typed access to the views of the activity_inapppurchase layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each required child by id, wraps
 * the toolbar and credits subtrees in their own bindings, and feeds the private constructor. The
 * first lookup that finds nothing ends binding with a NullPointerException naming that id, so a
 * returned instance has every field set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityInapppurchaseBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; snackViews refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatButton btnLiveCredits;

  @NonNull
  public final AppCompatButton btnTxtCredits;

  @NonNull
  public final RelativeLayout btnsView;

  @NonNull
  public final RelativeLayout inappsView;

  @NonNull
  public final ListView lvInapps;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout snackViews;

  /**
   * Holds a nested binding instead of a raw view, so the toolbar's children are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCreditsMessage;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  private ActivityInapppurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull AppCompatButton btnLiveCredits,
      @NonNull AppCompatButton btnTxtCredits, @NonNull RelativeLayout btnsView,
      @NonNull RelativeLayout inappsView, @NonNull ListView lvInapps,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout snackViews,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull AppCompatTextView tvCreditsMessage,
      @NonNull LayoutCreditsviewBinding viewCredits) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnLiveCredits = btnLiveCredits;
    this.btnTxtCredits = btnTxtCredits;
    this.btnsView = btnsView;
    this.inappsView = inappsView;
    this.lvInapps = lvInapps;
    this.progressBar = progressBar;
    this.snackViews = snackViews;
    this.toolbar = toolbar;
    this.tvCreditsMessage = tvCreditsMessage;
    this.viewCredits = viewCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInapppurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInapppurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it build LayoutParams from the root's layout attributes. Attaching
    // is left to the explicit addView below, so the root, not the parent, is what gets bound and
    // returned.
    View root = inflater.inflate(R.layout.activity_inapppurchase, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInapppurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btn_live_credits;
      AppCompatButton btnLiveCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveCredits == null) {
        break missingId;
      }

      id = R.id.btn_txt_credits;
      AppCompatButton btnTxtCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtCredits == null) {
        break missingId;
      }

      id = R.id.btns_view;
      RelativeLayout btnsView = ViewBindings.findChildViewById(rootView, id);
      if (btnsView == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so the root itself is
      // reused. The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout snackViews = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is found here; ToolbarHomescreenBinding.bind resolves the views
      // inside it.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tv_credits_message;
      AppCompatTextView tvCreditsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsMessage == null) {
        break missingId;
      }

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      // Reached only after all ten lookups returned views; the constructor is the sole place the
      // fields are set.
      return new ActivityInapppurchaseBinding((RelativeLayout) rootView, actionButton,
          btnLiveCredits, btnTxtCredits, btnsView, inappsView, lvInapps, progressBar, snackViews,
          binding_toolbar, tvCreditsMessage, binding_viewCredits);
    }
    // id still holds the failed lookup. If btn_txt_credits and progress_bar were both absent, the
    // third lookup breaks first and the message names btn_txt_credits, in getResourceName's
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
