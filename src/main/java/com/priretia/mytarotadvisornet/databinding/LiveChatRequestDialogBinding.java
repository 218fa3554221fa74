/*
 * Binds the live_chat_request_dialog layout, a RelativeLayout root holding two circular image
 * views and a text view, to typed fields. inflate builds the tree and passes it to bind, which
 * finds the three children by id in order and throws on the first one missing, so a constructed
 * binding always has all three set.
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

import com.priretia.mytarotadvisornet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveChatRequestDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView btnAcceptcall;

  @NonNull
  public final CircleImageView btnRejectcall;

  @NonNull
  public final AppCompatTextView tvClientname;

  private LiveChatRequestDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView btnAcceptcall, @NonNull CircleImageView btnRejectcall,
      @NonNull AppCompatTextView tvClientname) {
    this.rootView = rootView;
    this.btnAcceptcall = btnAcceptcall;
    this.btnRejectcall = btnRejectcall;
    this.tvClientname = tvClientname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatRequestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_chat_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatRequestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies the missing child; for
    // instance a missing tv_clientname leaves id equal to R.id.tv_clientname.
    missingId: {
      id = R.id.btn_acceptcall;
      CircleImageView btnAcceptcall = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptcall == null) {
        break missingId;
      }

      id = R.id.btn_rejectcall;
      CircleImageView btnRejectcall = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectcall == null) {
        break missingId;
      }

      id = R.id.tv_clientname;
      AppCompatTextView tvClientname = ViewBindings.findChildViewById(rootView, id);
      if (tvClientname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new LiveChatRequestDialogBinding((RelativeLayout) rootView, btnAcceptcall,
          btnRejectcall, tvClientname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
