package listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

/**
 * Player events of the short-video list players (YouVideoEpisodeController → YouVideoListView,
 * the episode list view). position is the list position, -1 when the player does not know it.
 * Every event has an empty default, so a view overrides only the ones it reacts to.
 */
public interface PlaybackListener {
    default void onInitComplete() {}

    default void onPrepared(int position) {}

    default void onInfo(int position, InfoBean infoBean) {}

    default void onError(ErrorInfo errorInfo) {}

    default void onPlayStateChanged(int position, boolean isPaused) {}

    default void onDurationReady(int position, long duration) {}

    default void onVideoSizeChanged(int position, int width, int height) {}

    default void onRenderingStart(int position, long duration) {}

    default void onSeekComplete(int position, long seekPosition) {}

    default void onBufferingUpdate(int percent) {}

    default void onBufferingUpdate(int position, long percent) {}

    default void onBufferedProgress(int position, long progress) {}

    default void onStop(int position) {}

    default void onStopped(int position) {}

    default void onCompletion(int position) {}
}
