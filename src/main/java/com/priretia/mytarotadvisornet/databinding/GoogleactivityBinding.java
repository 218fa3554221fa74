/*
 * Inflates or wraps a layout whose root is a RelativeLayout and holds one required LoginButton,
 * and returns typed references to both. Both inflate overloads end in bind, which looks the button
 * up by id. bind then either builds the binding through the private constructor or throws, naming
 * the id it could not find. The fields are final, so a binding never changes after bind returns.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file googleactivity.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class GoogleactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginButton loginButtonFacebook;

  private GoogleactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButton loginButtonFacebook) {
    this.rootView = rootView;
    this.loginButtonFacebook = loginButtonFacebook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets parent supply the root's layout params; adding
    // to parent is a separate step, done only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.googleactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginButtonFacebook;
      LoginButton loginButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonFacebook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new GoogleactivityBinding((RelativeLayout) rootView, loginButtonFacebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
