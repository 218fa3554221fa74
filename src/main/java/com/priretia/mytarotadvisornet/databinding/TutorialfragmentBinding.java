/*
 * Wraps the tutorialfragment layout so callers reach its root LinearLayout and its two ImageView
 * children through typed fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves each child once and builds a holder whose fields
 * never change. bind can also be called directly on a tree inflated elsewhere. A missing child
 * fails at once with a NullPointerException naming the resource.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class TutorialfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpacer;

  @NonNull
  public final ImageView ivTutorial;

  private TutorialfragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpacer,
      @NonNull ImageView ivTutorial) {
    this.rootView = rootView;
    this.ivSpacer = ivSpacer;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and is returned unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // that parent, while attaching is done separately below; a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.tutorialfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialfragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ivSpacer;
      ImageView ivSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacer == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      return new TutorialfragmentBinding((LinearLayout) rootView, ivSpacer, ivTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
