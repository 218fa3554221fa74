/*
 * Binds the activity_tag layout's back icon, a progress include, cancel and done texts, a question
 * text, the done container and a CustomViewPager. bind looks up each view by id in a fixed order
 * and wraps the progress include in ProgressbarlayoutBinding. It then either returns all seven as
 * final fields or throws naming the first missing id. The two inflate overloads only create the
 * layout and hand its root to bind, so a binding never exists with a view absent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.utils.CustomViewPager;

/**
 * A view binding class for the layout file activity_tag.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding: the progress bar's own views are reached through the fields of pBar, not
   * through this class.
   */
  @NonNull
  public final ProgressbarlayoutBinding pBar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final RelativeLayout viewDone;

  /**
   * The lookup returns this view already typed as CustomViewPager, so the view with this id is
   * expected to be that class or a subclass.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private ActivityTagBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressbarlayoutBinding pBar, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDone, @NonNull AppCompatTextView tvQuestion,
      @NonNull RelativeLayout viewDone, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pBar = pBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvQuestion = tvQuestion;
    this.viewDone = viewDone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the parent, when given, only supplies layout
    // parameters, and the adding happens below.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pBar;
      View pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }
      // The pBar include is bound as soon as it is found, so a ProgressbarlayoutBinding failure
      // surfaces before tvCancel and the later views are searched.
      ProgressbarlayoutBinding binding_pBar = ProgressbarlayoutBinding.bind(pBar);

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.viewDone;
      RelativeLayout viewDone = ViewBindings.findChildViewById(rootView, id);
      if (viewDone == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTagBinding((RelativeLayout) rootView, ivBack, binding_pBar, tvCancel,
          tvDone, tvQuestion, viewDone, viewPager);
    }
    // For example, if viewDone were absent, id would still hold R.id.viewDone when the block is
    // left, and the message would carry that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
