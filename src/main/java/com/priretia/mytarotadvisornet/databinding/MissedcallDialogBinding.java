/*
 * Binds the missedcall_dialog layout. inflate or bind finds the four required children, a back
 * button and three text views, and wraps them with the RelativeLayout root in a holder whose
 * fields are all final. If any child is absent, bind throws, naming the first missing ID instead
 * of returning a partial binding.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class MissedcallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoback;

  @NonNull
  public final AppCompatTextView textviewDetail;

  @NonNull
  public final AppCompatTextView textviewTime;

  @NonNull
  public final AppCompatTextView tvName;

  private MissedcallDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoback, @NonNull AppCompatTextView textviewDetail,
      @NonNull AppCompatTextView textviewTime, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnGoback = btnGoback;
    this.textviewDetail = textviewDetail;
    this.textviewTime = textviewTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissedcallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped, which suits a view that is
    // later handed to a dialog or attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissedcallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the inflated
    // layout, not parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.missedcall_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissedcallDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. For example,
    // with btn_goback found and textview_detail absent, the exception reports textview_detail.
    missingId: {
      id = R.id.btn_goback;
      AppCompatButton btnGoback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoback == null) {
        break missingId;
      }

      id = R.id.textview_detail;
      AppCompatTextView textviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetail == null) {
        break missingId;
      }

      id = R.id.textview_time;
      AppCompatTextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root element
      // to be a RelativeLayout.
      return new MissedcallDialogBinding((RelativeLayout) rootView, btnGoback, textviewDetail,
          textviewTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
