/*
 * Gives typed access to the live_chat_advisor layout, whose RelativeLayout root is searched for
 * eighteen children, one of which is wrapped in a nested ToolbarLivechatBinding. inflate creates
 * the tree and delegates to bind. bind runs the lookups in a fixed order and stops at the first
 * missing view, throwing a NullPointerException that carries its resource name. Otherwise it
 * passes every reference to the private constructor. The finished object does not change: all
 * fields are final and are set only there.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class LiveChatAdvisorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the supplied view, so a root that is not a
   * RelativeLayout fails with ClassCastException, and only after every child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout lineDivider;

  @NonNull
  public final LinearLayout lowerHeader;

  @NonNull
  public final LinearLayout lowerHeader2;

  @NonNull
  public final LinearLayout lowerHeader3;

  @NonNull
  public final LinearLayout lowerHeader4;

  @NonNull
  public final LinearLayout lowerHeaderTxt;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ListView msgListView;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final TextView timer;

  /**
   * Holds the binding object for the toolbar rather than a view, so callers reach the toolbar's
   * views through this nested binding.
   */
  @NonNull
  public final ToolbarLivechatBinding toolBarLivechat;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final LinearLayout totalTimeLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LiveChatAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatLayout, @NonNull TextView dateTime,
      @NonNull LinearLayout dateTimeLayout, @NonNull LinearLayout form,
      @NonNull LinearLayout header, @NonNull LinearLayout lineDivider,
      @NonNull LinearLayout lowerHeader, @NonNull LinearLayout lowerHeader2,
      @NonNull LinearLayout lowerHeader3, @NonNull LinearLayout lowerHeader4,
      @NonNull LinearLayout lowerHeaderTxt, @NonNull EditText messageEditText,
      @NonNull ListView msgListView, @NonNull ImageButton sendMessageButton,
      @NonNull TextView timer, @NonNull ToolbarLivechatBinding toolBarLivechat,
      @NonNull TextView totalTime, @NonNull LinearLayout totalTimeLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.dateTime = dateTime;
    this.dateTimeLayout = dateTimeLayout;
    this.form = form;
    this.header = header;
    this.lineDivider = lineDivider;
    this.lowerHeader = lowerHeader;
    this.lowerHeader2 = lowerHeader2;
    this.lowerHeader3 = lowerHeader3;
    this.lowerHeader4 = lowerHeader4;
    this.lowerHeaderTxt = lowerHeaderTxt;
    this.messageEditText = messageEditText;
    this.msgListView = msgListView;
    this.sendMessageButton = sendMessageButton;
    this.timer = timer;
    this.toolBarLivechat = toolBarLivechat;
    this.totalTime = totalTime;
    this.totalTimeLayout = totalTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself, while parent
    // is still passed so the root gets matching layout params. With attachToParent true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.live_chat_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatAdvisorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when one fails and the labeled block is left, id names the view
    // that was not found.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error reports only the
      // first of them.
      id = R.id.chat_layout;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_divider;
      LinearLayout lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.lower_header;
      LinearLayout lowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (lowerHeader == null) {
        break missingId;
      }

      id = R.id.lower_header2;
      LinearLayout lowerHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (lowerHeader2 == null) {
        break missingId;
      }

      id = R.id.lower_header3;
      LinearLayout lowerHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (lowerHeader3 == null) {
        break missingId;
      }

      id = R.id.lower_header4;
      LinearLayout lowerHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (lowerHeader4 == null) {
        break missingId;
      }

      id = R.id.lower_header_txt;
      LinearLayout lowerHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (lowerHeaderTxt == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.msgListView;
      ListView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ImageButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tool_bar_livechat;
      // Looked up as a plain View and wrapped at once in ToolbarLivechatBinding, so the nested
      // binding exists before total_time and total_time_layout are checked.
      View toolBarLivechat = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLivechat == null) {
        break missingId;
      }
      ToolbarLivechatBinding binding_toolBarLivechat = ToolbarLivechatBinding.bind(toolBarLivechat);

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_layout;
      LinearLayout totalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups succeeded.
      return new LiveChatAdvisorBinding((RelativeLayout) rootView, chatLayout, dateTime,
          dateTimeLayout, form, header, lineDivider, lowerHeader, lowerHeader2, lowerHeader3,
          lowerHeader4, lowerHeaderTxt, messageEditText, msgListView, sendMessageButton, timer,
          binding_toolBarLivechat, totalTime, totalTimeLayout);
    }
    // Example: if only timer is missing, id equals R.id.timer and the exception text ends with
    // that ID's package:id/timer resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
