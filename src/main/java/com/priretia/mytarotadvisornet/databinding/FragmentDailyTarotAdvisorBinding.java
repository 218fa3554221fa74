/*
 * Binds the daily tarot screen layout: date text, card image, and a video view with its thumbnail
 * and play button. It also holds two included layouts, the toolbar and a progress view, as their
 * own bindings. Instances come only from bind, reached directly or through inflate, and exist only
 * when all seven lookups succeed. The first missing view ends the search and causes a
 * NullPointerException naming it.
 */
package com.priretia.mytarotadvisornet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priretia.mytarotadvisornet.R;

public final class FragmentDailyTarotAdvisorBinding implements ViewBinding {
  /**
   * The cast in bind makes a RelativeLayout root a precondition of passing a view to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dailyTarotVideoPlayButton;

  @NonNull
  public final ImageView dailyTarotVideoThumbnail;

  @NonNull
  public final TextView dailytarotDate;

  @NonNull
  public final ImageView ivCards;

  @NonNull
  public final ToolbarHomescreenBinding toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * Binding of the included progress layout, not the view itself; bind creates it from the view
   * found under R.id.viewProgress.
   */
  @NonNull
  public final ProgressbarlayoutBinding viewProgress;

  private FragmentDailyTarotAdvisorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dailyTarotVideoPlayButton, @NonNull ImageView dailyTarotVideoThumbnail,
      @NonNull TextView dailytarotDate, @NonNull ImageView ivCards,
      @NonNull ToolbarHomescreenBinding toolbar, @NonNull VideoView videoView,
      @NonNull ProgressbarlayoutBinding viewProgress) {
    this.rootView = rootView;
    this.dailyTarotVideoPlayButton = dailyTarotVideoPlayButton;
    this.dailyTarotVideoThumbnail = dailyTarotVideoThumbnail;
    this.dailytarotDate = dailytarotDate;
    this.ivCards = ivCards;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyTarotAdvisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyTarotAdvisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_tarot_advisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyTarotAdvisorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order here decides which id is reported when several views are missing: the play button is
      // checked first.
      id = R.id.daily_tarot_video_play_button;
      ImageView dailyTarotVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyTarotVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.daily_tarot_video_thumbnail;
      ImageView dailyTarotVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (dailyTarotVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.dailytarot_date;
      TextView dailytarotDate = ViewBindings.findChildViewById(rootView, id);
      if (dailytarotDate == null) {
        break missingId;
      }

      id = R.id.ivCards;
      ImageView ivCards = ViewBindings.findChildViewById(rootView, id);
      if (ivCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested bind can throw for a view missing inside the toolbar layout; that happens before
      // video_view and viewProgress are looked up.
      ToolbarHomescreenBinding binding_toolbar = ToolbarHomescreenBinding.bind(toolbar);

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // Last lookup; once it and its nested bind succeed, every constructor argument is non-null.
      ProgressbarlayoutBinding binding_viewProgress = ProgressbarlayoutBinding.bind(viewProgress);

      return new FragmentDailyTarotAdvisorBinding((RelativeLayout) rootView,
          dailyTarotVideoPlayButton, dailyTarotVideoThumbnail, dailytarotDate, ivCards, binding_toolbar,
          videoView, binding_viewProgress);
    }
    // Maps the failing id to its full resource name, for example one ending in :id/video_view if
    // the video view lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
