/*
 * Ties the welcome_screen layout to typed fields, including a nested ToolbarHomescreenBinding for
 * the toolbar view. inflate builds the tree and passes its root to bind, which finds the required
 * children by id and wraps the toolbar view in its own binding. bind then hands everything to the
 * private constructor. The root serves both as getRoot and as videosentactivityBg.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class WelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAcknowledge;

  @NonNull
  public final ImageFilterButton ivSpace;

  @NonNull
  public final ToolbarHomescreenBinding toolBar;

  @NonNull
  public final RelativeLayout videosentactivityBg;

  @NonNull
  public final TextView welcomeMsg;

  private WelcomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAcknowledge,
      @NonNull ImageFilterButton ivSpace, @NonNull ToolbarHomescreenBinding toolBar,
      @NonNull RelativeLayout videosentactivityBg, @NonNull TextView welcomeMsg) {
    this.rootView = rootView;
    this.btnAcknowledge = btnAcknowledge;
    this.ivSpace = ivSpace;
    this.toolBar = toolBar;
    this.videosentactivityBg = videosentactivityBg;
    this.welcomeMsg = welcomeMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than parent, so bind gets the right tree;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_acknowledge;
      Button btnAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageFilterButton ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar view is bound by its own class, and any exception from that call propagates
      // from here uncaught rather than through this block's missing-id message.
      ToolbarHomescreenBinding binding_toolBar = ToolbarHomescreenBinding.bind(toolBar);

      // No lookup is made for this field: the root is reused as it is, so no id is checked and no
      // missing-id message can name it.
      RelativeLayout videosentactivityBg = (RelativeLayout) rootView;

      id = R.id.welcome_msg;
      TextView welcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the earlier cast throws ClassCastException
      // before welcome_msg is ever looked up.
      return new WelcomeScreenBinding((RelativeLayout) rootView, btnAcknowledge, ivSpace,
          binding_toolBar, videosentactivityBg, welcomeMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
