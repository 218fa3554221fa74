/*
 * Binds the mobilevalidity_view layout to typed fields: a row of six digit entry fields, a timer,
 * several action text views and two layouts. The root RelativeLayout serves both as getRoot and as
 * mobilevalidityview. inflate passes the new view to bind, which takes the root first, then looks
 * up each child in field order and throws, naming the first absent ID. Callers reach the six digit
 * fields one by one, since the binding holds no array or list of them.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class MobilevalidityViewBinding implements ViewBinding {
  /**
   * The same object as mobilevalidityview, because bind assigns both from the root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mobilevalidityview;

  /**
   * The digit fields are separate references numbered 1 to 6 after their IDs; code that walks them
   * in sequence must list them itself.
   */
  @NonNull
  public final EditText otpVerificationEtDigit1;

  @NonNull
  public final EditText otpVerificationEtDigit2;

  @NonNull
  public final EditText otpVerificationEtDigit3;

  @NonNull
  public final EditText otpVerificationEtDigit4;

  @NonNull
  public final EditText otpVerificationEtDigit5;

  @NonNull
  public final EditText otpVerificationEtDigit6;

  /**
   * Only a reference to the view; any timer text shown in it is set by callers.
   */
  @NonNull
  public final TextView otpVerificationTvTimer;

  @NonNull
  public final TextView tvContinueEmail;

  @NonNull
  public final TextView tvMobilevalidatehead;

  @NonNull
  public final TextView tvNocode;

  @NonNull
  public final RelativeLayout viewNextMobilevalidate;

  /**
   * Unlike the other containers here, viewcode is a LinearLayout, so layout params set on its
   * children must be of the LinearLayout kind.
   */
  @NonNull
  public final LinearLayout viewcode;

  /**
   * The six digit parameters share one type, so swapping two arguments here or in bind would still
   * compile but silently swap the fields.
   */
  private MobilevalidityViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mobilevalidityview, @NonNull EditText otpVerificationEtDigit1,
      @NonNull EditText otpVerificationEtDigit2, @NonNull EditText otpVerificationEtDigit3,
      @NonNull EditText otpVerificationEtDigit4, @NonNull EditText otpVerificationEtDigit5,
      @NonNull EditText otpVerificationEtDigit6, @NonNull TextView otpVerificationTvTimer,
      @NonNull TextView tvContinueEmail, @NonNull TextView tvMobilevalidatehead,
      @NonNull TextView tvNocode, @NonNull RelativeLayout viewNextMobilevalidate,
      @NonNull LinearLayout viewcode) {
    this.rootView = rootView;
    this.mobilevalidityview = mobilevalidityview;
    this.otpVerificationEtDigit1 = otpVerificationEtDigit1;
    this.otpVerificationEtDigit2 = otpVerificationEtDigit2;
    this.otpVerificationEtDigit3 = otpVerificationEtDigit3;
    this.otpVerificationEtDigit4 = otpVerificationEtDigit4;
    this.otpVerificationEtDigit5 = otpVerificationEtDigit5;
    this.otpVerificationEtDigit6 = otpVerificationEtDigit6;
    this.otpVerificationTvTimer = otpVerificationTvTimer;
    this.tvContinueEmail = tvContinueEmail;
    this.tvMobilevalidatehead = tvMobilevalidatehead;
    this.tvNocode = tvNocode;
    this.viewNextMobilevalidate = viewNextMobilevalidate;
    this.viewcode = viewcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilevalidityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params, leaving the caller to supply params when
    // it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilevalidityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the inflated layout rather than
    // parent.
    View root = inflater.inflate(R.layout.mobilevalidity_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilevalidityViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is unassigned when the block starts, yet Java accepts its use after the block because
    // every break comes after an assignment to it.
    missingId: {
      // The cast comes before any ID is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout mobilevalidityview = (RelativeLayout) rootView;

      // Example: if digit fields 1 to 3 exist but digit field 4 does not, id still holds
      // R.id.otpVerification_etDigit4 at the break, and the message names that field.
      id = R.id.otpVerification_etDigit1;
      EditText otpVerificationEtDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit1 == null) {
        break missingId;
      }

      id = R.id.otpVerification_etDigit2;
      EditText otpVerificationEtDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit2 == null) {
        break missingId;
      }

      id = R.id.otpVerification_etDigit3;
      EditText otpVerificationEtDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit3 == null) {
        break missingId;
      }

      id = R.id.otpVerification_etDigit4;
      EditText otpVerificationEtDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit4 == null) {
        break missingId;
      }

      id = R.id.otpVerification_etDigit5;
      EditText otpVerificationEtDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit5 == null) {
        break missingId;
      }

      id = R.id.otpVerification_etDigit6;
      EditText otpVerificationEtDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationEtDigit6 == null) {
        break missingId;
      }

      id = R.id.otpVerification_tvTimer;
      TextView otpVerificationTvTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpVerificationTvTimer == null) {
        break missingId;
      }

      id = R.id.tv_continue_email;
      TextView tvContinueEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobilevalidatehead;
      TextView tvMobilevalidatehead = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilevalidatehead == null) {
        break missingId;
      }

      id = R.id.tv_nocode;
      TextView tvNocode = ViewBindings.findChildViewById(rootView, id);
      if (tvNocode == null) {
        break missingId;
      }

      id = R.id.view_next_mobilevalidate;
      // The declared type must match the layout element; a view of another class with this ID
      // would throw ClassCastException on assignment rather than take the null path.
      RelativeLayout viewNextMobilevalidate = ViewBindings.findChildViewById(rootView, id);
      if (viewNextMobilevalidate == null) {
        break missingId;
      }

      id = R.id.viewcode;
      LinearLayout viewcode = ViewBindings.findChildViewById(rootView, id);
      if (viewcode == null) {
        break missingId;
      }

      // All fourteen arguments are non-null here, and they must stay in the constructor's
      // parameter order.
      return new MobilevalidityViewBinding((RelativeLayout) rootView, mobilevalidityview,
          otpVerificationEtDigit1, otpVerificationEtDigit2, otpVerificationEtDigit3,
          otpVerificationEtDigit4, otpVerificationEtDigit5, otpVerificationEtDigit6,
          otpVerificationTvTimer, tvContinueEmail, tvMobilevalidatehead, tvNocode,
          viewNextMobilevalidate, viewcode);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull contract, so no caller ever gets a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
