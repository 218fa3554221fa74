/*
 * Exposes typed references to the views of the toolbar_homescreen_activity layout, whose root is a
 * Toolbar holding title text, back, search, refresh and spin wheel icons, a search EditText with
 * cancel and apply text views, and three container layouts. Both inflate overloads end in bind,
 * which resolves the children by id one after another and stops at the first one absent, turning
 * its numeric id into a resource name for the NullPointerException. toolbarHomeactivity is not a
 * child lookup but the root itself, so it and getRoot return the same Toolbar.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ToolbarHomescreenActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView applyTextview;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final EditText editextSearch;

  @NonNull
  public final ImageView ivSpinWheel;

  @NonNull
  public final LinearLayout mainSearchView;

  @NonNull
  public final RelativeLayout mainToolbarView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final Toolbar toolbarHomeactivity;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout viewToolbar;

  private ToolbarHomescreenActivityBinding(@NonNull Toolbar rootView,
      @NonNull TextView applyTextview, @NonNull TextView btnCancel, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnSearch, @NonNull ImageView btnback, @NonNull EditText editextSearch,
      @NonNull ImageView ivSpinWheel, @NonNull LinearLayout mainSearchView,
      @NonNull RelativeLayout mainToolbarView, @NonNull Toolbar toolbarHomeactivity,
      @NonNull TextView toolbarTitle, @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.applyTextview = applyTextview;
    this.btnCancel = btnCancel;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.btnback = btnback;
    this.editextSearch = editextSearch;
    this.ivSpinWheel = ivSpinWheel;
    this.mainSearchView = mainSearchView;
    this.mainToolbarView = mainToolbarView;
    this.toolbarHomeactivity = toolbarHomeactivity;
    this.toolbarTitle = toolbarTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomescreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomescreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view for bind, while
    // parent still shapes its LayoutParams; the addView below does any attaching.
    View root = inflater.inflate(R.layout.toolbar_homescreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomescreenActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups follow the order written here, which matches the constructor's argument order;
      // when several ids are absent only the first is reported, for example apply_textview before
      // btn_cancel.
      id = R.id.apply_textview;
      TextView applyTextview = ViewBindings.findChildViewById(rootView, id);
      if (applyTextview == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.editext_search;
      // The generic lookup result is cast at this assignment, so a view with this id that is not
      // an EditText throws ClassCastException here instead of breaking out to the missing-id
      // message.
      EditText editextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editextSearch == null) {
        break missingId;
      }

      id = R.id.ivSpinWheel;
      ImageView ivSpinWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinWheel == null) {
        break missingId;
      }

      id = R.id.main_search_view;
      LinearLayout mainSearchView = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchView == null) {
        break missingId;
      }

      id = R.id.main_toolbar_view;
      RelativeLayout mainToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarView == null) {
        break missingId;
      }

      // Taken between lookups without changing id, so a later miss still reports toolbar_title or
      // view_toolbar; the cast throws ClassCastException if the root is not a Toolbar.
      Toolbar toolbarHomeactivity = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point, so every field passed to the constructor
      // is non-null.
      return new ToolbarHomescreenActivityBinding((Toolbar) rootView, applyTextview, btnCancel,
          btnRefresh, btnSearch, btnback, editextSearch, ivSpinWheel, mainSearchView,
          mainToolbarView, toolbarHomeactivity, toolbarTitle, viewToolbar);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
