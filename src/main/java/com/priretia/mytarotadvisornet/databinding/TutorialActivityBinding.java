/*
 * Binds the tutorial_activity layout, a RelativeLayout root holding a ViewPager, a
 * ViewPagerIndicator from com.itsronald.widget, and two AppCompatTextView controls, fabNext and
 * tvSkip. inflate feeds bind, which finds the four children in a fixed order and reuses the root
 * as mainView. If a child is not found, bind throws a NullPointerException naming the first one.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.itsronald.widget.ViewPagerIndicator;
import com.priretia.mytarotadvisornet.R;

public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView fabNext;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * The vpIndicator view in the layout must be a ViewPagerIndicator, because bind assigns the
   * found view to this type.
   */
  @NonNull
  public final ViewPagerIndicator vpIndicator;

  @NonNull
  public final ViewPager vpTutorial;

  private TutorialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView fabNext, @NonNull RelativeLayout mainView,
      @NonNull AppCompatTextView tvSkip, @NonNull ViewPagerIndicator vpIndicator,
      @NonNull ViewPager vpTutorial) {
    this.rootView = rootView;
    this.fabNext = fabNext;
    this.mainView = mainView;
    this.tvSkip = tvSkip;
    this.vpIndicator = vpIndicator;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. The parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // A break here skips the return and falls through to the throw below.
    missingId: {
      id = R.id.fabNext;
      AppCompatTextView fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      // The cast follows only the fabNext lookup, so a root of the wrong type throws
      // ClassCastException before tvSkip, vpIndicator or vpTutorial are checked.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpIndicator;
      ViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ViewPager vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      return new TutorialActivityBinding((RelativeLayout) rootView, fabNext, mainView, tvSkip,
          vpIndicator, vpTutorial);
    }
    // For example, if vpTutorial is absent, id is R.id.vpTutorial and the message ends with
    // id/vpTutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
