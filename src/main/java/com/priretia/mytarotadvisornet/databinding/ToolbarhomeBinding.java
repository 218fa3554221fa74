/*
 * Binds the toolbarhome layout, whose root is an AppCompat Toolbar rather than a RelativeLayout,
 * so getRoot and the toolbar field are typed as Toolbar. The children are a title, back, search
 * and refresh images, a search EditText with cancel and apply texts, and two RelativeLayout
 * containers. Both inflate overloads feed bind, which checks the children one by one in a fixed
 * order. bind then either builds the binding or throws a NullPointerException naming the first
 * missing ID.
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

public final class ToolbarhomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView applyTextview;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final EditText editextSearch;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout mainSearchView;

  @NonNull
  public final RelativeLayout mainToolbarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * The constructor is private, so the only route to an instance is bind, after all ten child
   * lookups succeed.
   */
  private ToolbarhomeBinding(@NonNull Toolbar rootView, @NonNull TextView applyTextview,
      @NonNull TextView btnCancel, @NonNull ImageView btnSearch, @NonNull ImageView btnback,
      @NonNull EditText editextSearch, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout mainSearchView, @NonNull RelativeLayout mainToolbarView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.applyTextview = applyTextview;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.btnback = btnback;
    this.editextSearch = editextSearch;
    this.ivRefresh = ivRefresh;
    this.mainSearchView = mainSearchView;
    this.mainToolbarView = mainToolbarView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // Returns the Toolbar root, so callers can pass it to Toolbar-specific APIs without casting.
    return rootView;
  }

  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the Toolbar root rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.toolbarhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarhomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The first null lookup breaks out to the throw below, and a complete set of views returns
    // from inside this block.
    missingId: {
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
      EditText editextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editextSearch == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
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

      // This cast is to Toolbar rather than RelativeLayout. A layout whose root is another type
      // fails here with ClassCastException after the first eight lookups.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // view_toolbar is a child here, not the root, so it is looked up like the others and can be
      // reported as missing.
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ToolbarhomeBinding((Toolbar) rootView, applyTextview, btnCancel, btnSearch,
          btnback, editextSearch, ivRefresh, mainSearchView, mainToolbarView, toolbar, toolbarTitle,
          viewToolbar);
    }
    // id names the last lookup attempted. For example, a missing ivRefresh gives a message ending
    // in id/ivRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
