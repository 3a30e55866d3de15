/*
 * Binds the activity_video_episode layout, a FrameLayout root holding one VideoEpisodeListView, to
 * typed fields. inflate loads the layout and passes its root to bind. bind requires the
 * video_episode_list child and otherwise throws a NullPointerException naming that id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;
import com.media.hvfp.mall.player.view.VideoEpisodeListView;

public final class ActivityVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoEpisodeListView videoEpisodeList;

  public ActivityVideoEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull VideoEpisodeListView videoEpisodeList) {
    this.rootView = rootView;
    this.videoEpisodeList = videoEpisodeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false gives the root layout params matching the parent's type,
    // while the addView below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.video_episode_list;
      VideoEpisodeListView videoEpisodeList = ViewBindings.findChildViewById(rootView, id);
      if (videoEpisodeList == null) {
        break missingId;
      }

      // A root element that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityVideoEpisodeBinding((FrameLayout) rootView, videoEpisodeList);
    }
    // Only one lookup can fail here, so the message always names video_episode_list in its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
