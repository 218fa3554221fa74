/*
 * Wraps the streamlisting layout, a LinearLayout root holding the rvLive RecyclerView and two
 * TextViews, tvLiveRoom and tvViewAllStreams. Both inflate overloads lead into bind, which fetches
 * the three children in that order and also exposes the root as viewStreaming. bind either returns
 * a fully built instance or throws a NullPointerException naming the first absent id.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class StreamlistingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter is set here, so the list shows nothing until a caller attaches one.
   */
  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final TextView tvLiveRoom;

  @NonNull
  public final TextView tvViewAllStreams;

  @NonNull
  public final LinearLayout viewStreaming;

  private StreamlistingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLive,
      @NonNull TextView tvLiveRoom, @NonNull TextView tvViewAllStreams,
      @NonNull LinearLayout viewStreaming) {
    this.rootView = rootView;
    this.rvLive = rvLive;
    this.tvLiveRoom = tvLiveRoom;
    this.tvViewAllStreams = tvViewAllStreams;
    this.viewStreaming = viewStreaming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamlistingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamlistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.streamlisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamlistingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvLive;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.tvLiveRoom;
      TextView tvLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoom == null) {
        break missingId;
      }

      id = R.id.tvViewAllStreams;
      TextView tvViewAllStreams = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllStreams == null) {
        break missingId;
      }

      // Taken from the root by a cast and not looked up, since findChildViewById searches only the
      // root's descendants; it is the same object that getRoot returns.
      LinearLayout viewStreaming = (LinearLayout) rootView;

      return new StreamlistingBinding((LinearLayout) rootView, rvLive, tvLiveRoom, tvViewAllStreams,
          viewStreaming);
    }
    // Reached only by a break, with id still holding the id of the failed lookup, such as
    // R.id.tvViewAllStreams when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
