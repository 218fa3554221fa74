/*
 * Binds the message_center_item layout to typed fields so callers can reach its thirteen child
 * views without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new view to bind, or hands an already inflated view straight to bind.
 * bind resolves every child by ID. Only when all are present does it build the holder; otherwise
 * it throws, naming the first missing ID. After that, getRoot returns the outer RelativeLayout for
 * placing in a parent.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding always refers to the view objects it was built with.
 */
public final class MessageCenterItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout messageCenterAdvisorItem;

  /**
   * Both date fields are typed as RelativeTimeTextView rather than TextView, so callers can use
   * that class's own API on them without casting.
   */
  @NonNull
  public final RelativeTimeTextView messageCenterItemDate;

  @NonNull
  public final TextView messageCenterItemFrom;

  @NonNull
  public final MlRoundedImageView messageCenterItemImage;

  @NonNull
  public final RelativeLayout messageCenterItemInner;

  @NonNull
  public final TextView messageCenterItemIsComplete;

  @NonNull
  public final TextView messageCenterItemIsDob;

  @NonNull
  public final TextView messageCenterItemLastText;

  @NonNull
  public final RelativeTimeTextView messageCenterItemLastTextTime;

  @NonNull
  public final TextView messageCenterItemLastTexterName;

  /**
   * Matches the layout ID message_center_item_messgage that bind looks up, spelled as it stands
   * there.
   */
  @NonNull
  public final TextView messageCenterItemMessgage;

  @NonNull
  public final MlRoundedImageView messageItemImage;

  /**
   * Receives views that bind has already checked for null and stores them as given, with no checks
   * of its own.
   */
  private MessageCenterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageStatus,
      @NonNull LinearLayout messageCenterAdvisorItem,
      @NonNull RelativeTimeTextView messageCenterItemDate, @NonNull TextView messageCenterItemFrom,
      @NonNull MlRoundedImageView messageCenterItemImage, @NonNull RelativeLayout messageCenterItemInner,
      @NonNull TextView messageCenterItemIsComplete, @NonNull TextView messageCenterItemIsDob,
      @NonNull TextView messageCenterItemLastText,
      @NonNull RelativeTimeTextView messageCenterItemLastTextTime,
      @NonNull TextView messageCenterItemLastTexterName, @NonNull TextView messageCenterItemMessgage,
      @NonNull MlRoundedImageView messageItemImage) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.messageCenterAdvisorItem = messageCenterAdvisorItem;
    this.messageCenterItemDate = messageCenterItemDate;
    this.messageCenterItemFrom = messageCenterItemFrom;
    this.messageCenterItemImage = messageCenterItemImage;
    this.messageCenterItemInner = messageCenterItemInner;
    this.messageCenterItemIsComplete = messageCenterItemIsComplete;
    this.messageCenterItemIsDob = messageCenterItemIsDob;
    this.messageCenterItemLastText = messageCenterItemLastText;
    this.messageCenterItemLastTextTime = messageCenterItemLastTextTime;
    this.messageCenterItemLastTexterName = messageCenterItemLastTexterName;
    this.messageCenterItemMessgage = messageCenterItemMessgage;
    this.messageItemImage = messageItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root element's XML layout params, so the caller
    // must supply params when it attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated
    // RelativeLayout; with true, LayoutInflater would return parent, and bind would search the
    // wrong view. parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.message_center_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching and leaves the block on null, so after the
    // block id names the missing view. For example, if image_status and
    // message_center_advisor_item are found but message_center_item_date is not, id still holds
    // R.id.message_center_item_date and the exception names that resource.
    missingId: {
      id = R.id.image_status;
      // findChildViewById searches the views below rootView, not rootView itself, so views nested
      // inside message_center_item_inner are found too.
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.message_center_advisor_item;
      LinearLayout messageCenterAdvisorItem = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterAdvisorItem == null) {
        break missingId;
      }

      id = R.id.message_center_item_date;
      RelativeTimeTextView messageCenterItemDate = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemDate == null) {
        break missingId;
      }

      id = R.id.message_center_item_from;
      TextView messageCenterItemFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemFrom == null) {
        break missingId;
      }

      id = R.id.message_center_item_image;
      MlRoundedImageView messageCenterItemImage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemImage == null) {
        break missingId;
      }

      id = R.id.message_center_item_inner;
      RelativeLayout messageCenterItemInner = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemInner == null) {
        break missingId;
      }

      id = R.id.message_center_item_is_complete;
      TextView messageCenterItemIsComplete = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemIsComplete == null) {
        break missingId;
      }

      id = R.id.message_center_item_is_dob;
      TextView messageCenterItemIsDob = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemIsDob == null) {
        break missingId;
      }

      id = R.id.message_center_item_last_text;
      TextView messageCenterItemLastText = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemLastText == null) {
        break missingId;
      }

      id = R.id.message_center_item_last_text_time;
      RelativeTimeTextView messageCenterItemLastTextTime = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemLastTextTime == null) {
        break missingId;
      }

      id = R.id.message_center_item_last_texter_name;
      TextView messageCenterItemLastTexterName = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemLastTexterName == null) {
        break missingId;
      }

      id = R.id.message_center_item_messgage;
      TextView messageCenterItemMessgage = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterItemMessgage == null) {
        break missingId;
      }

      id = R.id.message_item_image;
      MlRoundedImageView messageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      // This line runs only when all thirteen lookups returned a view, so no field of the binding
      // is ever null.
      return new MessageCenterItemBinding((RelativeLayout) rootView, imageStatus,
          messageCenterAdvisorItem, messageCenterItemDate, messageCenterItemFrom,
          messageCenterItemImage, messageCenterItemInner, messageCenterItemIsComplete,
          messageCenterItemIsDob, messageCenterItemLastText, messageCenterItemLastTextTime,
          messageCenterItemLastTexterName, messageCenterItemMessgage, messageItemImage);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull contract, so a caller never receives
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
