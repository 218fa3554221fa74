/*
 * Binds the views of the login_activity layout to typed fields so a screen can reach them without
 * looking each one up again. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves all 25 children by resource id in a fixed order and builds the binding only when every
 * one is found. The first absent id ends the search with a NullPointerException that names it. The
 * root must be a ConstraintLayout, and all fields are final, so one instance stays tied to one
 * inflated tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.priretia.mytarotadvisornet.R;

/**
 * Holds the root plus one reference per required child; instances come only from bind, because the
 * constructor is private.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivfb;

  @NonNull
  public final ImageView ivmail;

  @NonNull
  public final RelativeLayout legacyLogin;

  @NonNull
  public final TextView legacytxt;

  /**
   * Typed as the Facebook SDK login widget, so the element with id login_button_facebook must be
   * that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LoginButton loginButtonFacebook;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvFreeDes;

  @NonNull
  public final AppCompatTextView tvFreeaccount;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvThanyou;

  @NonNull
  public final TextView txt;

  @NonNull
  public final RelativeLayout viewEmail;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast; the same holds
   * for viewSpacer.
   */
  @NonNull
  public final View viewEndLine;

  @NonNull
  public final RelativeLayout viewFacebook;

  @NonNull
  public final RelativeLayout viewGoogle;

  @NonNull
  public final RelativeLayout viewPhone;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final LinearLayout viewother;

  /**
   * Stores references that bind has already checked for null. Arguments are positional, so
   * swapping two of the same type, such as two RelativeLayouts, would silently bind the wrong
   * views.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnEmail,
      @NonNull AppCompatTextView btnFacebook, @NonNull AppCompatTextView btnGoogle,
      @NonNull AppCompatTextView btnPhone, @NonNull ImageView ivGoogle, @NonNull ImageView ivLogo,
      @NonNull ImageView ivfb, @NonNull ImageView ivmail, @NonNull RelativeLayout legacyLogin,
      @NonNull TextView legacytxt, @NonNull LoginButton loginButtonFacebook,
      @NonNull TextView loginTxt, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvFreeDes, @NonNull AppCompatTextView tvFreeaccount,
      @NonNull AppCompatTextView tvHello, @NonNull AppCompatTextView tvThanyou, @NonNull TextView txt,
      @NonNull RelativeLayout viewEmail, @NonNull View viewEndLine,
      @NonNull RelativeLayout viewFacebook, @NonNull RelativeLayout viewGoogle,
      @NonNull RelativeLayout viewPhone, @NonNull View viewSpacer, @NonNull LinearLayout viewother) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.ivGoogle = ivGoogle;
    this.ivLogo = ivLogo;
    this.ivfb = ivfb;
    this.ivmail = ivmail;
    this.legacyLogin = legacyLogin;
    this.legacytxt = legacytxt;
    this.loginButtonFacebook = loginButtonFacebook;
    this.loginTxt = loginTxt;
    this.tvAgree = tvAgree;
    this.tvFreeDes = tvFreeDes;
    this.tvFreeaccount = tvFreeaccount;
    this.tvHello = tvHello;
    this.tvThanyou = tvThanyou;
    this.txt = txt;
    this.viewEmail = viewEmail;
    this.viewEndLine = viewEndLine;
    this.viewFacebook = viewFacebook;
    this.viewGoogle = viewGoogle;
    this.viewPhone = viewPhone;
    this.viewSpacer = viewSpacer;
    this.viewother = viewother;
  }

  /**
   * Returns the exact view handed to bind, which is the tree the caller sets as content or adds to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are not applied until the
   * view is attached somewhere.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, and the root is added to it only when attachToParent is
   * true. A true flag with a null parent fails at addView, so that case needs a parent.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, including one inflated elsewhere. Every listed
   * id must resolve, so a view absent from one layout variant makes the whole call fail.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    // A successful lookup falls through to the next one and finally to the return; a break skips
    // the return and leaves id set to the resource that failed. Example: if ivLogo is absent, the
    // five lookups before it pass, id holds R.id.ivLogo, and the message names that id.
    missingId: {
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // An underscored id maps to a camel-cased local and field here, and again at login_txt.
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

      id = R.id.tvFreeDes;
      AppCompatTextView tvFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDes == null) {
        break missingId;
      }

      id = R.id.tvFreeaccount;
      AppCompatTextView tvFreeaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeaccount == null) {
        break missingId;
      }

      id = R.id.tvHello;
      AppCompatTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvThanyou;
      AppCompatTextView tvThanyou = ViewBindings.findChildViewById(rootView, id);
      if (tvThanyou == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      RelativeLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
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

      id = R.id.viewSpacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      id = R.id.viewother;
      LinearLayout viewother = ViewBindings.findChildViewById(rootView, id);
      if (viewother == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, after all 25 lookups have passed.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnEmail, btnFacebook, btnGoogle,
          btnPhone, ivGoogle, ivLogo, ivfb, ivmail, legacyLogin, legacytxt, loginButtonFacebook,
          loginTxt, tvAgree, tvFreeDes, tvFreeaccount, tvHello, tvThanyou, txt, viewEmail,
          viewEndLine, viewFacebook, viewGoogle, viewPhone, viewSpacer, viewother);
    }
    // Reached only through a break. It turns the int id back into its full resource name so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
