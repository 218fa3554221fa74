/*
 * Binds the views of the R.layout.activity_advisor_page layout to typed fields so that screen code
 * can reach each widget without its own lookups. Either inflate method builds the view tree and
 * then passes its root to bind, which finds each required child by resource id. For four included
 * sections, plus the toolbar, bind wraps the found view in that section's own binding class. A
 * child that cannot be found stops the binding with a NullPointerException that names the missing
 * id, so a returned instance always has every field set.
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
 * An instance is immutable once built and holds one view tree. Create a new instance for every
 * inflation rather than reusing it across trees.
 */
public final class ActivityAdvisorPageBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's outermost element must be a RelativeLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advisorBiodataView;

  @NonNull
  public final RelativeLayout advisorDetailView;

  /**
   * A nested binding rather than a raw view. Its own children are reached through this object, for
   * example advisorreadingprofile followed by that class's fields.
   */
  @NonNull
  public final AdvisorreadingprofileBinding advisorreadingprofile;

  @NonNull
  public final WebView apAdvisorDescription;

  @NonNull
  public final AppCompatTextView apTextviewTotalreviews;

  @NonNull
  public final ImageView apVideoPlay;

  @NonNull
  public final AppCompatTextView availablityTxtview;

  @NonNull
  public final AppCompatButton btnJoinNow;

  /**
   * Typed as plain View because only presence is checked. Callers needing a subclass must cast it
   * themselves.
   */
  @NonNull
  public final View emptyViewList;

  @NonNull
  public final ImageView ivAdvisorPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCurve;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivLiveStream;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivSpinWheel;

  @NonNull
  public final ConstraintLayout mainview;

  @NonNull
  public final NestedScrollView nestedview;

  /**
   * Like toolbar, textPromotion, viewCredits and viewprofileReviews, this wraps an included
   * sub-layout in that layout's binding class instead of exposing the container view.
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
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvLocality;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPlayVideo;

  @NonNull
  public final AppCompatTextView tvProfileDetails;

  @NonNull
  public final AppCompatTextView tvTotalReviewCount;

  @NonNull
  public final AppCompatTextView txtviewResponse;

  @NonNull
  public final RelativeLayout viewAvailability;

  @NonNull
  public final View viewBelowimage;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it. Changing
   * visibility or layout through viewMain therefore affects the whole tree returned by getRoot.
   */
  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final AdvisorprofilesreviewsBinding viewprofileReviews;

  private ActivityAdvisorPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisorBiodataView, @NonNull RelativeLayout advisorDetailView,
      @NonNull AdvisorreadingprofileBinding advisorreadingprofile,
      @NonNull WebView apAdvisorDescription, @NonNull AppCompatTextView apTextviewTotalreviews,
      @NonNull ImageView apVideoPlay, @NonNull AppCompatTextView availablityTxtview,
      @NonNull AppCompatButton btnJoinNow, @NonNull View emptyViewList,
      @NonNull ImageView ivAdvisorPic, @NonNull ImageView ivBack, @NonNull ImageView ivCurve,
      @NonNull ImageView ivFav, @NonNull ImageView ivLiveStream, @NonNull ImageView ivNotify,
      @NonNull ImageView ivOnline, @NonNull ImageView ivSpinWheel,
      @NonNull ConstraintLayout mainview, @NonNull NestedScrollView nestedview,
      @NonNull AdvisorprofilebtnsBinding profileBtns, @NonNull ListView reviewsList,
      @NonNull TextPromotionBgBinding textPromotion, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull AppCompatTextView tvAvratingFeat, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvLocality,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPlayVideo,
      @NonNull AppCompatTextView tvProfileDetails, @NonNull AppCompatTextView tvTotalReviewCount,
      @NonNull AppCompatTextView txtviewResponse, @NonNull RelativeLayout viewAvailability,
      @NonNull View viewBelowimage, @NonNull View viewBottom,
      @NonNull LayoutCreditsviewBinding viewCredits, @NonNull RelativeLayout viewMain,
      @NonNull AdvisorprofilesreviewsBinding viewprofileReviews) {
    // Plain field stores with no further checks; every value has already been validated by bind.
    this.rootView = rootView;
    this.advisorBiodataView = advisorBiodataView;
    this.advisorDetailView = advisorDetailView;
    this.advisorreadingprofile = advisorreadingprofile;
    this.apAdvisorDescription = apAdvisorDescription;
    this.apTextviewTotalreviews = apTextviewTotalreviews;
    this.apVideoPlay = apVideoPlay;
    this.availablityTxtview = availablityTxtview;
    this.btnJoinNow = btnJoinNow;
    this.emptyViewList = emptyViewList;
    this.ivAdvisorPic = ivAdvisorPic;
    this.ivBack = ivBack;
    this.ivCurve = ivCurve;
    this.ivFav = ivFav;
    this.ivLiveStream = ivLiveStream;
    this.ivNotify = ivNotify;
    this.ivOnline = ivOnline;
    this.ivSpinWheel = ivSpinWheel;
    this.mainview = mainview;
    this.nestedview = nestedview;
    this.profileBtns = profileBtns;
    this.reviewsList = reviewsList;
    this.textPromotion = textPromotion;
    this.toolbar = toolbar;
    this.tvAvratingFeat = tvAvratingFeat;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvLocality = tvLocality;
    this.tvName = tvName;
    this.tvPlayVideo = tvPlayVideo;
    this.tvProfileDetails = tvProfileDetails;
    this.tvTotalReviewCount = tvTotalReviewCount;
    this.txtviewResponse = txtviewResponse;
    this.viewAvailability = viewAvailability;
    this.viewBelowimage = viewBelowimage;
    this.viewBottom = viewBottom;
    this.viewCredits = viewCredits;
    this.viewMain = viewMain;
    this.viewprofileReviews = viewprofileReviews;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view. Activities typically pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The inflated root then gets no layout
   * params from a parent, which is the usual case for an activity's content view.
   */
  @NonNull
  public static ActivityAdvisorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityAdvisorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_advisor_page, parent, false);
    // Attaching by hand after inflation keeps the returned root pointing at the layout's own top
    // view while still adding it to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Control passes on to bind, so a layout missing any required id fails here even when the
    // caller only asked to inflate.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as that view is the root of this layout;
   * passing a child view makes the RelativeLayout cast or the id lookups fail.
   */
  @NonNull
  public static ActivityAdvisorPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // The labeled block acts as a single exit for failure. Each lookup assigns id first and breaks
    // out on null, skipping the return. For example, if ivFav is absent, every lookup before it
    // succeeds, id holds R.id.ivFav at the break, and the thrown message ends in id/ivFav.
    missingId: {
      id = R.id.advisor_biodata_view;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Lookups run in the order shown, so when several ids are absent only the
      // first in this sequence is reported.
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
      View advisorreadingprofile = ViewBindings.findChildViewById(rootView, id);
      if (advisorreadingprofile == null) {
        break missingId;
      }
      // The included view is found by its own id and then handed to its binding class's bind. The
      // subsections are therefore bound only after their container is known to exist.
      AdvisorreadingprofileBinding binding_advisorreadingprofile = AdvisorreadingprofileBinding.bind(advisorreadingprofile);

      id = R.id.ap_advisor_description;
      WebView apAdvisorDescription = ViewBindings.findChildViewById(rootView, id);
      if (apAdvisorDescription == null) {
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

      id = R.id.emptyViewList;
      View emptyViewList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewList == null) {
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

      id = R.id.ivCurve;
      ImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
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

      id = R.id.ivOnline;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ivSpinWheel;
      ImageView ivSpinWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinWheel == null) {
        break missingId;
      }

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
      // Same pattern as for advisorreadingprofile: locate the container, then delegate binding of
      // its inner views to AdvisorprofilebtnsBinding.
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

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      AppCompatTextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      AppCompatTextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvProfile_Details;
      AppCompatTextView tvProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalReviewCount;
      AppCompatTextView tvTotalReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReviewCount == null) {
        break missingId;
      }

      id = R.id.txtview_response;
      AppCompatTextView txtviewResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtviewResponse == null) {
        break missingId;
      }

      id = R.id.viewAvailability;
      RelativeLayout viewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailability == null) {
        break missingId;
      }

      id = R.id.viewBelowimage;
      View viewBelowimage = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowimage == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      // No lookup is done here; the root itself fills this field. The statement sits in layout
      // order among the lookups, so it neither sets id nor can break out of the block.
      RelativeLayout viewMain = (RelativeLayout) rootView;

      id = R.id.viewprofileReviews;
      View viewprofileReviews = ViewBindings.findChildViewById(rootView, id);
      if (viewprofileReviews == null) {
        break missingId;
      }
      AdvisorprofilesreviewsBinding binding_viewprofileReviews = AdvisorprofilesreviewsBinding.bind(viewprofileReviews);

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and viewMain end up as the same object.
      return new ActivityAdvisorPageBinding((RelativeLayout) rootView, advisorBiodataView,
          advisorDetailView, binding_advisorreadingprofile, apAdvisorDescription,
          apTextviewTotalreviews, apVideoPlay, availablityTxtview, btnJoinNow, emptyViewList,
          ivAdvisorPic, ivBack, ivCurve, ivFav, ivLiveStream, ivNotify, ivOnline, ivSpinWheel,
          mainview, nestedview, binding_profileBtns, reviewsList, binding_textPromotion,
          binding_toolbar, tvAvratingFeat, tvDescription, tvFollow, tvLocality, tvName, tvPlayVideo,
          tvProfileDetails, tvTotalReviewCount, txtviewResponse, viewAvailability, viewBelowimage,
          viewBottom, binding_viewCredits, viewMain, binding_viewprofileReviews);
    }
    // Runs only after a break. getResourceName turns the numeric id into its readable
    // package:id/name form, so the exception tells a maintainer which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a bad layout fails at binding time instead of
    // surfacing later as a null field. Callers are not expected to catch it; it signals a mismatch
    // between this class and the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
