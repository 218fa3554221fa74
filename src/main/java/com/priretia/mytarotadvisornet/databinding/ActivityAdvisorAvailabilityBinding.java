/*
 * Binds the activity_advisor_availability layout: a RelativeLayout root holding a save button,
 * status images, three SwitchCompat toggles, a rate spinner, several text views and a toolbar. The
 * inflate overloads inflate the layout and pass the view to bind, which can also be called on an
 * existing view. bind looks up the children in a fixed order and stops at the first missing one,
 * throwing with its resource name. The toolbar view is wrapped in its own
 * ToolbarHomescreenBinding, so this binding holds another binding, and a returned instance has
 * every field set.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityAdvisorAvailabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton advisorAvailibilityBtnSave;

  /**
   * Despite its name, this is the root RelativeLayout, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout constraintLayout2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivRushStatus;

  @NonNull
  public final ImageView ivVideoStatus;

  @NonNull
  public final Spinner spLiverates;

  @NonNull
  public final SwitchCompat switchChatStatus;

  @NonNull
  public final SwitchCompat switchRushStatus;

  @NonNull
  public final SwitchCompat switchTextStatus;

  /**
   * This holds a nested binding built from the view with ID toolbar, not the raw view itself.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAdvisorRate;

  @NonNull
  public final AppCompatTextView tvLiveStatus;

  @NonNull
  public final AppCompatTextView tvRushStatus;

  /**
   * tvVideoStatus and tvVideostatus differ only in case but come from two separate IDs,
   * tvVideoStatus and tv_Videostatus. Both views must exist for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvVideoStatus;

  @NonNull
  public final AppCompatTextView tvVideostatus;

  private ActivityAdvisorAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton advisorAvailibilityBtnSave,
      @NonNull RelativeLayout constraintLayout2, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLiveStatus, @NonNull ImageView ivRushStatus,
      @NonNull ImageView ivVideoStatus, @NonNull Spinner spLiverates,
      @NonNull SwitchCompat switchChatStatus, @NonNull SwitchCompat switchRushStatus,
      @NonNull SwitchCompat switchTextStatus, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull AppCompatTextView tvAdvisorRate, @NonNull AppCompatTextView tvLiveStatus,
      @NonNull AppCompatTextView tvRushStatus, @NonNull AppCompatTextView tvVideoStatus,
      @NonNull AppCompatTextView tvVideostatus) {
    this.rootView = rootView;
    this.advisorAvailibilityBtnSave = advisorAvailibilityBtnSave;
    this.constraintLayout2 = constraintLayout2;
    this.ivBackground = ivBackground;
    this.ivLiveStatus = ivLiveStatus;
    this.ivRushStatus = ivRushStatus;
    this.ivVideoStatus = ivVideoStatus;
    this.spLiverates = spLiverates;
    this.switchChatStatus = switchChatStatus;
    this.switchRushStatus = switchRushStatus;
    this.switchTextStatus = switchTextStatus;
    this.toolbar = toolbar;
    this.tvAdvisorRate = tvAdvisorRate;
    this.tvLiveStatus = tvLiveStatus;
    this.tvRushStatus = tvRushStatus;
    this.tvVideoStatus = tvVideoStatus;
    this.tvVideostatus = tvVideostatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvisorAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and the single addView below adds
    // the view once. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_advisor_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorAvailabilityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.advisorAvailibility_btnSave;
      AppCompatButton advisorAvailibilityBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (advisorAvailibilityBtnSave == null) {
        break missingId;
      }

      // The cast happens after only the save button has been checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException before any later missing child can be
      // reported.
      RelativeLayout constraintLayout2 = (RelativeLayout) rootView;

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivLiveStatus;
      ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ivRushStatus;
      ImageView ivRushStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRushStatus == null) {
        break missingId;
      }

      id = R.id.ivVideoStatus;
      ImageView ivVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.sp_liverates;
      Spinner spLiverates = ViewBindings.findChildViewById(rootView, id);
      if (spLiverates == null) {
        break missingId;
      }

      id = R.id.switch_chat_status;
      SwitchCompat switchChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchChatStatus == null) {
        break missingId;
      }

      id = R.id.switch_rush_status;
      SwitchCompat switchRushStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchRushStatus == null) {
        break missingId;
      }

      id = R.id.switch_text_status;
      SwitchCompat switchTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchTextStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and checked for null before the nested bind. A
      // missing toolbar is therefore reported under the toolbar ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarHomescreenBinding.bind passes straight out of this method,
      // before the remaining text views are checked.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tvAdvisorRate;
      AppCompatTextView tvAdvisorRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvisorRate == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      AppCompatTextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvRushStatus;
      AppCompatTextView tvRushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRushStatus == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_Videostatus;
      AppCompatTextView tvVideostatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideostatus == null) {
        break missingId;
      }

      // Every required lookup has succeeded by this point. All sixteen references plus the root go
      // to the constructor in the order its parameters are declared.
      return new ActivityAdvisorAvailabilityBinding((RelativeLayout) rootView,
          advisorAvailibilityBtnSave, constraintLayout2, ivBackground, ivLiveStatus, ivRushStatus,
          ivVideoStatus, spLiverates, switchChatStatus, switchRushStatus, switchTextStatus,
          binding_toolbar, tvAdvisorRate, tvLiveStatus, tvRushStatus, tvVideoStatus, tvVideostatus);
    }
    // For example, if switch_rush_status is missing, the seven lookups before it succeed and id
    // keeps R.id.switch_rush_status. The thrown message then ends with the resource name
    // id/switch_rush_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
