/*
 * Binds the activity_advisorpay layout, whose six required views are a button, two edit texts and
 * three text views. inflate creates the layout detached and calls bind. bind looks up each ID
 * under the root in a fixed order, then either constructs the holder with every field set or
 * throws naming the first ID it could not find.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class ActivityAdvisorpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGetpay;

  @NonNull
  public final AppCompatEditText etDatefrom;

  @NonNull
  public final AppCompatEditText etDateto;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvPaydetails;

  @NonNull
  public final AppCompatTextView tvTo;

  /**
   * Private. bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private ActivityAdvisorpayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGetpay, @NonNull AppCompatEditText etDatefrom,
      @NonNull AppCompatEditText etDateto, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvPaydetails, @NonNull AppCompatTextView tvTo) {
    this.rootView = rootView;
    this.btnGetpay = btnGetpay;
    this.etDatefrom = etDatefrom;
    this.etDateto = etDateto;
    this.tvFrom = tvFrom;
    this.tvPaydetails = tvPaydetails;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisorpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params for the root, while attachToRoot false
   * makes the return value the layout root. Calling with attachToParent true and a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityAdvisorpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advisorpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvisorpayBinding bind(@NonNull View rootView) {
    int id;
    // Ends early on the first null lookup. For example, with btn_getpay and et_datefrom present
    // but et_dateto missing, id is et_dateto when the block ends, and tv_from onward are never
    // searched.
    missingId: {
      id = R.id.btn_getpay;
      AppCompatButton btnGetpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGetpay == null) {
        break missingId;
      }

      id = R.id.et_datefrom;
      AppCompatEditText etDatefrom = ViewBindings.findChildViewById(rootView, id);
      if (etDatefrom == null) {
        break missingId;
      }

      id = R.id.et_dateto;
      AppCompatEditText etDateto = ViewBindings.findChildViewById(rootView, id);
      if (etDateto == null) {
        break missingId;
      }

      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_paydetails;
      AppCompatTextView tvPaydetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaydetails == null) {
        break missingId;
      }

      id = R.id.tv_to;
      AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all six IDs are found.
      return new ActivityAdvisorpayBinding((RelativeLayout) rootView, btnGetpay, etDatefrom,
          etDateto, tvFrom, tvPaydetails, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
