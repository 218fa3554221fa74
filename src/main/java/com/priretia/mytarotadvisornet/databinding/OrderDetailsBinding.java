/*
 * Wraps the order_details layout so callers reach its views through typed, final fields instead of
 * repeated lookups. The entry point is one of the two inflate methods or bind, and both inflate
 * paths end in bind. bind finds twenty-one required descendants of the root in a fixed order and
 * passes them, with the root, to the private constructor. If any descendant cannot be found,
 * construction stops with a NullPointerException naming that id, so a returned binding never holds
 * a null field. The root must be a RelativeLayout, and getRoot hands back that same view.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reached through getRoot; every public field
   * below is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are final and assigned once in the constructor, so they keep pointing at
   * the views bind found for the life of this object.
   */
  @NonNull
  public final LinearLayout apFaqLayout;

  @NonNull
  public final ImageView apLineReview;

  @NonNull
  public final SimpleRatingBar apRatingbar;

  @NonNull
  public final Button btnPic;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final Button buttonClientMessageSubmit;

  @NonNull
  public final RelativeLayout clientRelativeLayout;

  @NonNull
  public final CircleImageView clientSendMeesageProfilePic;

  @NonNull
  public final TextView clientSendMessageAdvisorDescription;

  @NonNull
  public final TextView clientSendMessageAdvisorName;

  @NonNull
  public final TextView clientSendMessageInstruction;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView creditsDiscount;

  @NonNull
  public final RelativeLayout creditsdetail;

  @NonNull
  public final TextView levelselect;

  @NonNull
  public final RelativeLayout optionsview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textviewFaq;

  @NonNull
  public final TextView textviewSelectedcreditsdetail;

  @NonNull
  public final LinearLayout upparLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private OrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout apFaqLayout,
      @NonNull ImageView apLineReview, @NonNull SimpleRatingBar apRatingbar, @NonNull Button btnPic,
      @NonNull Button btnVideo, @NonNull Button buttonClientMessageSubmit,
      @NonNull RelativeLayout clientRelativeLayout,
      @NonNull CircleImageView clientSendMeesageProfilePic,
      @NonNull TextView clientSendMessageAdvisorDescription,
      @NonNull TextView clientSendMessageAdvisorName, @NonNull TextView clientSendMessageInstruction,
      @NonNull ImageView coin, @NonNull TextView credits, @NonNull TextView creditsDiscount,
      @NonNull RelativeLayout creditsdetail, @NonNull TextView levelselect,
      @NonNull RelativeLayout optionsview, @NonNull ScrollView scrollView,
      @NonNull TextView textviewFaq, @NonNull TextView textviewSelectedcreditsdetail,
      @NonNull LinearLayout upparLayout) {
    this.rootView = rootView;
    this.apFaqLayout = apFaqLayout;
    this.apLineReview = apLineReview;
    this.apRatingbar = apRatingbar;
    this.btnPic = btnPic;
    this.btnVideo = btnVideo;
    this.buttonClientMessageSubmit = buttonClientMessageSubmit;
    this.clientRelativeLayout = clientRelativeLayout;
    this.clientSendMeesageProfilePic = clientSendMeesageProfilePic;
    this.clientSendMessageAdvisorDescription = clientSendMessageAdvisorDescription;
    this.clientSendMessageAdvisorName = clientSendMessageAdvisorName;
    this.clientSendMessageInstruction = clientSendMessageInstruction;
    this.coin = coin;
    this.credits = credits;
    this.creditsDiscount = creditsDiscount;
    this.creditsdetail = creditsdetail;
    this.levelselect = levelselect;
    this.optionsview = optionsview;
    this.scrollView = scrollView;
    this.textviewFaq = textviewFaq;
    this.textviewSelectedcreditsdetail = textviewSelectedcreditsdetail;
    this.upparLayout = upparLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object that was passed to bind, typed as RelativeLayout because bind cast
    // it.
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type applies to the root, but attachToRoot is false
    // and attaching happens below instead; callers passing attachToParent true must also pass a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same required-view checks apply to freshly inflated
    // and already existing hierarchies.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from order_details; the lookups search only the root's
   * descendants, and rootView must be a RelativeLayout or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures: each null result breaks out with id still
    // holding the id that failed, and only a complete set reaches the return inside the block.
    missingId: {
      id = R.id.ap_faq_layout;
      LinearLayout apFaqLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and the first absent view decides the message: if both
      // ap_ratingbar and coin were missing, the break at ap_ratingbar leaves id equal to
      // R.id.ap_ratingbar and coin is never searched.
      if (apFaqLayout == null) {
        break missingId;
      }

      id = R.id.ap_line_review;
      ImageView apLineReview = ViewBindings.findChildViewById(rootView, id);
      if (apLineReview == null) {
        break missingId;
      }

      id = R.id.ap_ratingbar;
      // The lookup's return type is inferred from the variable, so a view with this id but an
      // unrelated class raises ClassCastException here rather than a missing-id error.
      SimpleRatingBar apRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbar == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      Button btnPic = ViewBindings.findChildViewById(rootView, id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.button_client_message_submit;
      Button buttonClientMessageSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonClientMessageSubmit == null) {
        break missingId;
      }

      id = R.id.client_relativeLayout;
      RelativeLayout clientRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientRelativeLayout == null) {
        break missingId;
      }

      id = R.id.client_send_meesage_profile_pic;
      CircleImageView clientSendMeesageProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (clientSendMeesageProfilePic == null) {
        break missingId;
      }

      id = R.id.client_send_message_advisor_description;
      TextView clientSendMessageAdvisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (clientSendMessageAdvisorDescription == null) {
        break missingId;
      }

      id = R.id.client_send_message_advisor_name;
      TextView clientSendMessageAdvisorName = ViewBindings.findChildViewById(rootView, id);
      if (clientSendMessageAdvisorName == null) {
        break missingId;
      }

      // The id has a double underscore that the field name lacks; lookups must use the id exactly
      // as written.
      id = R.id.client_send_message__instruction;
      TextView clientSendMessageInstruction = ViewBindings.findChildViewById(rootView, id);
      if (clientSendMessageInstruction == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.credits_discount;
      TextView creditsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (creditsDiscount == null) {
        break missingId;
      }

      id = R.id.creditsdetail;
      RelativeLayout creditsdetail = ViewBindings.findChildViewById(rootView, id);
      if (creditsdetail == null) {
        break missingId;
      }

      id = R.id.levelselect;
      TextView levelselect = ViewBindings.findChildViewById(rootView, id);
      if (levelselect == null) {
        break missingId;
      }

      id = R.id.optionsview;
      RelativeLayout optionsview = ViewBindings.findChildViewById(rootView, id);
      if (optionsview == null) {
        break missingId;
      }

      // R.id.scrollView is a single app-wide id value, also looked up by PlaceorderdialogBinding,
      // but the search here covers only this root's descendants.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textview_faq;
      TextView textviewFaq = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaq == null) {
        break missingId;
      }

      id = R.id.textview_selectedcreditsdetail;
      TextView textviewSelectedcreditsdetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectedcreditsdetail == null) {
        break missingId;
      }

      id = R.id.upparLayout;
      LinearLayout upparLayout = ViewBindings.findChildViewById(rootView, id);
      if (upparLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root itself is cast rather than
      // searched because the lookups visit only its descendants.
      return new OrderDetailsBinding((RelativeLayout) rootView, apFaqLayout, apLineReview,
          apRatingbar, btnPic, btnVideo, buttonClientMessageSubmit, clientRelativeLayout,
          clientSendMeesageProfilePic, clientSendMessageAdvisorDescription,
          clientSendMessageAdvisorName, clientSendMessageInstruction, coin, credits, creditsDiscount,
          creditsdetail, levelselect, optionsview, scrollView, textviewFaq,
          textviewSelectedcreditsdetail, upparLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name such
    // as package:id/ap_ratingbar for the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to check the binding or its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
