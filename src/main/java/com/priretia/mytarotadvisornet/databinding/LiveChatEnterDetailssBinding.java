/*
 * Binds the views of the live_chat_enter_detailss layout to typed fields. inflate builds the view
 * tree from that layout and hands it to bind, which looks up each required child by resource id
 * and passes them all to the private constructor. bind stops at the first child it cannot find and
 * throws, so an instance only exists with every field set. The root LinearLayout is exposed twice,
 * through getRoot and through viewMain, and because the fields are final a binding always reflects
 * the one tree it was made from.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LiveChatEnterDetailssBinding implements ViewBinding {
  /**
   * Same object as viewMain; reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatTextView tvIns;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout viewMain;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null here.
   */
  private LiveChatEnterDetailssBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button buttonSubmit, @NonNull TextView detail, @NonNull TextView dobLabel,
      @NonNull LinearLayout dobLayout, @NonNull EditText etDob, @NonNull EditText etName,
      @NonNull ImageView ivCancel, @NonNull TextView msgTxt, @NonNull TextView nameLabel,
      @NonNull LinearLayout nameLayout, @NonNull AppCompatTextView tvIns,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.buttonSubmit = buttonSubmit;
    this.detail = detail;
    this.dobLabel = dobLabel;
    this.dobLayout = dobLayout;
    this.etDob = etDob;
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.msgTxt = msgTxt;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.tvIns = tvIns;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatEnterDetailssBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatEnterDetailssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater only uses parent to build the root's
    // layout params; the add itself is done below.
    View root = inflater.inflate(R.layout.live_chat_enter_detailss, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatEnterDetailssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing; lookups run in field order and only the first missing one
    // is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.dob_label;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.dob_layout;
      LinearLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tvIns;
      AppCompatTextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      // Taken from rootView instead of a child lookup, so id is left unchanged; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout viewMain = (LinearLayout) rootView;

      return new LiveChatEnterDetailssBinding((LinearLayout) rootView, btnCancel, buttonSubmit,
          detail, dobLabel, dobLayout, etDob, etName, ivCancel, msgTxt, nameLabel, nameLayout,
          tvIns, viewMain);
    }
    // For example, if et_name were absent, id would still hold R.id.et_name and the message would
    // end with that view's resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
