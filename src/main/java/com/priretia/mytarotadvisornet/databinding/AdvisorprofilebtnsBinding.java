/*
 * Binds the advisorprofilebtns layout, whose root is a LinearLayoutCompat, to typed final fields
 * for its price lines, reading titles, descriptions, prices and the RelativeLayout containers
 * around them. inflate builds the tree and hands it to bind. bind resolves twenty-two children by
 * id in field order, takes the root itself as profileBtns, and only then calls the private
 * constructor. No view is optional: the first absent id stops bind and is reported by name.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class AdvisorprofilebtnsBinding implements ViewBinding {
  /**
   * Same LinearLayoutCompat as profileBtns, returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four line fields are plain View, so their ids may belong to any view type.
   */
  @NonNull
  public final View lineEnhancedPrice;

  @NonNull
  public final View lineLivePrice;

  @NonNull
  public final View lineRushPrice;

  @NonNull
  public final View lineStandardPrice;

  @NonNull
  public final LinearLayoutCompat profileBtns;

  /**
   * The fourteen AppCompatTextView fields from here through tvStanderdPrice each need their id to
   * name an AppCompatTextView or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvEnhanced;

  @NonNull
  public final AppCompatTextView tvEnhancedDes;

  @NonNull
  public final AppCompatTextView tvEnhancedPrice;

  @NonNull
  public final AppCompatTextView tvEnhancedReading;

  @NonNull
  public final AppCompatTextView tvFastDes;

  @NonNull
  public final AppCompatTextView tvFastReading;

  @NonNull
  public final AppCompatTextView tvLiveDes;

  @NonNull
  public final AppCompatTextView tvLivePrice;

  @NonNull
  public final AppCompatTextView tvLiveReading;

  @NonNull
  public final AppCompatTextView tvRushPrice;

  @NonNull
  public final AppCompatTextView tvStandard;

  @NonNull
  public final AppCompatTextView tvStandardDes;

  @NonNull
  public final AppCompatTextView tvStandardReading;

  @NonNull
  public final AppCompatTextView tvStanderdPrice;

  /**
   * The four RelativeLayout containers are looked up last in bind, so a missing container is
   * reported only after every text view has resolved.
   */
  @NonNull
  public final RelativeLayout viewEnhanced;

  @NonNull
  public final RelativeLayout viewFast;

  @NonNull
  public final RelativeLayout viewLive;

  @NonNull
  public final RelativeLayout viewStandard;

  /**
   * Takes twenty-three views in field order after the root. Many parameters share a type, so two
   * swapped arguments of one type would still type-check. The argument list in bind must therefore
   * track this order exactly.
   */
  private AdvisorprofilebtnsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View lineEnhancedPrice, @NonNull View lineLivePrice, @NonNull View lineRushPrice,
      @NonNull View lineStandardPrice, @NonNull LinearLayoutCompat profileBtns,
      @NonNull AppCompatTextView tvEnhanced, @NonNull AppCompatTextView tvEnhancedDes,
      @NonNull AppCompatTextView tvEnhancedPrice, @NonNull AppCompatTextView tvEnhancedReading,
      @NonNull AppCompatTextView tvFastDes, @NonNull AppCompatTextView tvFastReading,
      @NonNull AppCompatTextView tvLiveDes, @NonNull AppCompatTextView tvLivePrice,
      @NonNull AppCompatTextView tvLiveReading, @NonNull AppCompatTextView tvRushPrice,
      @NonNull AppCompatTextView tvStandard, @NonNull AppCompatTextView tvStandardDes,
      @NonNull AppCompatTextView tvStandardReading, @NonNull AppCompatTextView tvStanderdPrice,
      @NonNull RelativeLayout viewEnhanced, @NonNull RelativeLayout viewFast,
      @NonNull RelativeLayout viewLive, @NonNull RelativeLayout viewStandard) {
    this.rootView = rootView;
    this.lineEnhancedPrice = lineEnhancedPrice;
    this.lineLivePrice = lineLivePrice;
    this.lineRushPrice = lineRushPrice;
    this.lineStandardPrice = lineStandardPrice;
    this.profileBtns = profileBtns;
    this.tvEnhanced = tvEnhanced;
    this.tvEnhancedDes = tvEnhancedDes;
    this.tvEnhancedPrice = tvEnhancedPrice;
    this.tvEnhancedReading = tvEnhancedReading;
    this.tvFastDes = tvFastDes;
    this.tvFastReading = tvFastReading;
    this.tvLiveDes = tvLiveDes;
    this.tvLivePrice = tvLivePrice;
    this.tvLiveReading = tvLiveReading;
    this.tvRushPrice = tvRushPrice;
    this.tvStandard = tvStandard;
    this.tvStandardDes = tvStandardDes;
    this.tvStandardReading = tvStandardReading;
    this.tvStanderdPrice = tvStanderdPrice;
    this.viewEnhanced = viewEnhanced;
    this.viewFast = viewFast;
    this.viewLive = viewLive;
    this.viewStandard = viewStandard;
  }

  /**
   * Returns the root typed as LinearLayoutCompat, narrower than the View that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvisorprofilebtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvisorprofilebtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflate returns the layout root,
    // which bind casts to LinearLayoutCompat. A non-null parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.advisorprofilebtns, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvisorprofilebtnsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups proceed in field order. A failure at lineRushPrice, for example, leaves id equal
      // to R.id.lineRushPrice, and none of the nineteen later views is searched.
      id = R.id.lineEnhancedPrice;
      View lineEnhancedPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineEnhancedPrice == null) {
        break missingId;
      }

      id = R.id.lineLivePrice;
      View lineLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (lineLivePrice == null) {
        break missingId;
      }

      id = R.id.lineRushPrice;
      View lineRushPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineRushPrice == null) {
        break missingId;
      }

      id = R.id.lineStandardPrice;
      View lineStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineStandardPrice == null) {
        break missingId;
      }

      // profileBtns is the root, which findChildViewById does not search, so it is cast rather
      // than looked up. A root of another type throws ClassCastException here, before any text
      // view lookup.
      LinearLayoutCompat profileBtns = (LinearLayoutCompat) rootView;

      id = R.id.tvEnhanced;
      AppCompatTextView tvEnhanced = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanced == null) {
        break missingId;
      }

      id = R.id.tvEnhancedDes;
      AppCompatTextView tvEnhancedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancedDes == null) {
        break missingId;
      }

      id = R.id.tvEnhancedPrice;
      AppCompatTextView tvEnhancedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancedPrice == null) {
        break missingId;
      }

      id = R.id.tvEnhancedReading;
      AppCompatTextView tvEnhancedReading = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhancedReading == null) {
        break missingId;
      }

      id = R.id.tvFastDes;
      AppCompatTextView tvFastDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFastDes == null) {
        break missingId;
      }

      id = R.id.tvFastReading;
      AppCompatTextView tvFastReading = ViewBindings.findChildViewById(rootView, id);
      if (tvFastReading == null) {
        break missingId;
      }

      id = R.id.tvLiveDes;
      AppCompatTextView tvLiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDes == null) {
        break missingId;
      }

      id = R.id.tvLivePrice;
      AppCompatTextView tvLivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePrice == null) {
        break missingId;
      }

      id = R.id.tvLiveReading;
      AppCompatTextView tvLiveReading = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveReading == null) {
        break missingId;
      }

      id = R.id.tvRushPrice;
      AppCompatTextView tvRushPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRushPrice == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      AppCompatTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvStandardDes;
      AppCompatTextView tvStandardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardDes == null) {
        break missingId;
      }

      id = R.id.tvStandardReading;
      AppCompatTextView tvStandardReading = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardReading == null) {
        break missingId;
      }

      id = R.id.tvStanderdPrice;
      AppCompatTextView tvStanderdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStanderdPrice == null) {
        break missingId;
      }

      // The containers are typed RelativeLayout, so the layout must declare each of them as that
      // class or a subclass.
      id = R.id.viewEnhanced;
      RelativeLayout viewEnhanced = ViewBindings.findChildViewById(rootView, id);
      if (viewEnhanced == null) {
        break missingId;
      }

      id = R.id.viewFast;
      RelativeLayout viewFast = ViewBindings.findChildViewById(rootView, id);
      if (viewFast == null) {
        break missingId;
      }

      id = R.id.viewLive;
      RelativeLayout viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // Last lookup: passing it means all twenty-two children exist and the constructor runs.
      id = R.id.viewStandard;
      RelativeLayout viewStandard = ViewBindings.findChildViewById(rootView, id);
      if (viewStandard == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The first cast repeats the one
      // for profileBtns, so rootView and profileBtns are one object.
      return new AdvisorprofilebtnsBinding((LinearLayoutCompat) rootView, lineEnhancedPrice,
          lineLivePrice, lineRushPrice, lineStandardPrice, profileBtns, tvEnhanced, tvEnhancedDes,
          tvEnhancedPrice, tvEnhancedReading, tvFastDes, tvFastReading, tvLiveDes, tvLivePrice,
          tvLiveReading, tvRushPrice, tvStandard, tvStandardDes, tvStandardReading, tvStanderdPrice,
          viewEnhanced, viewFast, viewLive, viewStandard);
    }
    // Resolving the id to its resource name gives a message that names the missing id rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended by concat, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
