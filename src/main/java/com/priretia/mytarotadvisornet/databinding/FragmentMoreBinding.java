/*
 * Binds the fragment_more layout: a RecyclerView, the name, email and detail texts, two
 * RelativeLayout containers, a border view, and three included layouts held as their own bindings
 * (toolbar, credits view and progress view). bind searches the ten ids in declaration order and
 * binds each include as soon as its root is found. It then either returns the complete binding or
 * throws a NullPointerException naming the first missing id. inflate creates the layout, passes
 * the root to bind, and adds it to the parent only when asked.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file fragment_more.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Views inside the credits include are reached through this nested binding's fields, as with
   * toolbar and viewProgress.
   */
  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  @NonNull
  public final RelativeLayout viewEdit;

  @NonNull
  public final RelativeLayout viewPersonalInfo;

  @NonNull
  public final ProgressbarlayoutBinding viewProgress;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewborder;

  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvMore,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvName,
      @NonNull LayoutCreditsviewBinding viewCredits, @NonNull RelativeLayout viewEdit,
      @NonNull RelativeLayout viewPersonalInfo, @NonNull ProgressbarlayoutBinding viewProgress,
      @NonNull View viewborder) {
    this.rootView = rootView;
    this.rvMore = rvMore;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.viewCredits = viewCredits;
    this.viewEdit = viewEdit;
    this.viewPersonalInfo = viewPersonalInfo;
    this.viewProgress = viewProgress;
    this.viewborder = viewborder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters but is not attached to here;
    // attachToParent set to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id left
    // at that lookup.
    missingId: {
      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include here means a missing child inside the toolbar throws from
      // ToolbarHomescreenBinding.bind, before tvDetail and the rest are searched.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewCredits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      // Same nested step as the toolbar: LayoutCreditsviewBinding.bind checks the credits layout's
      // own children.
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      id = R.id.viewEdit;
      RelativeLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewPersonalInfo;
      RelativeLayout viewPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonalInfo == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // The progress include is bound the same way, after viewEdit and viewPersonalInfo have been
      // found.
      ProgressbarlayoutBinding binding_viewProgress = ProgressbarlayoutBinding.bind(viewProgress);

      id = R.id.viewborder;
      View viewborder = ViewBindings.findChildViewById(rootView, id);
      if (viewborder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once every view is found, so a root of another
      // type throws a ClassCastException here rather than earlier.
      return new FragmentMoreBinding((RelativeLayout) rootView, rvMore, binding_toolbar, tvDetail,
          tvEmail, tvName, binding_viewCredits, viewEdit, viewPersonalInfo, binding_viewProgress,
          viewborder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
