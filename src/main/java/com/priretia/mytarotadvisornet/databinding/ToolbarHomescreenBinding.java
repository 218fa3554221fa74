/*
 * Holds typed references to the views of the toolbar_homescreen layout, including its
 * RelativeLayout root and a nested SpinwheelitemBinding for the viewSpin child. Both inflate
 * overloads end in bind. bind looks up each required child by ID in a fixed order, then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first absent ID. Every field is final, so a binding keeps pointing at the one view tree it was
 * bound to.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ToolbarHomescreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final Button endChat;

  @NonNull
  public final ImageView ivSearchFeed;

  @NonNull
  public final LinearLayout mainSearchView;

  @NonNull
  public final RelativeLayout mainToolbarView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The viewSpin child is exposed through its own binding rather than as a raw View, so its
   * sub-views are reached through that binding.
   */
  @NonNull
  public final SpinwheelitemBinding viewSpin;

  @NonNull
  public final RelativeLayout viewToolbar;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found.
   */
  private ToolbarHomescreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyTextview,
      @NonNull TextView btnCancel, @NonNull ImageView btnSearch, @NonNull ImageView btnback,
      @NonNull EditText editextSearch, @NonNull Button endChat, @NonNull ImageView ivSearchFeed,
      @NonNull LinearLayout mainSearchView, @NonNull RelativeLayout mainToolbarView,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull SpinwheelitemBinding viewSpin, @NonNull RelativeLayout viewToolbar) {
    this.rootView = rootView;
    this.applyTextview = applyTextview;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.btnback = btnback;
    this.editextSearch = editextSearch;
    this.endChat = endChat;
    this.ivSearchFeed = ivSearchFeed;
    this.mainSearchView = mainSearchView;
    this.mainToolbarView = mainToolbarView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewSpin = viewSpin;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout's root, never the parent, which is what its lookups and
    // root cast expect.
    return bind(root);
  }

  @NonNull
  public static ToolbarHomescreenBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // A break on the first null lookup leaves this labeled block early, and only the return inside
    // it ends the success path. Reaching the code after the block therefore always means a child
    // was missing.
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

      id = R.id.end_chat;
      Button endChat = ViewBindings.findChildViewById(rootView, id);
      if (endChat == null) {
        break missingId;
      }

      id = R.id.ivSearchFeed;
      ImageView ivSearchFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFeed == null) {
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

      // The root itself serves as the toolbar view. This cast throws ClassCastException if the
      // layout root is not a RelativeLayout, and it runs only after the nine lookups above
      // succeed.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewSpin;
      View viewSpin = ViewBindings.findChildViewById(rootView, id);
      if (viewSpin == null) {
        break missingId;
      }
      // The nested binding is built as soon as viewSpin is found, so anything its own bind throws
      // surfaces before view_toolbar is checked.
      SpinwheelitemBinding binding_viewSpin = SpinwheelitemBinding.bind(viewSpin);

      id = R.id.view_toolbar;
      RelativeLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      return new ToolbarHomescreenBinding((RelativeLayout) rootView, applyTextview, btnCancel,
          btnSearch, btnback, editextSearch, endChat, ivSearchFeed, mainSearchView,
          mainToolbarView, toolbar, toolbarTitle, binding_viewSpin, viewToolbar);
    }
    // id still holds the ID tried last. For example, if btn_search is absent, id is
    // R.id.btn_search and the message ends with its full resource name, of the form
    // package:id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
