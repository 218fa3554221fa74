/*
 * Gives typed access to the txtchat_dialog layout: a RelativeLayout root with a Button and two
 * TextViews. Creation goes through inflate, which builds the tree and calls bind, or through bind
 * alone for a tree already inflated. Either way each of the three children is checked before the
 * holder is built, and the holder keeps references only, adding no listeners or text.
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

public final class TxtchatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTxtmequestion;

  @NonNull
  public final TextView textviewBusy;

  @NonNull
  public final TextView textviewCancel;

  private TxtchatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTxtmequestion, @NonNull TextView textviewBusy,
      @NonNull TextView textviewCancel) {
    this.rootView = rootView;
    this.btnTxtmequestion = btnTxtmequestion;
    this.textviewBusy = textviewBusy;
    this.textviewCancel = textviewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtchatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtchatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.txtchat_dialog, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent before bind runs; bind works on the
      // attached or detached tree alike.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtchatDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // If btn_txtmequestion is missing, the later two ids are never searched and the exception
      // names btn_txtmequestion.
      id = R.id.btn_txtmequestion;
      Button btnTxtmequestion = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtmequestion == null) {
        break missingId;
      }

      id = R.id.textview_busy;
      TextView textviewBusy = ViewBindings.findChildViewById(rootView, id);
      if (textviewBusy == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancel == null) {
        break missingId;
      }

      return new TxtchatDialogBinding((RelativeLayout) rootView, btnTxtmequestion, textviewBusy,
          textviewCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
