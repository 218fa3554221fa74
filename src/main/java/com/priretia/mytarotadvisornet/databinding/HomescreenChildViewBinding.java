/*
 * Wraps one inflated card layout and exposes its fourteen child views as typed final fields, with
 * the card itself as the root. Callers get an instance in one of two ways: by inflating through
 * either inflate method, both of which end in bind, or by calling bind on a view they already
 * have. bind looks each child up by id in a fixed order and throws on the first id it cannot find,
 * so every field of a returned binding is set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.R;

public final class HomescreenChildViewBinding implements ViewBinding {
  /**
   * Kept private so the card is reached only through getRoot, whose return type is narrowed to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView advisorDescriptionTxtview;

  @NonNull
  public final TextView advisorNameTxtview;

  @NonNull
  public final TextView availablityTxtview;

  @NonNull
  public final Button btnLive;

  @NonNull
  public final Button btnTxt;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final ImageView sampleImg;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final ImageView userimage;

  @NonNull
  public final RelativeLayout viewAll;

  @NonNull
  public final RelativeLayout viewNormal;

  @NonNull
  public final TextView viewallTxt;

  /**
   * Private, so bind is the only place an instance is made; the views are stored unchecked because
   * bind has already rejected nulls.
   */
  private HomescreenChildViewBinding(@NonNull CardView rootView,
      @NonNull TextView advisorDescriptionTxtview, @NonNull TextView advisorNameTxtview,
      @NonNull TextView availablityTxtview, @NonNull Button btnLive, @NonNull Button btnTxt,
      @NonNull ImageView playVideo, @NonNull SimpleRatingBar ratingbar,
      @NonNull ImageView sampleImg, @NonNull TextView tvDiscountRate, @NonNull TextView tvRate,
      @NonNull ImageView userimage, @NonNull RelativeLayout viewAll,
      @NonNull RelativeLayout viewNormal, @NonNull TextView viewallTxt) {
    this.rootView = rootView;
    this.advisorDescriptionTxtview = advisorDescriptionTxtview;
    this.advisorNameTxtview = advisorNameTxtview;
    this.availablityTxtview = availablityTxtview;
    this.btnLive = btnLive;
    this.btnTxt = btnTxt;
    this.playVideo = playVideo;
    this.ratingbar = ratingbar;
    this.sampleImg = sampleImg;
    this.tvDiscountRate = tvDiscountRate;
    this.tvRate = tvRate;
    this.userimage = userimage;
    this.viewAll = viewAll;
    this.viewNormal = viewNormal;
    this.viewallTxt = viewallTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomescreenChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is left to the next step. When attachToParent is true the parent is dereferenced,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.homescreen_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, whether or not it came from inflate;
   * the root must be a CardView or the final cast throws ClassCastException.
   */
  @NonNull
  public static HomescreenChildViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so after a break id names
    // exactly the missing view. For example, if the first six views are found but the rating bar
    // is not, the block exits with id equal to R.id.ratingbar.
    missingId: {
      id = R.id.advisor_description_txtview;
      TextView advisorDescriptionTxtview = ViewBindings.findChildViewById(rootView, id);
      if (advisorDescriptionTxtview == null) {
        break missingId;
      }

      id = R.id.advisor_name_txtview;
      TextView advisorNameTxtview = ViewBindings.findChildViewById(rootView, id);
      if (advisorNameTxtview == null) {
        break missingId;
      }

      id = R.id.availablity_txtview;
      TextView availablityTxtview = ViewBindings.findChildViewById(rootView, id);
      if (availablityTxtview == null) {
        break missingId;
      }

      id = R.id.btn_live;
      Button btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      Button btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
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

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.userimage;
      ImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.view_all;
      RelativeLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_normal;
      RelativeLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      id = R.id.viewall_txt;
      TextView viewallTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewallTxt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new HomescreenChildViewBinding((CardView) rootView, advisorDescriptionTxtview,
          advisorNameTxtview, availablityTxtview, btnLive, btnTxt, playVideo, ratingbar, sampleImg,
          tvDiscountRate, tvRate, userimage, viewAll, viewNormal, viewallTxt);
    }
    // Turns the numeric id back into its resource name so the exception text is readable; this
    // path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
