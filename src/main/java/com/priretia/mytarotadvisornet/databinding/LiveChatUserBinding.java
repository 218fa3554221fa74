/*
 * Binds the live_chat_user layout to typed fields, including four nested bindings for sub-layouts
 * inside it. inflate creates the tree from that layout and hands it to bind, which looks up each
 * required child by id, wraps the four sub-layout roots with their own binding types' bind
 * methods, and passes everything to the private constructor. A lookup that comes back null ends
 * the search and raises an exception naming that id, so no partly filled binding is returned. The
 * root RelativeLayout also serves as hideLivechat.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LiveChatUserBinding implements ViewBinding {
  /**
   * Same object as hideLivechat; returned from getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RelativeLayout chatview;

  @NonNull
  public final RelativeLayout chatviewDescription;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Not found by id: bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout hideLivechat;

  @NonNull
  public final AppCompatImageButton ibAttachment;

  @NonNull
  public final ImageView ivSendmessage;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final RelativeLayout listviewlayout;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final ListView msgListView;

  /**
   * Holds the ToolbarLivechatBinding made from the view found under tool_bar_livechat, not the
   * View itself; the three Layout binding fields below work the same way for their ids.
   */
  @NonNull
  public final ToolbarLivechatBinding toolBarLivechat;

  @NonNull
  public final AppCompatTextView tvCreditsdetail;

  @NonNull
  public final AppCompatTextView tvCurrentime;

  @NonNull
  public final AppCompatTextView tvNewmsg;

  @NonNull
  public final AppCompatTextView tvTypingIndicator;

  @NonNull
  public final LayoutCreditsviewBinding viewCredits;

  @NonNull
  public final LayoutCreditsdetailBinding viewCredtisdetail;

  @NonNull
  public final LayoutSuspendchatBinding viewSuspendchat;

  /**
   * Only bind reaches this, and only once every lookup and every nested bind has returned.
   */
  private LiveChatUserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chatLayout,
      @NonNull RelativeLayout chatview, @NonNull RelativeLayout chatviewDescription,
      @NonNull AppCompatTextView description, @NonNull RelativeLayout hideLivechat,
      @NonNull AppCompatImageButton ibAttachment, @NonNull ImageView ivSendmessage,
      @NonNull ImageView ivTemplate, @NonNull RelativeLayout listviewlayout,
      @NonNull AppCompatEditText messageEditText, @NonNull ListView msgListView,
      @NonNull ToolbarLivechatBinding toolBarLivechat, @NonNull AppCompatTextView tvCreditsdetail,
      @NonNull AppCompatTextView tvCurrentime, @NonNull AppCompatTextView tvNewmsg,
      @NonNull AppCompatTextView tvTypingIndicator, @NonNull LayoutCreditsviewBinding viewCredits,
      @NonNull LayoutCreditsdetailBinding viewCredtisdetail,
      @NonNull LayoutSuspendchatBinding viewSuspendchat) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatview = chatview;
    this.chatviewDescription = chatviewDescription;
    this.description = description;
    this.hideLivechat = hideLivechat;
    this.ibAttachment = ibAttachment;
    this.ivSendmessage = ivSendmessage;
    this.ivTemplate = ivTemplate;
    this.listviewlayout = listviewlayout;
    this.messageEditText = messageEditText;
    this.msgListView = msgListView;
    this.toolBarLivechat = toolBarLivechat;
    this.tvCreditsdetail = tvCreditsdetail;
    this.tvCurrentime = tvCurrentime;
    this.tvNewmsg = tvNewmsg;
    this.tvTypingIndicator = tvTypingIndicator;
    this.viewCredits = viewCredits;
    this.viewCredtisdetail = viewCredtisdetail;
    this.viewSuspendchat = viewSuspendchat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use the root as a RelativeLayout without a cast.
    return rootView;
  }

  @NonNull
  public static LiveChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only borrows parent for layout params;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.live_chat_user, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id searched, so when a lookup fails and the block is left, the code
    // after it can name that exact view.
    missingId: {
      id = R.id.chat_layout;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatview;
      RelativeLayout chatview = ViewBindings.findChildViewById(rootView, id);
      if (chatview == null) {
        break missingId;
      }

      id = R.id.chatview_description;
      RelativeLayout chatviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatviewDescription == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Cast straight from rootView without a lookup, so id keeps R.id.description until the next
      // step overwrites it; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout hideLivechat = (RelativeLayout) rootView;

      id = R.id.ib_attachment;
      AppCompatImageButton ibAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ibAttachment == null) {
        break missingId;
      }

      id = R.id.iv_sendmessage;
      ImageView ivSendmessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmessage == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.listviewlayout;
      RelativeLayout listviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (listviewlayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.msgListView;
      ListView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.tool_bar_livechat;
      // Found as a plain View because only its binding, not the view, is stored in the result.
      View toolBarLivechat = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLivechat == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed null, and it treats
      // the found view as its own root.
      ToolbarLivechatBinding binding_toolBarLivechat = ToolbarLivechatBinding.bind(toolBarLivechat);

      id = R.id.tv_creditsdetail;
      AppCompatTextView tvCreditsdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsdetail == null) {
        break missingId;
      }

      id = R.id.tv_currentime;
      AppCompatTextView tvCurrentime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentime == null) {
        break missingId;
      }

      id = R.id.tv_newmsg;
      AppCompatTextView tvNewmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewmsg == null) {
        break missingId;
      }

      id = R.id.tv_typing_indicator;
      AppCompatTextView tvTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingIndicator == null) {
        break missingId;
      }

      id = R.id.view_credits;
      View viewCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewCredits == null) {
        break missingId;
      }
      // Same pattern as the toolbar: check that the found view is non-null, then wrap it in its
      // binding type.
      LayoutCreditsviewBinding binding_viewCredits = LayoutCreditsviewBinding.bind(viewCredits);

      id = R.id.view_credtisdetail;
      View viewCredtisdetail = ViewBindings.findChildViewById(rootView, id);
      if (viewCredtisdetail == null) {
        break missingId;
      }
      LayoutCreditsdetailBinding binding_viewCredtisdetail = LayoutCreditsdetailBinding.bind(viewCredtisdetail);

      id = R.id.view_suspendchat;
      View viewSuspendchat = ViewBindings.findChildViewById(rootView, id);
      if (viewSuspendchat == null) {
        break missingId;
      }
      // Runs last, so the suspend-chat sub-layout is bound only after every earlier lookup and
      // nested bind has succeeded.
      LayoutSuspendchatBinding binding_viewSuspendchat = LayoutSuspendchatBinding.bind(viewSuspendchat);

      // rootView reaches the constructor twice, once as the root and once as hideLivechat through
      // the earlier cast.
      return new LiveChatUserBinding((RelativeLayout) rootView, chatLayout, chatview,
          chatviewDescription, description, hideLivechat, ibAttachment, ivSendmessage, ivTemplate,
          listviewlayout, messageEditText, msgListView, binding_toolBarLivechat, tvCreditsdetail,
          tvCurrentime, tvNewmsg, tvTypingIndicator, binding_viewCredits, binding_viewCredtisdetail,
          binding_viewSuspendchat);
    }
    // Example: if view_credits is missing, id holds R.id.view_credits at the break and that
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers binding a tree that may lack some of these ids must expect this exception rather
    // than a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
