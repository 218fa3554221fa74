/*
 * Binds the views of the logindialog layout to typed fields, with a LinearLayout as the root.
 * inflate loads the layout and hands its root to bind, or bind can be called on a root inflated
 * elsewhere; either way the binding exists only if all 20 child ids resolve. Many ids match those
 * in LoginActivityBinding, but each class searches only its own tree. A missing child or a root of
 * another type stops construction with an exception instead of leaving a field null.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.priretia.mytarotadvisornet.R;

/**
 * Every field is final and non-null, so code holding an instance can use any view without a null
 * check.
 */
public final class LogindialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an AppCompatImageView, unlike ivGoogle, ivfb and ivmail, which are plain ImageViews;
   * the layout element must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnDismiss;

  @NonNull
  public final AppCompatTextView btnEmail;

  @NonNull
  public final AppCompatTextView btnFacebook;

  @NonNull
  public final AppCompatTextView btnGoogle;

  @NonNull
  public final AppCompatTextView btnPhone;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final ImageView ivfb;

  @NonNull
  public final ImageView ivmail;

  @NonNull
  public final RelativeLayout legacyLogin;

  @NonNull
  public final TextView legacytxt;

  /**
   * Same Facebook SDK widget type as in the login screen binding, so the logindialog element with
   * this id must declare that class.
   */
  @NonNull
  public final LoginButton loginButtonFacebook;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RelativeLayout viewEmail;

  @NonNull
  public final RelativeLayout viewFacebook;

  @NonNull
  public final RelativeLayout viewGoogle;

  @NonNull
  public final RelativeLayout viewPhone;

  @NonNull
  public final LinearLayout viewother;

  /**
   * Reachable only from bind, which passes every child after its null check. The argument order
   * must line up with the field order, since several arguments share a type.
   */
  private LogindialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnDismiss, @NonNull AppCompatTextView btnEmail,
      @NonNull AppCompatTextView btnFacebook, @NonNull AppCompatTextView btnGoogle,
      @NonNull AppCompatTextView btnPhone, @NonNull ImageView ivGoogle,
      @NonNull AppCompatImageView ivHeader, @NonNull ImageView ivfb, @NonNull ImageView ivmail,
      @NonNull RelativeLayout legacyLogin, @NonNull TextView legacytxt,
      @NonNull LoginButton loginButtonFacebook, @NonNull TextView loginTxt,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvDesc,
      @NonNull RelativeLayout viewEmail, @NonNull RelativeLayout viewFacebook,
      @NonNull RelativeLayout viewGoogle, @NonNull RelativeLayout viewPhone,
      @NonNull LinearLayout viewother) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.ivGoogle = ivGoogle;
    this.ivHeader = ivHeader;
    this.ivfb = ivfb;
    this.ivmail = ivmail;
    this.legacyLogin = legacyLogin;
    this.legacytxt = legacytxt;
    this.loginButtonFacebook = loginButtonFacebook;
    this.loginTxt = loginTxt;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.viewEmail = viewEmail;
    this.viewFacebook = viewFacebook;
    this.viewGoogle = viewGoogle;
    this.viewPhone = viewPhone;
    this.viewother = viewother;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, so callers get the narrower type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so root layout params from the XML
   * stay unapplied until the view is placed in a parent.
   */
  @NonNull
  public static LogindialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView rather
   * than by the inflater.
   */
  @NonNull
  public static LogindialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the dialog root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.logindialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 20 ids in the order shown; the return runs only after the last one, viewother, is
   * found.
   */
  @NonNull
  public static LogindialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    // Any break jumps past the return with id still holding the failing resource. Example: if
    // tvDesc is absent, the fourteen lookups before it pass and the exception names tvDesc.
    missingId: {
      id = R.id.btnDismiss;
      AppCompatImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      AppCompatTextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      AppCompatTextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      AppCompatTextView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      AppCompatTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivfb;
      ImageView ivfb = ViewBindings.findChildViewById(rootView, id);
      if (ivfb == null) {
        break missingId;
      }

      id = R.id.ivmail;
      ImageView ivmail = ViewBindings.findChildViewById(rootView, id);
      if (ivmail == null) {
        break missingId;
      }

      id = R.id.legacyLogin;
      RelativeLayout legacyLogin = ViewBindings.findChildViewById(rootView, id);
      if (legacyLogin == null) {
        break missingId;
      }

      id = R.id.legacytxt;
      TextView legacytxt = ViewBindings.findChildViewById(rootView, id);
      if (legacytxt == null) {
        break missingId;
      }

      id = R.id.login_button_facebook;
      LoginButton loginButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonFacebook == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      RelativeLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewFacebook;
      RelativeLayout viewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (viewFacebook == null) {
        break missingId;
      }

      id = R.id.viewGoogle;
      RelativeLayout viewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogle == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      RelativeLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.viewother;
      LinearLayout viewother = ViewBindings.findChildViewById(rootView, id);
      if (viewother == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup succeeds, so a root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new LogindialogBinding((LinearLayout) rootView, btnDismiss, btnEmail, btnFacebook,
          btnGoogle, btnPhone, ivGoogle, ivHeader, ivfb, ivmail, legacyLogin, legacytxt,
          loginButtonFacebook, loginTxt, tvAgree, tvDesc, viewEmail, viewFacebook, viewGoogle,
          viewPhone, viewother);
    }
    // Runs only after a break. It resolves the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
