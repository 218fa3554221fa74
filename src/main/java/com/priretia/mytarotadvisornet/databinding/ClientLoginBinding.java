/*
 * Binds the client_login layout, whose root is a RelativeLayout, to typed final references for
 * that root and each child view looked up by id. The two inflate overloads funnel into bind, which
 * is the only caller of the private constructor. bind looks up the children one after another and
 * exits to a single error path on the first one it cannot find. That path turns the id into its
 * resource name and throws a NullPointerException, so a successful return means every field is
 * set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ClientLoginBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot. Unlike the public child fields, it is not
   * found by id but is the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final TextView checkinboxTextview;

  @NonNull
  public final TextView checkinboxdetailTextview;

  @NonNull
  public final TextView emailTextview;

  @NonNull
  public final Button forgotButtonLogin;

  /**
   * Declared as a plain EditText, while loginEtPassword below is an AppCompatEditText. The bound
   * view must be an instance of the declared class, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText forgotEtName;

  @NonNull
  public final RelativeLayout forgotView;

  @NonNull
  public final TextView forgotemailTextview;

  @NonNull
  public final ImageView forgotmailicon;

  @NonNull
  public final Button gobackButtonLogin;

  @NonNull
  public final TextView linkForgotPassword;

  @NonNull
  public final Button loginButtonLogin;

  @NonNull
  public final EditText loginEtName;

  @NonNull
  public final AppCompatEditText loginEtPassword;

  @NonNull
  public final TextView loginHead;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView passwordTextview;

  @NonNull
  public final RelativeLayout successView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout viewLogin;

  @NonNull
  public final TextView youremailTextview;

  /**
   * Stores every argument without validation. Because it is private, each instance has gone
   * through bind's null checks first.
   */
  private ClientLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSkip,
      @NonNull TextView checkinboxTextview, @NonNull TextView checkinboxdetailTextview,
      @NonNull TextView emailTextview, @NonNull Button forgotButtonLogin,
      @NonNull EditText forgotEtName, @NonNull RelativeLayout forgotView,
      @NonNull TextView forgotemailTextview, @NonNull ImageView forgotmailicon,
      @NonNull Button gobackButtonLogin, @NonNull TextView linkForgotPassword,
      @NonNull Button loginButtonLogin, @NonNull EditText loginEtName,
      @NonNull AppCompatEditText loginEtPassword, @NonNull TextView loginHead,
      @NonNull RelativeLayout loginView, @NonNull ImageView logo, @NonNull RelativeLayout mainView,
      @NonNull TextView passwordTextview, @NonNull RelativeLayout successView,
      @NonNull ImageView userImage, @NonNull LinearLayout viewLogin,
      @NonNull TextView youremailTextview) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.checkinboxTextview = checkinboxTextview;
    this.checkinboxdetailTextview = checkinboxdetailTextview;
    this.emailTextview = emailTextview;
    this.forgotButtonLogin = forgotButtonLogin;
    this.forgotEtName = forgotEtName;
    this.forgotView = forgotView;
    this.forgotemailTextview = forgotemailTextview;
    this.forgotmailicon = forgotmailicon;
    this.gobackButtonLogin = gobackButtonLogin;
    this.linkForgotPassword = linkForgotPassword;
    this.loginButtonLogin = loginButtonLogin;
    this.loginEtName = loginEtName;
    this.loginEtPassword = loginEtPassword;
    this.loginHead = loginHead;
    this.loginView = loginView;
    this.logo = logo;
    this.mainView = mainView;
    this.passwordTextview = passwordTextview;
    this.successView = successView;
    this.userImage = userImage;
    this.viewLogin = viewLogin;
    this.youremailTextview = youremailTextview;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root comes back detached and without layout
   * parameters from a container, and the caller adds it wherever it belongs.
   */
  @NonNull
  public static ClientLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with a null parent, the addView call throws.
   */
  @NonNull
  public static ClientLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, and bind receives the view whose children it must find.
    View root = inflater.inflate(R.layout.client_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself, so it can wrap a view that was inflated elsewhere from the same
   * layout.
   */
  @NonNull
  public static ClientLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the chat-bubble binding, this one checks no root alias first: every field except
      // rootView comes from a child lookup.
      id = R.id.btn_skip;
      // A null result means no view with this id was found under rootView. The break skips all
      // later lookups, leaving id set to this entry.
      ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.checkinbox_textview;
      TextView checkinboxTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkinboxTextview == null) {
        break missingId;
      }

      id = R.id.checkinboxdetail_textview;
      TextView checkinboxdetailTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkinboxdetailTextview == null) {
        break missingId;
      }

      id = R.id.email_textview;
      TextView emailTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailTextview == null) {
        break missingId;
      }

      id = R.id.forgot_button_login;
      Button forgotButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotButtonLogin == null) {
        break missingId;
      }

      id = R.id.forgot_et_name;
      EditText forgotEtName = ViewBindings.findChildViewById(rootView, id);
      if (forgotEtName == null) {
        break missingId;
      }

      id = R.id.forgot_view;
      RelativeLayout forgotView = ViewBindings.findChildViewById(rootView, id);
      if (forgotView == null) {
        break missingId;
      }

      id = R.id.forgotemail_textview;
      TextView forgotemailTextview = ViewBindings.findChildViewById(rootView, id);
      if (forgotemailTextview == null) {
        break missingId;
      }

      id = R.id.forgotmailicon;
      ImageView forgotmailicon = ViewBindings.findChildViewById(rootView, id);
      if (forgotmailicon == null) {
        break missingId;
      }

      id = R.id.goback_button_login;
      Button gobackButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (gobackButtonLogin == null) {
        break missingId;
      }

      id = R.id.link_forgot_password;
      TextView linkForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (linkForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_button_login;
      Button loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLogin == null) {
        break missingId;
      }

      id = R.id.login_et_name;
      EditText loginEtName = ViewBindings.findChildViewById(rootView, id);
      if (loginEtName == null) {
        break missingId;
      }

      id = R.id.login_et_password;
      AppCompatEditText loginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPassword == null) {
        break missingId;
      }

      id = R.id.login_head;
      TextView loginHead = ViewBindings.findChildViewById(rootView, id);
      if (loginHead == null) {
        break missingId;
      }

      id = R.id.login_view;
      RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_view;
      RelativeLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.password_textview;
      TextView passwordTextview = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextview == null) {
        break missingId;
      }

      id = R.id.success_view;
      RelativeLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.view_login;
      LinearLayout viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.youremail_textview;
      TextView youremailTextview = ViewBindings.findChildViewById(rootView, id);
      if (youremailTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all lookups have succeeded. A root of another
      // type therefore fails with ClassCastException here, and only when no child is missing,
      // since a missing child throws first.
      return new ClientLoginBinding((RelativeLayout) rootView, btnSkip, checkinboxTextview,
          checkinboxdetailTextview, emailTextview, forgotButtonLogin, forgotEtName, forgotView,
          forgotemailTextview, forgotmailicon, gobackButtonLogin, linkForgotPassword,
          loginButtonLogin, loginEtName, loginEtPassword, loginHead, loginView, logo, mainView,
          passwordTextview, successView, userImage, viewLogin, youremailTextview);
    }
    // Reports only the first absent id in lookup order. If btn_skip and logo are both missing, the
    // message names btn_skip, and logo surfaces after that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
