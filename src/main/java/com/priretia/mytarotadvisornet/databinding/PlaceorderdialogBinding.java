/*
 * Wraps the placeorderdialog layout and checks eighteen views beneath a RelativeLayout root,
 * including two buttons, two edit texts and three text views. Both inflate overloads defer to
 * bind, which looks up each id in field order. bind abandons construction at the first absent view
 * with a NullPointerException naming that id. Once an instance exists, every public field points
 * at a descendant of getRoot, and no field is reassigned afterwards.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.priretia.mytarotadvisornet.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlaceorderdialogBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; all eighteen public fields are its
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAttachment;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final AppCompatEditText etSituation;

  @NonNull
  public final FrameLayout frameLayoutImagePreview;

  /**
   * Typed as RelativeLayout, so the layout must declare a RelativeLayout or a subclass for
   * frameLayout_recordedVideo; otherwise the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout frameLayoutRecordedVideo;

  @NonNull
  public final ImageView imageButtonCloseImagepreview;

  @NonNull
  public final ImageView imageButtonClosePreview;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This field and recordedVideoPreview use classes from two different image libraries; each
   * layout entry must declare the matching class for its id.
   */
  @NonNull
  public final SelectableRoundedImageView recordedImagePreview;

  @NonNull
  public final RoundedImageView recordedVideoPreview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvOrderTypeDetail;

  @NonNull
  public final LinearLayout viewAttachment;

  /**
   * Private so that instances come only from bind, which has already rejected null arguments.
   */
  private PlaceorderdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAttachment, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText etQuestion, @NonNull AppCompatEditText etSituation,
      @NonNull FrameLayout frameLayoutImagePreview,
      @NonNull RelativeLayout frameLayoutRecordedVideo,
      @NonNull ImageView imageButtonCloseImagepreview, @NonNull ImageView imageButtonClosePreview,
      @NonNull ImageView ivCancel, @NonNull ImageView ivOrderType, @NonNull ImageView ivPlay,
      @NonNull SelectableRoundedImageView recordedImagePreview,
      @NonNull RoundedImageView recordedVideoPreview, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvInstructions, @NonNull AppCompatTextView tvOrderType,
      @NonNull AppCompatTextView tvOrderTypeDetail, @NonNull LinearLayout viewAttachment) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnSubmit = btnSubmit;
    this.etQuestion = etQuestion;
    this.etSituation = etSituation;
    this.frameLayoutImagePreview = frameLayoutImagePreview;
    this.frameLayoutRecordedVideo = frameLayoutRecordedVideo;
    this.imageButtonCloseImagepreview = imageButtonCloseImagepreview;
    this.imageButtonClosePreview = imageButtonClosePreview;
    this.ivCancel = ivCancel;
    this.ivOrderType = ivOrderType;
    this.ivPlay = ivPlay;
    this.recordedImagePreview = recordedImagePreview;
    this.recordedVideoPreview = recordedVideoPreview;
    this.scrollView = scrollView;
    this.tvInstructions = tvInstructions;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeDetail = tvOrderTypeDetail;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceorderdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout parameters are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceorderdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot stays false; a true attachToParent
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.placeorderdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, but bind searches only the inflated root, so the result is
    // the same either way.
    return bind(root);
  }

  @NonNull
  public static PlaceorderdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the failing id; for example, if etQuestion and
    // tvOrderType are both absent, the message names etQuestion because it is searched first.
    missingId: {
      id = R.id.btnAttachment;
      AppCompatButton btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.etSituation;
      AppCompatEditText etSituation = ViewBindings.findChildViewById(rootView, id);
      if (etSituation == null) {
        break missingId;
      }

      id = R.id.frameLayoutImagePreview;
      FrameLayout frameLayoutImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutImagePreview == null) {
        break missingId;
      }

      id = R.id.frameLayout_recordedVideo;
      RelativeLayout frameLayoutRecordedVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRecordedVideo == null) {
        break missingId;
      }

      id = R.id.imageButton_close_Imagepreview;
      // ImageView fields accept any ImageView subclass, so these ids may be declared as an
      // ImageButton without failing the cast.
      ImageView imageButtonCloseImagepreview = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCloseImagepreview == null) {
        break missingId;
      }

      id = R.id.imageButton_close_preview;
      ImageView imageButtonClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClosePreview == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOrderType;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recorded_image_preview;
      // The variable's type drives an implicit cast, so a plain ImageView with this id throws
      // ClassCastException here rather than a missing-id error.
      SelectableRoundedImageView recordedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (recordedImagePreview == null) {
        break missingId;
      }

      id = R.id.recorded_video_preview;
      RoundedImageView recordedVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (recordedVideoPreview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Searched only under this root, so a view with the same id in another inflated layout is
      // never picked up.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeDetail;
      AppCompatTextView tvOrderTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeDetail == null) {
        break missingId;
      }

      id = R.id.viewAttachment;
      LinearLayout viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast rather than searched,
      // and a non-RelativeLayout root throws ClassCastException.
      return new PlaceorderdialogBinding((RelativeLayout) rootView, btnAttachment, btnSubmit,
          etQuestion, etSituation, frameLayoutImagePreview, frameLayoutRecordedVideo,
          imageButtonCloseImagepreview, imageButtonClosePreview, ivCancel, ivOrderType, ivPlay,
          recordedImagePreview, recordedVideoPreview, scrollView, tvInstructions, tvOrderType,
          tvOrderTypeDetail, viewAttachment);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
