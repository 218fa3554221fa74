/*
 * Binds layoutadvisoravailability. bind resolves seventeen required descendants in a fixed order,
 * a mix of AppCompatTextViews, plain Views and nested RelativeLayouts, and reuses the root as
 * viewAvailibility. Both inflate overloads end in bind, so every instance passes the same checks.
 * The first absent id stops binding with a NullPointerException carrying that id's resource name,
 * and nothing is constructed in that case. The private constructor takes the root plus eighteen
 * views in bind's argument order, and every public field is final and non-null afterward.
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

public final class LayoutadvisoravailabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView apButtonVideoReading;

  @NonNull
  public final AppCompatTextView btnCall;

  /**
   * The three cross_line views are typed as plain View, so their lookups accept a widget of any
   * class under those ids.
   */
  @NonNull
  public final View crossLineCallrate;

  @NonNull
  public final View crossLineLiverate;

  @NonNull
  public final View crossLineTextrate;

  @NonNull
  public final AppCompatTextView liveChat;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCallDes;

  @NonNull
  public final AppCompatTextView tvLivechat;

  @NonNull
  public final AppCompatTextView tvLivechatDes;

  @NonNull
  public final AppCompatTextView tvTxtDes;

  @NonNull
  public final AppCompatTextView tvTxtorder;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout viewAvailibility;

  /**
   * viewCall, viewLivechat and viewTxtorder are found by id beneath the root and are distinct
   * objects from it, unlike viewAvailibility.
   */
  @NonNull
  public final RelativeLayout viewCall;

  /**
   * viewLine and viewLineCall are plain Views too, so only their ids, not their classes, are
   * checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineCall;

  @NonNull
  public final RelativeLayout viewLivechat;

  @NonNull
  public final RelativeLayout viewTxtorder;

  /**
   * Parameter order must match bind's argument list exactly; many neighbours share a type, so
   * swapping two AppCompatTextViews or two Views would still compile and bind the wrong widget to
   * a field.
   */
  private LayoutadvisoravailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView apButtonVideoReading, @NonNull AppCompatTextView btnCall,
      @NonNull View crossLineCallrate, @NonNull View crossLineLiverate,
      @NonNull View crossLineTextrate, @NonNull AppCompatTextView liveChat,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCallDes,
      @NonNull AppCompatTextView tvLivechat, @NonNull AppCompatTextView tvLivechatDes,
      @NonNull AppCompatTextView tvTxtDes, @NonNull AppCompatTextView tvTxtorder,
      @NonNull RelativeLayout viewAvailibility, @NonNull RelativeLayout viewCall,
      @NonNull View viewLine, @NonNull View viewLineCall, @NonNull RelativeLayout viewLivechat,
      @NonNull RelativeLayout viewTxtorder) {
    this.rootView = rootView;
    this.apButtonVideoReading = apButtonVideoReading;
    this.btnCall = btnCall;
    this.crossLineCallrate = crossLineCallrate;
    this.crossLineLiverate = crossLineLiverate;
    this.crossLineTextrate = crossLineTextrate;
    this.liveChat = liveChat;
    this.tvCall = tvCall;
    this.tvCallDes = tvCallDes;
    this.tvLivechat = tvLivechat;
    this.tvLivechatDes = tvLivechatDes;
    this.tvTxtDes = tvTxtDes;
    this.tvTxtorder = tvTxtorder;
    this.viewAvailibility = viewAvailibility;
    this.viewCall = viewCall;
    this.viewLine = viewLine;
    this.viewLineCall = viewLineCall;
    this.viewLivechat = viewLivechat;
    this.viewTxtorder = viewTxtorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutadvisoravailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams for the root, so its layout
    // attributes take effect only once a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutadvisoravailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attachToParent branch alone decides attachment; true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layoutadvisoravailability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutadvisoravailabilityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing: with both btn_call and
      // view_txtorder absent, the block exits at btn_call and never reaches the later lookup.
      id = R.id.ap_button_video_reading;
      AppCompatTextView apButtonVideoReading = ViewBindings.findChildViewById(rootView, id);
      if (apButtonVideoReading == null) {
        break missingId;
      }

      id = R.id.btn_call;
      AppCompatTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cross_line_callrate;
      View crossLineCallrate = ViewBindings.findChildViewById(rootView, id);
      if (crossLineCallrate == null) {
        break missingId;
      }

      id = R.id.cross_line_liverate;
      View crossLineLiverate = ViewBindings.findChildViewById(rootView, id);
      if (crossLineLiverate == null) {
        break missingId;
      }

      id = R.id.cross_line_textrate;
      View crossLineTextrate = ViewBindings.findChildViewById(rootView, id);
      if (crossLineTextrate == null) {
        break missingId;
      }

      id = R.id.live_chat;
      AppCompatTextView liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_call_des;
      AppCompatTextView tvCallDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDes == null) {
        break missingId;
      }

      id = R.id.tv_livechat;
      AppCompatTextView tvLivechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLivechat == null) {
        break missingId;
      }

      id = R.id.tv_livechat_des;
      AppCompatTextView tvLivechatDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLivechatDes == null) {
        break missingId;
      }

      id = R.id.tv_txt_des;
      AppCompatTextView tvTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtDes == null) {
        break missingId;
      }

      id = R.id.tv_txtorder;
      AppCompatTextView tvTxtorder = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtorder == null) {
        break missingId;
      }

      // The root cast comes after the first twelve lookups and before the nested layouts, so a
      // root that is not a RelativeLayout throws ClassCastException only after those twelve have
      // been found.
      RelativeLayout viewAvailibility = (RelativeLayout) rootView;

      id = R.id.view_call;
      // Typed RelativeLayout; if view_call names a different view class, this assignment throws
      // ClassCastException instead of reporting a missing view.
      RelativeLayout viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_call;
      View viewLineCall = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCall == null) {
        break missingId;
      }

      id = R.id.view_livechat;
      RelativeLayout viewLivechat = ViewBindings.findChildViewById(rootView, id);
      if (viewLivechat == null) {
        break missingId;
      }

      id = R.id.view_txtorder;
      RelativeLayout viewTxtorder = ViewBindings.findChildViewById(rootView, id);
      if (viewTxtorder == null) {
        break missingId;
      }

      // Arguments line up one-for-one with the constructor's parameters; the first argument and
      // viewAvailibility are the same root object.
      return new LayoutadvisoravailabilityBinding((RelativeLayout) rootView, apButtonVideoReading,
          btnCall, crossLineCallrate, crossLineLiverate, crossLineTextrate, liveChat, tvCall,
          tvCallDes, tvLivechat, tvLivechatDes, tvTxtDes, tvTxtorder, viewAvailibility, viewCall,
          viewLine, viewLineCall, viewLivechat, viewTxtorder);
    }
    // getResourceName yields package:id/entry, so a missing view_line makes the message end in
    // ":id/view_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
