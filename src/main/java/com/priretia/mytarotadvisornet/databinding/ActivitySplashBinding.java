/*
 * Binds the splash layout's root, its get-started button and its quotes text so callers reach them
 * as fields. inflate creates the layout and passes the root to bind. bind looks up the button and
 * the text by id and throws naming the first one absent; otherwise it returns a binding whose
 * mainView is the root itself.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file activity_splash.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final AppCompatTextView tvQuotes;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGetStarted, @NonNull RelativeLayout mainView,
      @NonNull AppCompatTextView tvQuotes) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.mainView = mainView;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached to
    // nothing, so the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      // mainView is not searched for: it is the root view cast, so getRoot and mainView return the
      // same object, and a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.tvQuotes;
      AppCompatTextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, btnGetStarted, mainView,
          tvQuotes);
    }
    // getResourceName turns the id left over from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
