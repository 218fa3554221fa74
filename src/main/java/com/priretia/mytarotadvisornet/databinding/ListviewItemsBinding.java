/*
 * Gives typed access to the listview_items layout: a RelativeLayout root holding two TextViews and
 * an MlRoundedImageView. Both inflate overloads end in bind, which finds each child by ID and
 * either throws, naming the first absent one, or builds the object, so the public fields are never
 * null.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

public final class ListviewItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final MlRoundedImageView image;

  @NonNull
  public final TextView name;

  private ListviewItemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView des,
      @NonNull MlRoundedImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.des = des;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to a container nor given layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand, rather than letting the inflater attach it, keeps the result the
    // layout root instead of the parent; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.listview_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves the missing ID in it.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.image;
      MlRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListviewItemsBinding((RelativeLayout) rootView, des, image, name);
    }
    // If only name is absent, id is R.id.name and the message ends with its package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
