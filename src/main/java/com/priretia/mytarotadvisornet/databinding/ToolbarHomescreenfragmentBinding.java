/*
 * Binds the toolbar_homescreenfragment layout by taking a RelativeLayout root, finding seven
 * required children by ID and storing them with the root in final fields. inflate always routes
 * through bind. bind either returns a complete binding or throws a NullPointerException naming the
 * first child it could not find. The root doubles as viewToolbar, so the layout needs no separate
 * child with that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ToolbarHomescreenfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final EditText editextSearch;

  @NonNull
  public final LinearLayout mainSearchView;

  @NonNull
  public final RelativeLayout mainToolbarView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * The constructor is private, and only bind calls it, once every lookup has returned non-null.
   */
  private ToolbarHomescreenfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnSearch, @NonNull ImageView btnback,
      @NonNull EditText editextSearch, @NonNull LinearLayout mainSearchView,
      @NonNull RelativeLayout mainToolbarView, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.btnback = btnback;
    this.editextSearch = editextSearch;
    this.mainSearchView = mainSearchView;
    this.mainToolbarView = mainToolbarView;
    this.toolbarTitle = toolbarTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomescreenfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomescreenfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. Attaching, when
    // requested, happens on the following lines.
    View root = inflater.inflate(R.layout.toolbar_homescreenfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomescreenfragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Leaving this block by break is the only way to reach the throw below, while the success path
    // returns from inside it.
    missingId: {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast runs after all seven lookups. A root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-view message.
      RelativeLayout viewToolbar = (RelativeLayout) rootView;

      return new ToolbarHomescreenfragmentBinding((RelativeLayout) rootView, btnCancel, btnSearch,
          btnback, editextSearch, mainSearchView, mainToolbarView, toolbarTitle, viewToolbar);
    }
    // id is the last ID assigned. If only toolbar_title is absent, the message names toolbar_title
    // even though the six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
