/*
 * Plays a paged list of subjects through one Aliyun list player. Each subject's first media URL is
 * queued under a random UUID, and trackIds maps the subject's list position to that UUID, or to
 * null when the subject has no media. setAdapterList resets the queue and reports onInitComplete,
 * setRecommendEpisodes appends later pages, and startPlay moves to the UUID at a position and
 * starts it. Player callbacks go to the PlaybackListener, and the last reported state drives
 * togglePlay.
 */
package com.media.hvfp.mall.player.view;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IListPlayer;
import com.aliyun.player.IPlayer;
import com.media.hvfp.mall.entity.SubjectEntity;
import com.media.hvfp.mall.entity.SubjectMediaEntity;

import listener.PlaybackListener;

import java.util.List;
import java.util.UUID;

/**
 * 剧集播放控制器：一个列表播放器按位置播放合集里的剧集，下一集由预渲染播放器提前准备。
 */
public class VideoEpisodeController {
    private static final String TAG = "VideoEpisodeController";

    /** 列表播放器实例 */
    public final AliListPlayer listPlayer;

    /** 剧集位置 → 播放器里的 uid */
    public final SparseArray<String> trackIds = new SparseArray<>();

    /**
     * May be null; every callback checks it first, so events that arrive before it is set are
     * dropped.
     */
    public PlaybackListener listener;

    /** 推荐模式下按列表顺序预加载 */
    public boolean recommendMode;

    /** 最近一次回调的缓冲百分比 */
    public long bufferedPercent;

    /** Last state the player reported (IPlayer.prepared, started, paused …). */
    private int playerState;

    public VideoEpisodeController(Context context) {
        listPlayer = AliPlayerFactory.createAliListPlayer(context);
        listPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        listPlayer.setPreloadScene(IListPlayer.SceneType.SCENE_SHORT);
        listPlayer.setOnPreparedListener(() -> {
            // Prepare events carry -1 as the position, because the list player's callback gives
            // none.
            if (listener != null) listener.onPrepared(-1);
        });
        listPlayer.setOnInfoListener(infoBean -> {
            // The first argument carries the duration; the view compares progress against it.
            if (listener != null) listener.onInfo((int) listPlayer.getDuration(), infoBean);
        });
        listPlayer.setOnStateChangedListener(state -> {
            // Stored before the listener is told, so togglePlay always sees the newest state.
            playerState = state;
            // Only IPlayer.paused reports true; stopped, error and every other state report false.
            if (listener != null) listener.onPlayStateChanged(-1, state == IPlayer.paused);
        });
        listPlayer.setOnErrorListener(errorInfo -> {
            if (listener != null) listener.onError(errorInfo);
        });
    }

    public void setPlayerListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setRecommendMode(boolean recommendMode) {
        this.recommendMode = recommendMode;
        // Recommend mode preloads 3 items ahead and any other mode preloads 1.
        listPlayer.setPreloadCount(recommendMode ? 3 : 1);
    }

    /** 第一页：重置播放队列，然后通知视图初始化完成（由视图开始播放） */
    public void setAdapterList(List<SubjectEntity> list) {
        // Both the player queue and the position map are emptied, so positions start again at 0
        // for the new first page.
        listPlayer.clear();
        trackIds.clear();
        addEpisodes(list);
        // An empty first page still clears the queue, but it sends no onInitComplete.
        if (listener != null && list.size() > 0) {
            listener.onInitComplete();
        }
    }

    /** 后续页：追加到播放队列 */
    public void setRecommendEpisodes(List<SubjectEntity> list) {
        addEpisodes(list);
    }

    private void addEpisodes(List<SubjectEntity> list) {
        for (SubjectEntity subject : list) {
            List<SubjectMediaEntity> medias = subject.getSubjectMediaList();
            // Subjects without media keep their place in the list but get no track.
            int index = trackIds.size();
            String uid = UUID.randomUUID().toString();
            // Example: a first page of 5 subjects fills keys 0 to 4, so the next page starts at
            // index 5. A subject without media still takes its key with a null value, so positions
            // keep matching the list even though its UUID goes unused.
            trackIds.put(index, medias != null && !medias.isEmpty() ? uid : null);
            if (medias != null && !medias.isEmpty()) {
                listPlayer.addUrl(medias.get(0).getMediaUrl(), uid);
            }
        }
    }

    public void startPlay(int position, int reason) {
        String uid = trackIds.get(position);
        Log.i(TAG, "startPlay position " + position + " reason " + reason);
        // A position with no media, or one past the end of the map, returns null, so the call does
        // nothing.
        if (uid == null) {
            return;
        }
        listPlayer.moveTo(uid);
        listPlayer.start();
    }

    public void setRenderSurface(Surface surface, int reason) {
        listPlayer.setSurface(surface);
    }

    public void setPreRenderSurface(Surface surface, int priority) {
        IPlayer preRender = listPlayer.getPreRenderPlayer();
        // Until the list player has a pre-render player there is nothing to attach the surface to,
        // and it is dropped.
        if (preRender != null) {
            preRender.setSurface(surface);
        }
    }

    public void updateBuffering(long percent) {
        bufferedPercent = percent;
    }

    public boolean isLooping() {
        return listPlayer.isLoop();
    }

    public IPlayer getPlayer() {
        return listPlayer;
    }

    public void pause() {
        listPlayer.pause();
    }

    /** Pauses a playing video, resumes any other. */
    public void togglePlay() {
        // Any state other than started (prepared, paused, stopped and so on) leads to start().
        if (playerState == IPlayer.started) {
            listPlayer.pause();
        } else {
            listPlayer.start();
        }
    }

    public void setSpeed(float speed) {
        listPlayer.setSpeed(speed);
        // The item being pre-rendered gets the same rate, when there is one.
        IPlayer preRender = listPlayer.getPreRenderPlayer();
        if (preRender != null) {
            preRender.setSpeed(speed);
        }
    }

    /**
     * Clears the queue, stops and then releases the player; the controller wraps this one player
     * and cannot play again afterwards.
     */
    public void release() {
        listPlayer.clear();
        listPlayer.stop();
        listPlayer.release();
    }
}
