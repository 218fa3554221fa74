/*
 * Wraps one advisor list item whose root is a CardView, holding typed references to the views
 * inside it plus two nested bindings, so callers need no repeated id lookups. Both inflate
 * overloads load R.layout.alladvisors_view_item and hand the root to bind. bind resolves every id
 * in a fixed order and calls the private constructor only when all of them are found. The first id
 * that cannot be found ends the search and is named in a NullPointerException. Once built, the
 * object only stores these references and changes nothing in the views.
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

public final class AlladvisorsViewItemBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to CardView; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each field refers to a view inside rootView's tree. Holding this object keeps the whole item's
   * views reachable, so it should not outlive the item it was bound to.
   */
  @NonNull
  public final TextView advisorLiverateTxtviewDiscount;

  @NonNull
  public final TextView advisorLiverateTxtviewDiscountFeatured;

  @NonNull
  public final TextView advisorLiverateTxtviewFeatured;

  /**
   * Not a view but the binding of an included layout, built by passing the view found under
   * R.id.advisoreadings to AdvisorreadinggroupsBinding.bind.
   */
  @NonNull
  public final AdvisorreadinggroupsBinding advisoreadings;

  /**
   * The same pattern as advisoreadings, but typed AdvisorreadingfeatBinding, so the two nested
   * bindings are different classes.
   */
  @NonNull
  public final AdvisorreadingfeatBinding advisoreadingsfeat;

  @NonNull
  public final SimpleRatingBar apRatingbar;

  @NonNull
  public final SimpleRatingBar apRatingbarFeatured;

  /**
   * Declared AppCompatTextView, while availablityTxtviewSimple is a plain TextView; each field
   * type must be the class used at that id in the layout, or a superclass of it.
   */
  @NonNull
  public final AppCompatTextView availablityTxtview;

  @NonNull
  public final TextView availablityTxtviewSimple;

  @NonNull
  public final AppCompatButton btnConsultNow;

  @NonNull
  public final AppCompatButton btnConsultNowFeat;

  @NonNull
  public final Button btnLive;

  @NonNull
  public final Button btnLiveFeatured;

  @NonNull
  public final Button btnTxt;

  @NonNull
  public final Button btnTxtFeatured;

  /**
   * featuredadvisorView and simpleadvisorView are both required, so a layout that lacks either
   * container fails in bind, even if a caller only ever shows one of them.
   */
  @NonNull
  public final RelativeLayout featuredadvisorView;

  @NonNull
  public final MlRoundedImageView imageviewDisplaypic;

  @NonNull
  public final MlRoundedImageView imageviewFeaturedisplaypic;

  @NonNull
  public final ImageView imageviewProfileimage;

  @NonNull
  public final AppCompatTextView ivfeatTag;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout rateViewFeat;

  @NonNull
  public final RelativeLayout simpleadvisorView;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final AppCompatTextView textviewDescriptionFeatured;

  @NonNull
  public final AppCompatTextView textviewFeaturedname;

  @NonNull
  public final AppCompatTextView textviewFeaturedshortdescription;

  @NonNull
  public final AppCompatTextView textviewName;

  @NonNull
  public final AppCompatTextView textviewShortdescription;

  @NonNull
  public final AppCompatTextView tvAvrating;

  @NonNull
  public final AppCompatTextView tvAvratingFeat;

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
  public final TextView tvRate;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  @NonNull
  public final AppCompatTextView tvVideoStatusFeat;

  @NonNull
  public final ImageView videoImageview;

  @NonNull
  public final RelativeLayout viewDisplaypic;

  @NonNull
  public final LinearLayout viewRate;

  /**
   * Does no checks of its own and relies on bind having rejected nulls. Arguments are positional,
   * so the call in bind must keep this exact order. Swapping two arguments of the same type, such
   * as two Buttons, would still compile but would wire the wrong views.
   */
  private AlladvisorsViewItemBinding(@NonNull CardView rootView,
      @NonNull TextView advisorLiverateTxtviewDiscount,
      @NonNull TextView advisorLiverateTxtviewDiscountFeatured,
      @NonNull TextView advisorLiverateTxtviewFeatured,
      @NonNull AdvisorreadinggroupsBinding advisoreadings,
      @NonNull AdvisorreadingfeatBinding advisoreadingsfeat,
      @NonNull SimpleRatingBar apRatingbar, @NonNull SimpleRatingBar apRatingbarFeatured,
      @NonNull AppCompatTextView availablityTxtview, @NonNull TextView availablityTxtviewSimple,
      @NonNull AppCompatButton btnConsultNow, @NonNull AppCompatButton btnConsultNowFeat,
      @NonNull Button btnLive, @NonNull Button btnLiveFeatured, @NonNull Button btnTxt,
      @NonNull Button btnTxtFeatured, @NonNull RelativeLayout featuredadvisorView,
      @NonNull MlRoundedImageView imageviewDisplaypic,
      @NonNull MlRoundedImageView imageviewFeaturedisplaypic,
      @NonNull ImageView imageviewProfileimage, @NonNull AppCompatTextView ivfeatTag,
      @NonNull ImageView playBtn, @NonNull LinearLayout rateViewFeat,
      @NonNull RelativeLayout simpleadvisorView, @NonNull TextView textviewDescription,
      @NonNull AppCompatTextView textviewDescriptionFeatured,
      @NonNull AppCompatTextView textviewFeaturedname,
      @NonNull AppCompatTextView textviewFeaturedshortdescription,
      @NonNull AppCompatTextView textviewName, @NonNull AppCompatTextView textviewShortdescription,
      @NonNull AppCompatTextView tvAvrating, @NonNull AppCompatTextView tvAvratingFeat,
      @NonNull AppCompatTextView tvLiveChatStatus, @NonNull AppCompatTextView tvLiveChatStatusFeat,
      @NonNull AppCompatTextView tvLocality, @NonNull AppCompatTextView tvLocalityFeatured,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvNewFeat,
      @NonNull TextView tvRate, @NonNull AppCompatTextView tvVideoStatus,
      @NonNull AppCompatTextView tvVideoStatusFeat, @NonNull ImageView videoImageview,
      @NonNull RelativeLayout viewDisplaypic, @NonNull LinearLayout viewRate) {
    this.rootView = rootView;
    this.advisorLiverateTxtviewDiscount = advisorLiverateTxtviewDiscount;
    this.advisorLiverateTxtviewDiscountFeatured = advisorLiverateTxtviewDiscountFeatured;
    this.advisorLiverateTxtviewFeatured = advisorLiverateTxtviewFeatured;
    this.advisoreadings = advisoreadings;
    this.advisoreadingsfeat = advisoreadingsfeat;
    this.apRatingbar = apRatingbar;
    this.apRatingbarFeatured = apRatingbarFeatured;
    this.availablityTxtview = availablityTxtview;
    this.availablityTxtviewSimple = availablityTxtviewSimple;
    this.btnConsultNow = btnConsultNow;
    this.btnConsultNowFeat = btnConsultNowFeat;
    this.btnLive = btnLive;
    this.btnLiveFeatured = btnLiveFeatured;
    this.btnTxt = btnTxt;
    this.btnTxtFeatured = btnTxtFeatured;
    this.featuredadvisorView = featuredadvisorView;
    this.imageviewDisplaypic = imageviewDisplaypic;
    this.imageviewFeaturedisplaypic = imageviewFeaturedisplaypic;
    this.imageviewProfileimage = imageviewProfileimage;
    this.ivfeatTag = ivfeatTag;
    this.playBtn = playBtn;
    this.rateViewFeat = rateViewFeat;
    this.simpleadvisorView = simpleadvisorView;
    this.textviewDescription = textviewDescription;
    this.textviewDescriptionFeatured = textviewDescriptionFeatured;
    this.textviewFeaturedname = textviewFeaturedname;
    this.textviewFeaturedshortdescription = textviewFeaturedshortdescription;
    this.textviewName = textviewName;
    this.textviewShortdescription = textviewShortdescription;
    this.tvAvrating = tvAvrating;
    this.tvAvratingFeat = tvAvratingFeat;
    this.tvLiveChatStatus = tvLiveChatStatus;
    this.tvLiveChatStatusFeat = tvLiveChatStatusFeat;
    this.tvLocality = tvLocality;
    this.tvLocalityFeatured = tvLocalityFeatured;
    this.tvNew = tvNew;
    this.tvNewFeat = tvNewFeat;
    this.tvRate = tvRate;
    this.tvVideoStatus = tvVideoStatus;
    this.tvVideoStatusFeat = tvVideoStatusFeat;
    this.videoImageview = videoImageview;
    this.viewDisplaypic = viewDisplaypic;
    this.viewRate = viewRate;
  }

  /**
   * Returns the stored CardView, the same object on every call, for adding to a parent or handing
   * to a list holder.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a parent and its own layout width and
   * height are not applied until something adds it with params.
   */
  @NonNull
  public static AlladvisorsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies LayoutParams. Attaching is
   * done separately with addView so that bind receives the item root and not the parent.
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static AlladvisorsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alladvisors_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if bind throws, the item has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout. Every lookup searches beneath it, and the
   * final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static AlladvisorsViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that was
    // just tried. The success path returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.advisor_liverate_txtview_discount;
      TextView advisorLiverateTxtviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (advisorLiverateTxtviewDiscount == null) {
        break missingId;
      }

      // For example, if the discount text view is found but
      // R.id.advisor_liverate_txtview_discount_featured is not, this check breaks with id set to
      // that featured id and the exception names it; later ids are never tried.
      id = R.id.advisor_liverate_txtview_discount_featured;
      TextView advisorLiverateTxtviewDiscountFeatured = ViewBindings.findChildViewById(rootView, id);
      if (advisorLiverateTxtviewDiscountFeatured == null) {
        break missingId;
      }

      id = R.id.advisor_liverate_txtview_featured;
      TextView advisorLiverateTxtviewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (advisorLiverateTxtviewFeatured == null) {
        break missingId;
      }

      id = R.id.advisoreadings;
      // Looked up as a plain View because only the nested binding needs it; the typed wrapper is
      // made in the next step.
      View advisoreadings = ViewBindings.findChildViewById(rootView, id);
      if (advisoreadings == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the later lookups. If a
      // later id is absent, this object is simply dropped along with the rest.
      AdvisorreadinggroupsBinding binding_advisoreadings = AdvisorreadinggroupsBinding.bind(advisoreadings);

      id = R.id.advisoreadingsfeat;
      View advisoreadingsfeat = ViewBindings.findChildViewById(rootView, id);
      if (advisoreadingsfeat == null) {
        break missingId;
      }
      AdvisorreadingfeatBinding binding_advisoreadingsfeat = AdvisorreadingfeatBinding.bind(advisoreadingsfeat);

      id = R.id.ap_ratingbar;
      // findChildViewById is generic and unchecked, so the cast happens at this assignment. An id
      // that points to another class throws ClassCastException here rather than the
      // NullPointerException below.
      SimpleRatingBar apRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbar == null) {
        break missingId;
      }

      id = R.id.ap_ratingbar_featured;
      SimpleRatingBar apRatingbarFeatured = ViewBindings.findChildViewById(rootView, id);
      if (apRatingbarFeatured == null) {
        break missingId;
      }

      id = R.id.availablity_txtview;
      AppCompatTextView availablityTxtview = ViewBindings.findChildViewById(rootView, id);
      if (availablityTxtview == null) {
        break missingId;
      }

      id = R.id.availablity_txtview_simple;
      TextView availablityTxtviewSimple = ViewBindings.findChildViewById(rootView, id);
      if (availablityTxtviewSimple == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case. Each must match the layout's spelling exactly, so
      // renaming an id in the layout needs the same change here.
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

      id = R.id.btn_live;
      Button btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_live_featured;
      Button btnLiveFeatured = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveFeatured == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      Button btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.btn_txt_featured;
      Button btnTxtFeatured = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtFeatured == null) {
        break missingId;
      }

      // Containers are found by the same flat search as their children. A child's lookup does not
      // depend on its container having been found first; only the fixed order decides which
      // absence is reported.
      id = R.id.featuredadvisor_view;
      RelativeLayout featuredadvisorView = ViewBindings.findChildViewById(rootView, id);
      if (featuredadvisorView == null) {
        break missingId;
      }

      id = R.id.imageview_displaypic;
      // MlRoundedImageView is an app class, so the layout must use that class, or a subclass, at
      // this id.
      MlRoundedImageView imageviewDisplaypic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDisplaypic == null) {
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
      AppCompatTextView ivfeatTag = ViewBindings.findChildViewById(rootView, id);
      if (ivfeatTag == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.rateViewFeat;
      LinearLayout rateViewFeat = ViewBindings.findChildViewById(rootView, id);
      if (rateViewFeat == null) {
        break missingId;
      }

      id = R.id.simpleadvisor_view;
      RelativeLayout simpleadvisorView = ViewBindings.findChildViewById(rootView, id);
      if (simpleadvisorView == null) {
        break missingId;
      }

      id = R.id.textview_description;
      // Typed as a plain TextView while its featured counterpart below is an AppCompatTextView;
      // each lookup is typed independently, and changing one class in the layout affects only its
      // own line.
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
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

      id = R.id.textview_name;
      AppCompatTextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_shortdescription;
      AppCompatTextView textviewShortdescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewShortdescription == null) {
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
      // Another plain TextView among AppCompatTextView lookups; changing it to AppCompatTextView
      // in the layout still passes, because that class extends TextView.
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_imageview;
      ImageView videoImageview = ViewBindings.findChildViewById(rootView, id);
      if (videoImageview == null) {
        break missingId;
      }

      id = R.id.view_displaypic;
      RelativeLayout viewDisplaypic = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplaypic == null) {
        break missingId;
      }

      id = R.id.viewRate;
      // This is the last id tried, so its absence is reported only when every earlier view is
      // present.
      LinearLayout viewRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to CardView is the last check, and the
      // argument order must match the constructor exactly.
      return new AlladvisorsViewItemBinding((CardView) rootView, advisorLiverateTxtviewDiscount,
          advisorLiverateTxtviewDiscountFeatured, advisorLiverateTxtviewFeatured,
          binding_advisoreadings, binding_advisoreadingsfeat, apRatingbar, apRatingbarFeatured,
          availablityTxtview, availablityTxtviewSimple, btnConsultNow, btnConsultNowFeat, btnLive,
          btnLiveFeatured, btnTxt, btnTxtFeatured, featuredadvisorView, imageviewDisplaypic,
          imageviewFeaturedisplaypic, imageviewProfileimage, ivfeatTag, playBtn, rateViewFeat,
          simpleadvisorView, textviewDescription, textviewDescriptionFeatured, textviewFeaturedname,
          textviewFeaturedshortdescription, textviewName, textviewShortdescription, tvAvrating,
          tvAvratingFeat, tvLiveChatStatus, tvLiveChatStatusFeat, tvLocality, tvLocalityFeatured,
          tvNew, tvNewFeat, tvRate, tvVideoStatus, tvVideoStatusFeat, videoImageview,
          viewDisplaypic, viewRate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers need no try block, and a mismatched layout
    // fails at once instead of leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
