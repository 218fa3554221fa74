/*
 * Inflates the activity_advisor_pagecopy layout, or wraps an already inflated view tree, and
 * exposes each view of that layout that has an ID as a typed final field. Both inflate overloads
 * end in bind. bind looks up every required view under the root and passes each included
 * sub-layout to the bind method of that sub-layout's own binding type. Only then does it call the
 * private constructor, so a built instance never holds a null field. When a lookup fails, bind
 * stops at that view and throws with the resource name of its ID instead of returning a partial
 * object.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAdvisorPagecopyBinding implements ViewBinding {
  /**
   * The root that bind casts to ConstraintLayout and getRoot returns; it is a different object
   * from mainview, which bind finds below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout advisorBiodataView;

  @NonNull
  public final RelativeLayout advisorDetailView;

  /**
   * Nested binding for the included advisorreadingprofile layout.
   * AdvisorreadingprofileBinding.bind builds it from the view found under that ID, so that
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final AdvisorreadingprofileBinding advisorreadingprofile;

  @NonNull
  public final WebView apAdvisorDescription;

  @NonNull
  public final AppCompatTextView apAdvisorTitle;

  @NonNull
  public final AppCompatTextView apTextviewTotalreviews;

  @NonNull
  public final ImageView apVideoPlay;

  @NonNull
  public final AppCompatTextView availablityTxtview;

  @NonNull
  public final AppCompatButton btnJoinNow;

  @NonNull
  public final ImageView ivAdvisorPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLiveStream;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivSpinWheel;

  @NonNull
  public final ConstraintLayout mainview;

  @NonNull
  public final NestedScrollView nestedview;

  /**
   * Also a nested binding, made the same way from the view found under the profileBtns ID.
   */
  @NonNull
  public final AdvisorprofilebtnsBinding profileBtns;

  @NonNull
  public final ListView reviewsList;

  @NonNull
  public final TextPromotionBgBinding textPromotion;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAvratingFeat;

  @NonNull
  public final AppCompatTextView tvLocality;

  @NonNull
  public final AppCompatTextView tvNotify;

  @NonNull
  public final AppCompatTextView txtviewResponse;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores its arguments
   * without checking them and relies on bind having rejected nulls first.
   */
  private ActivityAdvisorPagecopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout advisorBiodataView, @NonNull RelativeLayout advisorDetailView,
      @NonNull AdvisorreadingprofileBinding advisorreadingprofile,
      @NonNull WebView apAdvisorDescription, @NonNull AppCompatTextView apAdvisorTitle,
      @NonNull AppCompatTextView apTextviewTotalreviews, @NonNull ImageView apVideoPlay,
      @NonNull AppCompatTextView availablityTxtview, @NonNull AppCompatButton btnJoinNow,
      @NonNull ImageView ivAdvisorPic, @NonNull ImageView ivBack, @NonNull ImageView ivLiveStream,
      @NonNull ImageView ivNotify, @NonNull ImageView ivSpinWheel,
      @NonNull ConstraintLayout mainview, @NonNull NestedScrollView nestedview,
      @NonNull AdvisorprofilebtnsBinding profileBtns, @NonNull ListView reviewsList,
      @NonNull TextPromotionBgBinding textPromotion, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull AppCompatTextView tvAvratingFeat, @NonNull AppCompatTextView tvLocality,
      @NonNull AppCompatTextView tvNotify, @NonNull AppCompatTextView txtviewResponse,
      @NonNull LayoutCreditsviewBinding viewCredits) {
    this.rootView = rootView;
    this.advisorBiodataView = advisorBiodataView;
    this.advisorDetailView = advisorDetailView;
    this.advisorreadingprofile = advisorreadingprofile;
    this.apAdvisorDescription = apAdvisorDescription;
    this.apAdvisorTitle = apAdvisorTitle;
    this.apTextviewTotalreviews = apTextviewTotalreviews;
    this.apVideoPlay = apVideoPlay;
    this.availablityTxtview = availablityTxtview;
    this.btnJoinNow = btnJoinNow;
    this.ivAdvisorPic = ivAdvisorPic;
    this.ivBack = ivBack;
    this.ivLiveStream = ivLiveStream;
    this.ivNotify = ivNotify;
    this.ivSpinWheel = ivSpinWheel;
    this.mainview = mainview;
    this.nestedview = nestedview;
    this.profileBtns = profileBtns;
    this.reviewsList = reviewsList;
    this.textPromotion = textPromotion;
    this.toolbar = toolbar;
    this.tvAvratingFeat = tvAvratingFeat;
    this.tvLocality = tvLocality;
    this.tvNotify = tvNotify;
    this.txtviewResponse = txtviewResponse;
    this.viewCredits = viewCredits;
  }

  /**
   * Returns the same root object that bind received, so attaching it to a window or parent brings
   * along the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The returned root has no parent until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityAdvisorPagecopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params from it, and always with
   * attachToRoot false. The root is then added by hand when attachToParent is true; that path
   * needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static ActivityAdvisorPagecopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means LayoutInflater returns the layout root itself, which is what bind
    // needs; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_advisor_pagecopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, but rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityAdvisorPagecopyBinding bind(@NonNull View rootView) {
    // Each ID is stored here just before its lookup, so at a break it holds the ID that was not
    // found, and the message after the block uses it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on failure. Lookups run in a
    // fixed order and stop at the first missing ID. For example, if advisor_biodata_view is found
    // but advisor_detail_view is not, the message names advisor_detail_view and no later view is
    // checked.
    missingId: {
      id = R.id.advisor_biodata_view;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // when nothing matches.
      RelativeLayout advisorBiodataView = ViewBindings.findChildViewById(rootView, id);
      if (advisorBiodataView == null) {
        break missingId;
      }

      id = R.id.advisor_detail_view;
      RelativeLayout advisorDetailView = ViewBindings.findChildViewById(rootView, id);
      if (advisorDetailView == null) {
        break missingId;
      }

      id = R.id.advisorreadingprofile;
      // Typed as plain View because only the ID is required here; the nested bind on the next step
      // handles the included layout's contents.
      View advisorreadingprofile = ViewBindings.findChildViewById(rootView, id);
      if (advisorreadingprofile == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // before later IDs are checked.
      AdvisorreadingprofileBinding binding_advisorreadingprofile = AdvisorreadingprofileBinding.bind(advisorreadingprofile);

      id = R.id.ap_advisor_description;
      WebView apAdvisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (apAdvisorDescription == null) {
        break missingId;
      }

      id = R.id.ap_advisor_title;
      AppCompatTextView apAdvisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (apAdvisorTitle == null) {
        break missingId;
      }

      id = R.id.ap_textview_totalreviews;
      AppCompatTextView apTextviewTotalreviews = ViewBindings.findChildViewById(rootView, id);
      if (apTextviewTotalreviews == null) {
        break missingId;
      }

      id = R.id.ap_video_play;
      ImageView apVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (apVideoPlay == null) {
        break missingId;
      }

      id = R.id.availablity_txtview;
      AppCompatTextView availablityTxtview = ViewBindings.findChildViewById(rootView, id);
      if (availablityTxtview == null) {
        break missingId;
      }

      id = R.id.btnJoinNow;
      AppCompatButton btnJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNow == null) {
        break missingId;
      }

      id = R.id.ivAdvisorPic;
      ImageView ivAdvisorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvisorPic == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLiveStream;
      ImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivSpinWheel;
      ImageView ivSpinWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinWheel == null) {
        break missingId;
      }

      // This ConstraintLayout is found below the root and is stored separately from the root that
      // the constructor receives.
      id = R.id.mainview;
      ConstraintLayout mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      id = R.id.nestedview;
      NestedScrollView nestedview = ViewBindings.findChildViewById(rootView, id);
      if (nestedview == null) {
        break missingId;
      }

      id = R.id.profileBtns;
      View profileBtns = ViewBindings.findChildViewById(rootView, id);
      if (profileBtns == null) {
        break missingId;
      }
      AdvisorprofilebtnsBinding binding_profileBtns = AdvisorprofilebtnsBinding.bind(profileBtns);

      id = R.id.reviews_list;
      ListView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.textPromotion;
      View textPromotion = ViewBindings.findChildViewById(rootView, id);
      if (textPromotion == null) {
        break missingId;
      }
      TextPromotionBgBinding binding_textPromotion = TextPromotionBgBinding.bind(textPromotion);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tvAvratingFeat;
      AppCompatTextView tvAvratingFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAvratingFeat == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      AppCompatTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      AppCompatTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.txtview_response;
      AppCompatTextView txtviewResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtviewResponse == null) {
        break missingId;
      }

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      // The root is cast only here, after all lookups and nested binds have succeeded.
      return new ActivityAdvisorPagecopyBinding((ConstraintLayout) rootView, advisorBiodataView,
          advisorDetailView, binding_advisorreadingprofile, apAdvisorDescription, apAdvisorTitle,
          apTextviewTotalreviews, apVideoPlay, availablityTxtview, btnJoinNow, ivAdvisorPic, ivBack,
          ivLiveStream, ivNotify, ivSpinWheel, mainview, nestedview, binding_profileBtns,
          reviewsList, binding_textPromotion, binding_toolbar, tvAvratingFeat, tvLocality, tvNotify,
          txtviewResponse, binding_viewCredits);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, such as the tv_locality
    // entry when that was the first view missing. It throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
