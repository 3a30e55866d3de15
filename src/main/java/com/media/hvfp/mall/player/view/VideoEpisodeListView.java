/*
 * Hosts a vertically paged list of episodes that plays one video at a time, linking a RecyclerView
 * to a VideoEpisodeController. Player events arrive through PlaybackListener and update the seek
 * bar, controls and auto-advance. Page changes come from the layout manager through
 * PageSelectionListener, and surfaces come from the adapter through SurfaceListener; both route
 * the right surface to the controller. The shared field selectedPosition ties these paths
 * together, because every lookup of the playing view holder uses it. init must run before anything
 * else, and onInitComplete starts the first playback once; later page selections restart playback
 * at the new index.
 */
package com.media.hvfp.mall.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.media.mall.AppResources;
import com.media.hvfp.mall.entity.SubjectEntity;
import com.media.hvfp.mall.entity.UserInfoEntity;
import com.media.hvfp.mall.player.adapter.VideoEpisodeAdapter;
import com.media.hvfp.mall.player.adapter.VideoEpisodeHolder;

import listener.PageSelectionListener;
import listener.PlaybackListener;
import listener.SeekChangedListener;
import listener.SurfaceListener;

import app.storage.ClickThrottle;
import logging.Logger;
import app.storage.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoEpisodeListView extends FrameLayout implements PlaybackListener, PageSelectionListener, SurfaceListener, SeekChangedListener {
    public static final int DEFAULT_PAGE_SIZE = 5;
    private static final String TAG = "VideoEpisodeListView";
    public final List<SubjectEntity> episodeList = new ArrayList<>();
    public boolean loaded = false;
    /**
     * Records the last non-null list given to setEpisodes; this class writes it but does not read
     * it.
     */
    public List<SubjectEntity> pendingList = null;
    /**
     * Gates the auto-advance in onCompletion; init sets it to false, so advancing is off until
     * setAutoPlayNext(true) is called.
     */
    public boolean autoPlayNext;
    public VideoEpisodeController controller;
    public RecyclerView episodeRecyclerView;
    public VideoEpisodeAdapter episodeAdapter; // 适配器
    public UserInfoEntity userInfo;
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * Makes onInitComplete run its first-play setup only once, even if the controller reports
     * completion of init again.
     */
    public boolean initComplete = false;
    /**
     * Read once by onInitComplete as the first page to play and then reset to 0, so it must be set
     * before initialisation completes to have any effect.
     */
    public int initialPosition = 0;
    public boolean recommend = false;
    /**
     * Adapter index of the page that is playing; the progress, play-state, buffering and time-text
     * updates all find their view holder by this index rather than by a callback argument.
     */
    public int selectedPosition;
    public OnPlayerViewClickListener playerClickListener;

    public boolean scrollDirection = false;
    public OnVideoProgressListener progressListener;
    public OnTopBarClickListener topBarClickListener;
    public OnPlayerViewLongClickListener longClickListener;
    public OnPlayerViewScrollListener scrollListener;
    /**
     * Set by onEpisodeSelected and cleared by onPageSelected; while it is true, onPageRelease
     * detaches the surface for any released page instead of only the selected one. If the episode
     * is not found it stays true.
     */
    public boolean isSwitching = false;
    /**
     * This list instance is passed to the adapter constructor in initViews; setAdapterList
     * forwards its argument to the controller and does not modify this field.
     */
    public List<SubjectEntity> adapterList = new ArrayList<>();

    public VideoEpisodeListView(@NonNull Context context) {
        super(context);
        // Each constructor funnels into init, so the view tree and controller are built the same
        // way whatever inflation path is used.
        init(context);
    }

    public VideoEpisodeListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoEpisodeListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The anonymous listeners in initViews read the listener fields through these accessors when a
     * click happens, so listeners set after construction still receive events.
     */
    public static OnPlayerViewClickListener getPlayerClickListener(VideoEpisodeListView view) {
        return view.playerClickListener;
    }

    public static OnTopBarClickListener getTopBarClickListener(VideoEpisodeListView view) {
        return view.topBarClickListener;
    }

    public static VideoEpisodeAdapter getEpisodeAdapter(VideoEpisodeListView view) {
        return view.episodeAdapter;
    }

    public static VideoEpisodeController getController(VideoEpisodeListView view) {
        return view.controller;
    }

    public static OnPlayerViewLongClickListener getLongClickListener(VideoEpisodeListView view) {
        return view.longClickListener;
    }

    @Override
    public void onError(ErrorInfo error) {
        Log.e(TAG, "onError:" + error.getCode() + " -- " + error.getMsg());
    }

    @Override
    public void onInfo(int position, InfoBean infoBean) {
        // Only CurrentPosition reports are handled; every other info code is ignored.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            int progress = (int) infoBean.getExtraValue();
            // The holder is looked up by selectedPosition because the position argument here
            // carries the duration, not an index.
            VideoEpisodeHolder viewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(selectedPosition));
            if (progressListener != null) {
                progressListener.onProgress(progress, selectedPosition);
            }
            if (viewHolder != null) {
                // position carries the duration, so the bar's scale is the video length once known.
                if (position > 0) {
                    viewHolder.getSeekBar().setMax(position);
                }
                viewHolder.getSeekBar().setProgress(progress);
            }
            // Example: with a duration of 60000 and progress reaching 60000 while looping is off,
            // onCompletion(60000) runs, and it moves to the next page only if autoPlayNext is set.
            if (progress >= position && !controller.isLooping()) {
                onCompletion(position);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int position, boolean isPaused) {
        Log.i(TAG, " onPlayStateChanged  mSelectedPosition: " + selectedPosition + " isPaused: " + isPaused);
        VideoEpisodeHolder viewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(selectedPosition));
        if (viewHolder != null) {
            // The controls are shown while paused and hidden while playing.
            viewHolder.setControlsVisible(isPaused);
        }
    }

    @Override
    public void onPrepared(int position) {
        Logger.INSTANCE.log("onPrepared", "onPrepared");
    }

    /**
     * Gives the surface of the holder at position to the controller as a pre-render target; if
     * that page is not laid out, findViewHolderForAdapterPosition returns null, the instanceof
     * test fails and nothing happens.
     */
    public final void setPreRenderViewHolder(int position, int priority) {
        RecyclerView.ViewHolder viewHolder = episodeRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoEpisodeHolder) {
            VideoEpisodeHolder playerViewHolder = (VideoEpisodeHolder) viewHolder;
            if (playerViewHolder == null) {
                Log.e(TAG, "setPreRenderViewHolder failed: " + position);
                return;
            }
            controller.setPreRenderSurface(playerViewHolder.getSurface(), priority);
        }
    }

    @Override
    public void onInitComplete() {
        Log.i(TAG, "onInitComplete mSelectedPosition: " + selectedPosition);
        if (initComplete) {
            return;
        }
        initComplete = true;
        // The start index is copied and then cleared, so a later onInitComplete cannot reuse it.
        selectedPosition = initialPosition;
        initialPosition = 0;
        // initialPosition must be a valid index into the adapter data, or this lookup fails.
        episodeAdapter.getData().get(selectedPosition).setPlay(true);
        if (scrollListener != null) {
            scrollListener.onPlayerViewScroll(episodeAdapter, null, selectedPosition);
        }
        // Order matters: scroll first, then post the surface attach so it runs after the scroll's
        // layout pass, start playback, and finally prepare the next page's surface. The numeric
        // second arguments are passed through to the controller unchanged.
        moveToPosition(selectedPosition);
        postAddTextureView(selectedPosition);
        controller.startPlay(selectedPosition, 10);
        setPreRenderViewHolder(selectedPosition + 1, 10);
    }

    @Override
    public void onStopped(int trackIndex) {
    }

    @Override
    public void onBufferingUpdate(int trackIndex, long percent) {
        // Buffer percentage goes to the controller; the per-track index is not used.
        controller.updateBuffering(percent);
    }

    @Override
    public void onBufferedProgress(int trackIndex, long progress) {
        VideoEpisodeHolder viewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(selectedPosition));
        if (viewHolder != null) {
            // The buffered progress value passed in here is shown as the seek bar's secondary progress.
            viewHolder.getSeekBar().setSecondaryProgress((int) progress);
        }
    }

    public void setAdapterList(List<SubjectEntity> adapterList) {
        controller.setAdapterList(adapterList);
    }

    /**
     * Finds the episode by reference identity (==), so an equal but different SubjectEntity
     * instance is treated as not found and the method returns after only setting isSwitching.
     */
    public void onEpisodeSelected(Boolean direction, SubjectEntity subjectEntity) {
        isSwitching = true;
        int index = -1;
        for (int i = 0; i < episodeAdapter.getData().size(); i++) {
            if (episodeAdapter.getData().get(i) == subjectEntity) {
                index = i;
                break;
            }
        }
        Log.e(TAG, TAG + ":" + index);
        if (index == -1) {
            return;
        }
        moveToPosition(index);
        // onPlayerViewHolderClick returns false on every path, so the method always continues to
        // start playback at index.
        if (onPlayerViewHolderClick(subjectEntity, index)) return;
        selectedPosition = index;
        postAddTextureView(index);
        episodeAdapter.getData().get(index).setPlay(true);
        // The posted addTextureView attaches the surface after the scroll's layout, while
        // startPlay is called right away.
        controller.startPlay(index, 5);
        if (scrollListener != null) {
            scrollListener.onPlayerViewScroll(episodeAdapter, null, selectedPosition);
        }
    }

    @Override
    public void onSurfaceCreate(int position, Surface surface) {
        Log.e(TAG, "onSurfaceCreate: index:" + position + "-----mSelectedPosition:" + selectedPosition);
        // Only the selected page and the one after it are wired to the controller; surfaces
        // created for any other page are ignored here.
        if (position == selectedPosition) {
            controller.setRenderSurface(surface, 2);
        } else if (position == selectedPosition + 1) {
            controller.setPreRenderSurface(surface, 222);
        }
    }

    @Override
    public void onSurfaceDestroyed(int position) {

    }

    @Override
    public void onSurfaceSizeChanged(int position, int width, int height) {

    }

    /**
     * If the page has no view holder yet, no surface is set; postAddTextureView delays this call
     * until after the pending layout for that reason.
     */
    public final void addTextureView(int position) {
        VideoEpisodeHolder currentViewHolder = (VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(position);
        if (currentViewHolder != null) {
            Log.e(TAG, "addTextureView1 mSelectedPosition: " + selectedPosition);
            controller.setRenderSurface(currentViewHolder.getSurface(), 1);
        }
        Log.e(TAG, "addTextureView2 mSelectedPosition: " + selectedPosition);
    }

    /**
     * Makes the page's root view clickable again if it is laid out, and reports false to the
     * caller.
     */
    public boolean onPlayerViewHolderClick(SubjectEntity adapterListBean, int location) {
        VideoEpisodeHolder viewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(location));
        if (viewHolder != null) {
            viewHolder.getFmRoot().setClickable(true);
        }
        return false;
    }

    public VideoEpisodeAdapter getAdapter() {
        return episodeAdapter;
    }

    public void setOnPlayerViewClickListener(OnPlayerViewClickListener listener) {
        this.playerClickListener = listener;
    }

    public void setPlayerRecommendMode(boolean recommendMode) {
        controller.setRecommendMode(recommendMode);
    }

    public List<SubjectEntity> getAdapterList() {
        return adapterList;
    }

    public Boolean getScrollDirection() {
        return scrollDirection;
    }

    public void setOnPlayerViewScrollListener(OnPlayerViewScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnVideoProgressListener(OnVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.topBarClickListener = listener;
    }

    public void setOnPlayerViewLongClickListener(OnPlayerViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setInitialEpisodeIndex(int position) {
        this.initialPosition = position;
    }

    /**
     * Example: with selectedPosition 3, a target of 4 gives offset 1 and a smooth scroll, a target
     * of 7 gives offset 4 and a jump, and a target of 3 re-anchors with scrollToPosition. Every
     * branch is posted so it runs after the current layout pass.
     */
    public void moveToPosition(int position) {
        if (position == selectedPosition) {
            episodeRecyclerView.post(() -> scrollToPosition(position));
        } else {
            int offset = position - selectedPosition;
            Log.e("MoveToPosition", "MoveToPosition:" + Math.abs(offset));
            if (Math.abs(offset) > 1) {
                episodeRecyclerView.post(() -> scrollToPositionAt(position));
            } else {
                episodeRecyclerView.post(() -> smoothScrollToPosition(position));
            }
        }
    }

    public final void postAddTextureView(int position) {
        episodeRecyclerView.post(() -> addTextureView(position));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onPageRelease(boolean direction, int position, View view) {
        Log.e("onPageRelease", "onPageRelease mSelectedPosition：" + selectedPosition + "---position:" + position);
        // While switching from onEpisodeSelected, any released page pauses the player and detaches
        // the render surface, whatever selectedPosition is.
        if (isSwitching) {
            RecyclerView.ViewHolder viewHolder = episodeRecyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof VideoEpisodeHolder) {
                VideoEpisodeHolder playerViewHolder = (VideoEpisodeHolder) viewHolder;
                controller.pause();
                controller.setRenderSurface(null, 101);
            }
        } else if (selectedPosition == position) {
            RecyclerView.ViewHolder viewHolder = episodeRecyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof VideoEpisodeHolder) {
                Log.e("onPageRelease", "onPageRelease viewHolder：" + viewHolder);
                VideoEpisodeHolder playerViewHolder = (VideoEpisodeHolder) viewHolder;
                controller.pause();
                controller.setRenderSurface(null, 101);
                // This local copy shadows the field with the same value.
                int selectedPosition = this.selectedPosition;
                episodeAdapter.getData().get(selectedPosition).setPlay(false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Indexes past the last item are ignored, and no state changes.
        if (position > episodeAdapter.getData().size() - 1) {
            return;
        }
        isSwitching = false;
        // selectedPosition is updated before the scroll listener and the player calls run, so they
        // all see the new page.
        selectedPosition = position;
        if (scrollListener != null) {
            scrollListener.onPlayerViewScroll(episodeAdapter, null, position);
        }
        if (position == episodeAdapter.getData().size() - 1) {
        }
        // Compared against episodeList, which nothing fills, so this toast does not show; the
        // screen's scroll listener decides what reaching the last item does.
        if (position == episodeList.size() - 1) {
            Toast.makeText(context, "敬请期待", Toast.LENGTH_SHORT).show();
        }
        Log.e("onPageSelected", "onPageSelected position: " + position + "-----mSelectedPosition:" + selectedPosition);
        Log.e("onPageSelected", "mSelectedPosition:" + selectedPosition + "----position:" + position);
        episodeAdapter.getData().get(selectedPosition).setPlay(true);
        // The surface attach is posted because the newly selected holder may not be laid out yet;
        // onPageSelectedPlay logs and returns if it still is not.
        episodeRecyclerView.post(() -> {
            onPageSelectedPlay(position);
        });
        // Playback starts at once, and the next page's surface is set up for pre-rendering.
        controller.startPlay(position, 100);
        setPreRenderViewHolder(position + 1, 100);
    }

    public final void onPageSelectedPlay(int position) {
        VideoEpisodeHolder playerViewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(position));
        if (playerViewHolder == null) {
            Log.e("onPageSelected", "onPageSelected , playerViewHolder is null ! position:  " + position);
            return;
        }
        controller.setRenderSurface(playerViewHolder.getSurface(), 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress) {
        // The total time comes from the player's duration on each change. Both values are
        // formatted here, and the text update is posted to the RecyclerView's message queue.
        long totalSeek = controller.getPlayer().getDuration();
        String seekTime = formatTime(progress);
        String totalTime = formatTime(totalSeek);
        episodeRecyclerView.post(() -> {
            updateTimeText(seekTime, totalTime);
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        episodeRecyclerView.setAdapter(null);
        controller.release();
    }

    public void setAutoPlayNext(boolean isAutoNext) {
        this.autoPlayNext = isAutoNext;
    }

    public Boolean onPlayerViewHolderLongClick(SubjectEntity adapterListBean, int location) {
        VideoEpisodeHolder viewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(location));
        if (viewHolder != null) {
            viewHolder.getFmRoot().setClickable(true);
        }
        return false;
    }

    public final void smoothScrollToPosition(int position) {
        episodeRecyclerView.smoothScrollToPosition(position);
    }

    public final void scrollToPosition(int position) {
        episodeRecyclerView.scrollToPosition(position);
    }

    public final void scrollToPositionAt(int position) {
        episodeRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onCompletion(int position) {
        // A position of -1 is treated as no completion, and nothing happens.
        if (position == -1) {
            return;
        }
        if (autoPlayNext) {
            // Example: with 5 items and selectedPosition 4, 5 is not below 5, so playback stays on
            // the last page.
            if (selectedPosition + 1 < episodeAdapter.getItemCount()) {
                Log.e(TAG, "onCompletion  moveToNextPosition: " + (selectedPosition + 1) + " duration:  " + position + " getItemCount: " + episodeAdapter.getItemCount());
                // onPageSelected is called directly right after the scroll starts, so playback
                // switches without waiting for the layout manager's callback.
                episodeRecyclerView.smoothScrollToPosition(selectedPosition + 1);
                onPageSelected(selectedPosition + 1);
            }
        }
    }

    /**
     * A null list is ignored. isAdapter decides which controller list receives the episodes, and
     * pendingList records it in either case.
     */
    public void setEpisodes(List<SubjectEntity> subjectEntityList, boolean isAdapter) {
        if (subjectEntityList == null) {
            return;
        }
        pendingList = subjectEntityList;
        if (isAdapter) {
            setAdapterList(subjectEntityList);
        } else {
            setRecommendEpisodes(subjectEntityList);
        }
    }

    public void setUserInfo(UserInfoEntity userInfoEntity) {
        this.userInfo = userInfoEntity;
    }

    public void setSpeed(float speed) {
        controller.setSpeed(speed);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setRecommendEpisodes(List<SubjectEntity> episodeList) {
        controller.setRecommendEpisodes(episodeList);
    }

    /**
     * The field is also read in initViews, where it sets the adapter's initial recommend flag
     * before any call to this method.
     */
    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
        episodeAdapter.setRecommend(recommend);
    }

    /**
     * Order matters: the RecyclerView must be found before initViews uses it, and the controller
     * must exist before setPlayerRecommendMode and setAutoPlayNext forward to it. initViews'
     * listeners use the controller only later, when clicks happen.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(AppResources.Layout2.player_video_list_view, this, true);
        episodeRecyclerView = itemView.findViewById(AppResources.Id.rv_video_episode);
        initViews();
        controller = new VideoEpisodeController(this.context); // 初始化控制器
        controller.setPlayerListener(this); // 设置播放监听
        setPlayerRecommendMode(true);
        setAutoPlayNext(false);
    }

    public final void initViews() {
        // 设置返回按钮点击事件
        ((ImageView) findViewById(AppResources.Id.iv_back)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops repeated taps on the same view id inside its delay window.
                if (!ClickThrottle.allowAfterLongDelay(v.getId())) return;
                if (getTopBarClickListener(VideoEpisodeListView.this) != null) {
                    getTopBarClickListener(VideoEpisodeListView.this).onBackClick(v);
                }
            }
        });

        // 设置列表固定
        episodeRecyclerView.setHasFixedSize(true);
        // 关闭条目动画
        episodeRecyclerView.setItemAnimator(null);
        // 开启缓存
        episodeRecyclerView.setDrawingCacheEnabled(true);
        // 缓存质量
        episodeRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // 初始化适配器
        int teenageModeStatus = PreferenceUtils.INSTANCE.getInt("app_teenage_mode", 0);
        // The teenage-mode preference is read once here, with 0 as the default, and passed to the
        // adapter; later changes to the preference do not reach this adapter.
        episodeAdapter = new VideoEpisodeAdapter(teenageModeStatus, context, AppResources.Layout2.rv_episode_item, adapterList);

        episodeAdapter.setRecommend(recommend);

        episodeAdapter.setSurfaceListener(this);
        episodeAdapter.setSeekChangedListener(this);

        // 初始化布局管理器
        VideoEpisodeLayoutManager layoutManager = new VideoEpisodeLayoutManager(context, RecyclerView.VERTICAL, false);
        // The layout manager reports page selection and release back to this view, which drives
        // onPageSelected and onPageRelease.
        layoutManager.setPageListener(this);
        episodeRecyclerView.setLayoutManager(layoutManager);

        // 设置适配器
        episodeRecyclerView.setAdapter(episodeAdapter);

        // 点击监听
        episodeAdapter.addChildClickViewIds(
                AppResources.Id.fm_root,
                AppResources.Id.iv_like_video,
                AppResources.Id.iv_video_comment,
                AppResources.Id.iv_video_collection,
                AppResources.Id.tv_attention_user,
                AppResources.Id.ll_user_info,
                AppResources.Id.iv_video_share,
                AppResources.Id.tv_episodes
        );

        episodeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on fm_root toggles play or pause and is then also forwarded to the click
                // listener; taps on the other registered ids are only forwarded.
                if (AppResources.Id.fm_root == view.getId()) {
                    getController(VideoEpisodeListView.this).togglePlay();
                }
                if (getPlayerClickListener(VideoEpisodeListView.this) != null) {
                    getPlayerClickListener(VideoEpisodeListView.this).onPlayerViewClick(getEpisodeAdapter(VideoEpisodeListView.this), view, position);
                }
            }
        });

        episodeAdapter.addChildLongClickViewIds(AppResources.Id.fm_root);
        episodeAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (getLongClickListener(VideoEpisodeListView.this) != null) {
                    getLongClickListener(VideoEpisodeListView.this).onPlayerViewLongClick(getEpisodeAdapter(VideoEpisodeListView.this), view, position);
                }
                // Returning true consumes the long click, so no ordinary click follows it.
                return true;
            }
        });

    }

    /**
     * true (going to the background) pauses; passing false leaves playback untouched.
     */
    public void setOnBackground(boolean isOnBackground) {
        if (isOnBackground)
            controller.pause();
    }

    /**
     * Example: 3725000 ms gives 3725 seconds, which is 1 hour, 2 minutes and 5 seconds, so
     * "01:02:05"; 125000 ms gives "02:05" because the hour part is dropped when it is 0.
     */
    public final String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public final void updateTimeText(String seekTime, String totalTime) {
        // Updates the time text of the currently selected page only; if that page is not laid out,
        // the update is logged and skipped.
        VideoEpisodeHolder playerViewHolder = ((VideoEpisodeHolder) episodeRecyclerView.findViewHolderForAdapterPosition(selectedPosition));
        if (playerViewHolder == null) {
            Log.e("CheckFunc", "onPageSelected , playerViewHolder is null ! position:  " + selectedPosition);
            return;
        }
        playerViewHolder.updateTimeText(seekTime, totalTime);
    }

    public interface OnPlayerViewClickListener {
        void onPlayerViewClick(VideoEpisodeAdapter adapter, View view, int position);
    }

    public interface OnPlayerViewScrollListener {
        void onPlayerViewScroll(VideoEpisodeAdapter adapter, View view, int position);
    }

    /**
     * Within this class only onBackClick is invoked, from the back button's throttled click
     * handler.
     */
    public interface OnTopBarClickListener {
        void onTopBarClick(View view);

        void onBackClick(View view);
    }

    public interface OnPlayerViewLongClickListener {
        void onPlayerViewLongClick(VideoEpisodeAdapter adapter, View view, int position);
    }

    /**
     * progress is the CurrentPosition value from the player, and position is selectedPosition at
     * the time of the report.
     */
    public interface OnVideoProgressListener {
        void onProgress(int progress, int position);
    }
}
