/*
 * Binds a RelativeLayout-rooted form made of three editable text fields, a button, an image view
 * and two text views. A binding is created only through inflate or bind. inflate builds the tree
 * from the layout resource and passes it to bind, which fetches all seven children by id and
 * either constructs the binding or throws. Each field is final and set once, in the constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

/**
 * A view binding class for the layout file view_personal_question_live_room.xml.
 * This class provides convenient access to the views in the layout file.
 */
public final class ViewPersonalQuestionLiveRoomBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatEditText etDob;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * The parameter order matches the order in which bind looks the views up, which is alphabetical
   * by id.
   */
  private ViewPersonalQuestionLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppCompatEditText etDob,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etQuestion,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCredits,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etDob = etDob;
    this.etName = etName;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.tvCredits = tvCredits;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalQuestionLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalQuestionLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so this method
    // returns a binding on the layout's own root, never on parent.
    View root = inflater.inflate(R.layout.view_personal_question_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalQuestionLiveRoomBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the code after the labelled block can report which id
    // failed.
    int id;
    // A break leaves the block with a null view; reaching the return instead means all seven views
    // were found.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etDob;
      AppCompatEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ViewPersonalQuestionLiveRoomBinding((RelativeLayout) rootView, btnSend, etDob,
          etName, etQuestion, ivClose, tvCredits, tvDescription);
    }
    // Worked case: if etName is absent, id is R.id.etName at the break, and the exception message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
