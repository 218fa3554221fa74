/*
 * Binds the message center screen layout: a background image, a container, a list, a search text
 * field and a section view. It also holds three included layouts (promotion text, toolbar and
 * credits view) as their own bindings. bind checks all eight ids in a fixed order, building each
 * nested binding as soon as its root is found, and constructs the object only after the last check
 * passes. inflate is a shortcut that inflates the layout and forwards its root to bind.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class FragmentMessageCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * A LinearLayout container found under R.id.list_view; the scrolling ListView is the separate
   * messageCenterList field.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final ListView messageCenterList;

  @NonNull
  public final EditText messageCenterSearchview;

  /**
   * This and the next two fields hold bindings of included layouts, so their inner views are
   * reached through them, not through this class.
   */
  @NonNull
  public final TextPromotionBgBinding textPromotion;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  @NonNull
  public final View viewSection;

  private FragmentMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout listView,
      @NonNull ListView messageCenterList, @NonNull EditText messageCenterSearchview,
      @NonNull TextPromotionBgBinding textPromotion, @NonNull ToolbarHomescreenBinding toolbar,
      @NonNull LayoutCreditsviewBinding viewCredits, @NonNull View viewSection) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.listView = listView;
    this.messageCenterList = messageCenterList;
    this.messageCenterSearchview = messageCenterSearchview;
    this.textPromotion = textPromotion;
    this.toolbar = toolbar;
    this.viewCredits = viewCredits;
    this.viewSection = viewSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that layout params come from parent
    // either way. A true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.message_center_list;
      ListView messageCenterList = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterList == null) {
        break missingId;
      }

      id = R.id.message_center_searchview;
      EditText messageCenterSearchview = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterSearchview == null) {
        break missingId;
      }

      id = R.id.textPromotion;
      View textPromotion = ViewBindings.findChildViewById(rootView, id);
      if (textPromotion == null) {
        break missingId;
      }
      // Each included layout is bound right after its root is found, so a view missing inside the
      // promotion layout stops bind before the toolbar is even looked up.
      TextPromotionBgBinding binding_textPromotion = TextPromotionBgBinding.bind(textPromotion);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      id = R.id.viewSection;
      View viewSection = ViewBindings.findChildViewById(rootView, id);
      if (viewSection == null) {
        break missingId;
      }

      // Cast requires the given root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new FragmentMessageCenterBinding((RelativeLayout) rootView, ivBackground, listView,
          messageCenterList, messageCenterSearchview, binding_textPromotion, binding_toolbar,
          binding_viewCredits, viewSection);
    }
    // Reached only through a break, with id naming the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
