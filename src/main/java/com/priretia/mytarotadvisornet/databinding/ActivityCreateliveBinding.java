/*
 * Binds the views of R.layout.activity_createlive to typed fields, using the same path as
 * ActivityClientSendMessageBinding: inflate builds the tree and bind finds each required child by
 * ID before calling the private constructor. The toolbar entry is an included layout, so bind
 * wraps the found view in its own ToolbarHomescreenBinding. viewMain is never looked up; it is the
 * root view itself, stored both as rootView and as viewMain. A missing ID, or a root that is not a
 * RelativeLayout, makes bind throw.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityCreateliveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEventName;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Spinner spCallRates;

  @NonNull
  public final Spinner spChatRates;

  @NonNull
  public final Spinner spLanguage;

  @NonNull
  public final ImageView spacer;

  @NonNull
  public final SwitchCompat swCall;

  @NonNull
  public final SwitchCompat swQuestion;

  /**
   * A nested binding, not a View; the toolbar's own views are reached through that binding's
   * fields.
   */
  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final AppCompatTextView tvStatusCall;

  @NonNull
  public final AppCompatTextView tvStatusQuestion;

  @NonNull
  public final LinearLayout viewCall;

  @NonNull
  public final LinearLayout viewLive;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout viewMain;

  private ActivityCreateliveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etDescription, @NonNull EditText etEventName, @NonNull ProgressBar pb,
      @NonNull Spinner spCallRates, @NonNull Spinner spChatRates, @NonNull Spinner spLanguage,
      @NonNull ImageView spacer, @NonNull SwitchCompat swCall, @NonNull SwitchCompat swQuestion,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull AppCompatTextView tvStatusCall,
      @NonNull AppCompatTextView tvStatusQuestion, @NonNull LinearLayout viewCall,
      @NonNull LinearLayout viewLive, @NonNull RelativeLayout viewMain) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDescription = etDescription;
    this.etEventName = etEventName;
    this.pb = pb;
    this.spCallRates = spCallRates;
    this.spChatRates = spChatRates;
    this.spLanguage = spLanguage;
    this.spacer = spacer;
    this.swCall = swCall;
    this.swQuestion = swQuestion;
    this.toolbar = toolbar;
    this.tvStatusCall = tvStatusCall;
    this.tvStatusQuestion = tvStatusQuestion;
    this.viewCall = viewCall;
    this.viewLive = viewLive;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned; parent only supplies the LayoutParams
    // type.
    View root = inflater.inflate(R.layout.activity_createlive, parent, false);
    // A caller passing true with a null parent fails at addView, because attaching is done by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 14 child IDs in order and builds the toolbar's nested binding as it goes; id
   * tracks the ID currently being checked for the failure message.
   */
  @NonNull
  public static ActivityCreateliveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEventName;
      EditText etEventName = ViewBindings.findChildViewById(rootView, id);
      if (etEventName == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.spCallRates;
      Spinner spCallRates = ViewBindings.findChildViewById(rootView, id);
      if (spCallRates == null) {
        break missingId;
      }

      id = R.id.spChatRates;
      Spinner spChatRates = ViewBindings.findChildViewById(rootView, id);
      if (spChatRates == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      Spinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spacer;
      ImageView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.swCall;
      SwitchCompat swCall = ViewBindings.findChildViewById(rootView, id);
      if (swCall == null) {
        break missingId;
      }

      id = R.id.swQuestion;
      SwitchCompat swQuestion = ViewBindings.findChildViewById(rootView, id);
      if (swQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because the toolbar's concrete type is handled by
      // ToolbarHomescreenBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarHomescreenBinding.bind, so its child views are
      // resolved below the toolbar rather than below rootView.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.tvStatusCall;
      AppCompatTextView tvStatusCall = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCall == null) {
        break missingId;
      }

      id = R.id.tvStatusQuestion;
      AppCompatTextView tvStatusQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusQuestion == null) {
        break missingId;
      }

      id = R.id.viewCall;
      LinearLayout viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.viewLive;
      LinearLayout viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so this entry cannot be missing, and it is the
      // same object as rootView.
      RelativeLayout viewMain = (RelativeLayout) rootView;

      return new ActivityCreateliveBinding((RelativeLayout) rootView, btnSave, etDescription,
          etEventName, pb, spCallRates, spChatRates, spLanguage, spacer, swCall, swQuestion,
          binding_toolbar, tvStatusCall, tvStatusQuestion, viewCall, viewLive, viewMain);
    }
    // id holds the first ID that failed in lookup order: if spChatRates and viewLive are both
    // absent, the message names spChatRates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
