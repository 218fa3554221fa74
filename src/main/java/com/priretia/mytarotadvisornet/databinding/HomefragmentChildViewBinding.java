/*
 * Gives typed access to the 45 child views of the homefragment_child_view layout and to its
 * CardView root, so callers can use each view without looking it up by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required id in a fixed order.
 * It either builds the binding from the views it found or throws for the first id it cannot find.
 * All fields are final and only the private constructor sets them, so a binding can only come from
 * inflate or bind. Many fields come in pairs whose names differ only by a Feat or Featured suffix.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class HomefragmentChildViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to CardView only after every child lookup
   * has succeeded, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView advisorDescriptionTxtview;

  @NonNull
  public final AppCompatTextView advisorLiverateTxtviewDiscountFeatured;

  @NonNull
  public final AppCompatTextView advisorLiverateTxtviewFeatured;

  @NonNull
  public final AppCompatTextView advisorNameTxtview;

  /**
   * The field type is the third-party SimpleRatingBar. The element at this id in the layout must
   * be that class or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleRatingBar apRatingbarFeatured;

  @NonNull
  public final AppCompatTextView availablityFeatured;

  @NonNull
  public final AppCompatTextView availablityTxtview;

  @NonNull
  public final AppCompatButton btnConsultNow;

  @NonNull
  public final AppCompatButton btnConsultNowFeat;

  /**
   * This is a plain Button, while btnConsultNow and btnConsultNowFeat are AppCompatButton. Each
   * field's type must match the widget class the layout declares at that id.
   */
  @NonNull
  public final Button btnLiveFeatured;

  @NonNull
  public final Button btnTxtFeatured;

  @NonNull
  public final RelativeLayout featuredadvisorView;

  /**
   * The field type is the app's own MlRoundedImageView. If the layout puts a plain ImageView at
   * this id, bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final MlRoundedImageView imageviewFeaturedisplaypic;

  @NonNull
  public final ImageView imageviewProfileimage;

  @NonNull
  public final ImageView ivfeatTag;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final ImageView sampleImg;

  @NonNull
  public final AppCompatTextView textviewDescriptionFeatured;

  @NonNull
  public final AppCompatTextView textviewFeaturedname;

  @NonNull
  public final AppCompatTextView textviewFeaturedshortdescription;

  @NonNull
  public final AppCompatTextView tvAvrating;

  @NonNull
  public final AppCompatTextView tvAvratingFeat;

  @NonNull
  public final AppCompatTextView tvDiscountRate;

  @NonNull
  public final AppCompatTextView tvLiveChatStatus;

  @NonNull
  public final AppCompatTextView tvLiveChatStatusFeat;

  @NonNull
  public final AppCompatTextView tvLocality;

  @NonNull
  public final AppCompatTextView tvLocalityFeatured;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvNewFeat;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  @NonNull
  public final AppCompatTextView tvVideoStatusFeat;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final ImageView userimagetrans;

  @NonNull
  public final ImageView videoImageview;

  @NonNull
  public final RelativeLayout viewAll;

  @NonNull
  public final RelativeLayout viewDisplaypic;

  @NonNull
  public final RelativeLayout viewNormal;

  @NonNull
  public final LinearLayout viewRate;

  @NonNull
  public final LinearLayout viewRateFeat;

  /**
   * This is typed as a plain View, so any widget class at view_space satisfies the lookup. Only
   * its absence can make bind fail here.
   */
  @NonNull
  public final View viewSpace;

  /**
   * This is a plain TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView viewallTxt;

  @NonNull
  public final View viewspaceRate;

  private HomefragmentChildViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView advisorDescriptionTxtview,
      @NonNull AppCompatTextView advisorLiverateTxtviewDiscountFeatured,
      @NonNull AppCompatTextView advisorLiverateTxtviewFeatured,
      @NonNull AppCompatTextView advisorNameTxtview, @NonNull SimpleRatingBar apRatingbarFeatured,
      @NonNull AppCompatTextView availablityFeatured,
      @NonNull AppCompatTextView availablityTxtview, @NonNull AppCompatButton btnConsultNow,
      @NonNull AppCompatButton btnConsultNowFeat, @NonNull Button btnLiveFeatured,
      @NonNull Button btnTxtFeatured, @NonNull RelativeLayout featuredadvisorView,
      @NonNull MlRoundedImageView imageviewFeaturedisplaypic,
      @NonNull ImageView imageviewProfileimage, @NonNull ImageView ivfeatTag,
      @NonNull ImageView playBtn, @NonNull ImageView playVideo,
      @NonNull SimpleRatingBar ratingbar, @NonNull ImageView sampleImg,
      @NonNull AppCompatTextView textviewDescriptionFeatured,
      @NonNull AppCompatTextView textviewFeaturedname,
      @NonNull AppCompatTextView textviewFeaturedshortdescription,
      @NonNull AppCompatTextView tvAvrating,
      @NonNull AppCompatTextView tvAvratingFeat,
      @NonNull AppCompatTextView tvDiscountRate,
      @NonNull AppCompatTextView tvLiveChatStatus,
      @NonNull AppCompatTextView tvLiveChatStatusFeat, @NonNull AppCompatTextView tvLocality,
      @NonNull AppCompatTextView tvLocalityFeatured, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvNewFeat, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvVideoStatus,
      @NonNull AppCompatTextView tvVideoStatusFeat, @NonNull ImageView userimage,
      @NonNull ImageView userimagetrans, @NonNull ImageView videoImageview,
      @NonNull RelativeLayout viewAll, @NonNull RelativeLayout viewDisplaypic,
      @NonNull RelativeLayout viewNormal, @NonNull LinearLayout viewRate,
      @NonNull LinearLayout viewRateFeat, @NonNull View viewSpace, @NonNull TextView viewallTxt,
      @NonNull View viewspaceRate) {
    this.rootView = rootView;
    this.advisorDescriptionTxtview = advisorDescriptionTxtview;
    this.advisorLiverateTxtviewDiscountFeatured = advisorLiverateTxtviewDiscountFeatured;
    this.advisorLiverateTxtviewFeatured = advisorLiverateTxtviewFeatured;
    this.advisorNameTxtview = advisorNameTxtview;
    this.apRatingbarFeatured = apRatingbarFeatured;
    this.availablityFeatured = availablityFeatured;
    this.availablityTxtview = availablityTxtview;
    this.btnConsultNow = btnConsultNow;
    this.btnConsultNowFeat = btnConsultNowFeat;
    this.btnLiveFeatured = btnLiveFeatured;
    this.btnTxtFeatured = btnTxtFeatured;
    this.featuredadvisorView = featuredadvisorView;
    this.imageviewFeaturedisplaypic = imageviewFeaturedisplaypic;
    this.imageviewProfileimage = imageviewProfileimage;
    this.ivfeatTag = ivfeatTag;
    this.playBtn = playBtn;
    this.playVideo = playVideo;
    this.ratingbar = ratingbar;
    this.sampleImg = sampleImg;
    this.textviewDescriptionFeatured = textviewDescriptionFeatured;
    this.textviewFeaturedname = textviewFeaturedname;
    this.textviewFeaturedshortdescription = textviewFeaturedshortdescription;
    this.tvAvrating = tvAvrating;
    this.tvAvratingFeat = tvAvratingFeat;
    this.tvDiscountRate = tvDiscountRate;
    this.tvLiveChatStatus = tvLiveChatStatus;
    this.tvLiveChatStatusFeat = tvLiveChatStatusFeat;
    this.tvLocality = tvLocality;
    this.tvLocalityFeatured = tvLocalityFeatured;
    this.tvNew = tvNew;
    this.tvNewFeat = tvNewFeat;
    this.tvRate = tvRate;
    this.tvVideoStatus = tvVideoStatus;
    this.tvVideoStatusFeat = tvVideoStatusFeat;
    this.userimage = userimage;
    this.userimagetrans = userimagetrans;
    this.videoImageview = videoImageview;
    this.viewAll = viewAll;
    this.viewDisplaypic = viewDisplaypic;
    this.viewNormal = viewNormal;
    this.viewRate = viewRate;
    this.viewRateFeat = viewRateFeat;
    this.viewSpace = viewSpace;
    this.viewallTxt = viewallTxt;
    this.viewspaceRate = viewspaceRate;
  }

  /**
   * Returns the same CardView that was passed to bind. Callers attach this view to a hierarchy or
   * return it as the inflated item.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater generates no layout params for
   * the root, so its layout_* attributes are not applied until the caller adds it to a container.
   */
  @NonNull
  public static HomefragmentChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when attachToParent is true. The
   * parent then serves only to give the root its layout params. With attachToRoot true,
   * LayoutInflater would return the parent instead of the root, and bind needs the root.
   */
  @NonNull
  public static HomefragmentChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homefragment_child_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite @Nullable, or this call throws
      // NullPointerException. The root is appended after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the attach. A missing view therefore throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. ViewBindings.findChildViewById
   * searches the descendants of rootView, so each required id must sit below the root, not on the
   * root itself.
   */
  @NonNull
  public static HomefragmentChildViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break in this labeled block jumps past the return to the code after the block. The
    // block can only end by returning, so that code runs only on a failed lookup. Lookups run in
    // the listed order, and only the first absent id is reported. If both tvNew and ratingbar are
    // absent, ratingbar is named because it is looked up earlier.
    missingId: {
      id = R.id.advisor_description_txtview;
      // findChildViewById is generic, so its result is cast to the local's declared type when it
      // is assigned. A view of an incompatible class at this id throws ClassCastException here,
      // not the NullPointerException below.
      AppCompatTextView advisorDescriptionTxtview = ViewBindings.findChildViewById(rootView, id);
      if (advisorDescriptionTxtview == null) {
        break missingId;
      }

      id = R.id.advisor_liverate_txtview_discount_featured;
      AppCompatTextView advisorLiverateTxtviewDiscountFeatured = ViewBindings.findChildViewById(rootView, id);
      if (advisorLiverateTxtviewDiscountFeatured == null) {
        break missingId;
      }

      id = R.id.advisor_liverate_txtview_featured;
      AppCompatTextView advisorLiverateTxtviewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (advisorLiverateTxtviewFeatured == null) {
        break missingId;
      }

      id = R.id.advisor_name_txtview;
      AppCompatTextView advisorNameTxtview = ViewBindings.findChildViewById(rootView, id);
      if (advisorNameTxtview == null) {
        break missingId;
      }

      id = R.id.ap_ratingbar_featured;
      SimpleRatingBar apRatingbarFeatured = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbarFeatured == null) {
        break missingId;
      }

      id = R.id.availablity_featured;
      AppCompatTextView availablityFeatured = ViewBindings.findChildViewById(rootView, id);
      if (availablityFeatured == null) {
        break missingId;
      }

      id = R.id.availablity_txtview;
      AppCompatTextView availablityTxtview = ViewBindings.findChildViewById(rootView, id);
      if (availablityTxtview == null) {
        break missingId;
      }

      id = R.id.btnConsultNow;
      AppCompatButton btnConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultNow == null) {
        break missingId;
      }

      id = R.id.btnConsultNowFeat;
      AppCompatButton btnConsultNowFeat = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultNowFeat == null) {
        break missingId;
      }

      id = R.id.btn_live_featured;
      Button btnLiveFeatured = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFeatured == null) {
        break missingId;
      }

      id = R.id.btn_txt_featured;
      Button btnTxtFeatured = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtFeatured == null) {
        break missingId;
      }

      id = R.id.featuredadvisor_view;
      RelativeLayout featuredadvisorView = ViewBindings.findChildViewById(rootView, id);
      if (featuredadvisorView == null) {
        break missingId;
      }

      id = R.id.imageview_featuredisplaypic;
      MlRoundedImageView imageviewFeaturedisplaypic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFeaturedisplaypic == null) {
        break missingId;
      }

      id = R.id.imageview_profileimage;
      ImageView imageviewProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfileimage == null) {
        break missingId;
      }

      id = R.id.ivfeatTag;
      ImageView ivfeatTag = ViewBindings.findChildViewById(rootView, id);
      if (ivfeatTag == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      SimpleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.sample_img;
      ImageView sampleImg = ViewBindings.findChildViewById(rootView, id);
      if (sampleImg == null) {
        break missingId;
      }

      id = R.id.textview_description_featured;
      AppCompatTextView textviewDescriptionFeatured = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionFeatured == null) {
        break missingId;
      }

      id = R.id.textview_featuredname;
      AppCompatTextView textviewFeaturedname = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeaturedname == null) {
        break missingId;
      }

      id = R.id.textview_featuredshortdescription;
      AppCompatTextView textviewFeaturedshortdescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeaturedshortdescription == null) {
        break missingId;
      }

      id = R.id.tvAvrating;
      AppCompatTextView tvAvrating = ViewBindings.findChildViewById(rootView, id);
      if (tvAvrating == null) {
        break missingId;
      }

      id = R.id.tvAvratingFeat;
      AppCompatTextView tvAvratingFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAvratingFeat == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      AppCompatTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvLiveChatStatus;
      AppCompatTextView tvLiveChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveChatStatusFeat;
      AppCompatTextView tvLiveChatStatusFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatStatusFeat == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      AppCompatTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tv_locality_featured;
      AppCompatTextView tvLocalityFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalityFeatured == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvNewFeat;
      AppCompatTextView tvNewFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeat == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.tvVideoStatusFeat;
      AppCompatTextView tvVideoStatusFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatusFeat == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.userimagetrans;
      ImageView userimagetrans = ViewBindings.findChildViewById(rootView, id);
      if (userimagetrans == null) {
        break missingId;
      }

      id = R.id.video_imageview;
      ImageView videoImageview = ViewBindings.findChildViewById(rootView, id);
      if (videoImageview == null) {
        break missingId;
      }

      id = R.id.view_all;
      RelativeLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_displaypic;
      RelativeLayout viewDisplaypic = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplaypic == null) {
        break missingId;
      }

      id = R.id.view_normal;
      RelativeLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.viewRate;
      LinearLayout viewRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      id = R.id.viewRateFeat;
      LinearLayout viewRateFeat = ViewBindings.findChildViewById(rootView, id);
      if (viewRateFeat == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Because this local is a plain View, the lookup accepts any view class found at view_space.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.viewall_txt;
      TextView viewallTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewallTxt == null) {
        break missingId;
      }

      id = R.id.viewspace_rate;
      View viewspaceRate = ViewBindings.findChildViewById(rootView, id);
      if (viewspaceRate == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after all 45 lookups have succeeded. A root of
      // another type passes every lookup and then throws ClassCastException rather than a
      // missing-view message.
      return new HomefragmentChildViewBinding((CardView) rootView, advisorDescriptionTxtview,
          advisorLiverateTxtviewDiscountFeatured, advisorLiverateTxtviewFeatured,
          advisorNameTxtview, apRatingbarFeatured, availablityFeatured, availablityTxtview,
          btnConsultNow, btnConsultNowFeat, btnLiveFeatured, btnTxtFeatured, featuredadvisorView,
          imageviewFeaturedisplaypic, imageviewProfileimage, ivfeatTag, playBtn, playVideo,
          ratingbar, sampleImg, textviewDescriptionFeatured, textviewFeaturedname,
          textviewFeaturedshortdescription, tvAvrating, tvAvratingFeat, tvDiscountRate,
          tvLiveChatStatus, tvLiveChatStatusFeat, tvLocality, tvLocalityFeatured, tvNew, tvNewFeat,
          tvRate, tvVideoStatus, tvVideoStatusFeat, userimage, userimagetrans, videoImageview,
          viewAll, viewDisplaypic, viewNormal, viewRate, viewRateFeat, viewSpace, viewallTxt,
          viewspaceRate);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives the package:type/entry form; a missing ratingbar yields "Missing
    // required view with ID: com.priretia.mytarotadvisornet:id/ratingbar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. It
    // propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
