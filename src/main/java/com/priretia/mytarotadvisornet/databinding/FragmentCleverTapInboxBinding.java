/*
 * Binds the inbox screen layout, holding its progress bar, spacer image, web view and included
 * toolbar as typed fields. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by id and wraps the toolbar's included layout in its own binding. It
 * constructs the object only when every lookup succeeded; otherwise it throws with the missing
 * view's resource name.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class FragmentCleverTapInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding of the included toolbar layout rather than a view; toolbar widgets are reached through
   * it.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final ImageView viewSpacer;

  @NonNull
  public final WebView wbHoroscope;

  private FragmentCleverTapInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull ImageView viewSpacer, @NonNull WebView wbHoroscope) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewSpacer = viewSpacer;
    this.wbHoroscope = wbHoroscope;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleverTapInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleverTapInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here. Adding to it happens in the next
    // step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_clever_tap_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleverTapInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar before the remaining lookups means a view missing inside the toolbar
      // layout is reported before viewSpacer or wbHoroscope are checked.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.viewSpacer;
      ImageView viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      id = R.id.wbHoroscope;
      WebView wbHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (wbHoroscope == null) {
        break missingId;
      }

      return new FragmentCleverTapInboxBinding((RelativeLayout) rootView, progressBar,
          binding_toolbar, viewSpacer, wbHoroscope);
    }
    // id holds the last id assigned before the break, so the message names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
