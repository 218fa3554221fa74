/*
 * Binds the admin_layout_dialog layout: one button and two text views under a RelativeLayout root.
 * inflate creates the tree and delegates to bind. bind resolves the three views by id, stops at
 * the first one missing, and otherwise passes them with the cast root to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdminLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView livechatrequestTextview;

  @NonNull
  public final TextView liverequestTextview;

  private AdminLayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConnect,
      @NonNull TextView livechatrequestTextview, @NonNull TextView liverequestTextview) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.livechatrequestTextview = livechatrequestTextview;
    this.liverequestTextview = liverequestTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.admin_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminLayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the first view not found in the
    // order button, live chat text, live request text.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.livechatrequest_textview;
      TextView livechatrequestTextview = ViewBindings.findChildViewById(rootView, id);
      if (livechatrequestTextview == null) {
        break missingId;
      }

      id = R.id.liverequest_textview;
      TextView liverequestTextview = ViewBindings.findChildViewById(rootView, id);
      if (liverequestTextview == null) {
        break missingId;
      }

      // The cast root must be a RelativeLayout, or ClassCastException is thrown after the lookups.
      return new AdminLayoutDialogBinding((RelativeLayout) rootView, btnConnect,
          livechatrequestTextview, liverequestTextview);
    }
    // The resource name of the failed id, not its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
