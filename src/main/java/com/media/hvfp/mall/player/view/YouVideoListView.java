/*
 * Shows a vertically paged feed of video episodes and drives playback through a
 * YouVideoEpisodeController that owns the list player. Episode data goes both to the controller's
 * playlist and to the RecyclerView adapter, or to the load-more helper when paging. The custom
 * layout manager reports page changes, and the view then hands the controller the selected
 * holder's Surface and prepares the next holder's Surface. Player callbacks come back through the
 * listener interfaces and update the selected holder's seek bar, time text, goods list and dot
 * markers. Most holder lookups are posted to the list, since a holder may not be laid out when the
 * event arrives.
 */
package com.media.hvfp.mall.player.view;

import loadmore.LoadMoreHelper;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.cicada.player.utils.Logger;
import com.media.mall.R;
import com.media.hvfp.mall.entity.MallMountListEntity;
import com.media.hvfp.mall.entity.SubjectEntity;
import com.media.hvfp.mall.player.adapter.VideoGoodsAdapter;
import com.media.hvfp.mall.player.adapter.YouVideoEpisodeAdapter;
import com.media.hvfp.mall.player.adapter.YouVideoEpisodeHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.PlaybackListener;
import listener.PageSelectionListener;
import listener.SeekChangedListener;
import listener.SurfaceListener;

import org.almenex.hvfp.base.ext.ToastExtKt;

import app.storage.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class YouVideoListView extends FrameLayout implements PlaybackListener, SeekChangedListener, PageSelectionListener, SurfaceListener {
    public static final int DEFAULT_PAGE_SIZE = 5;
    /**
     * Index of the page now playing, shared by every callback that looks up the current holder; it
     * is written by onPageSelected and onInitComplete.
     */
    public int selectedPosition;
    public final List<SubjectEntity> subjects = new ArrayList<>();
    public boolean isLoading = false;
    public RecyclerView episodeList;
    public List<SubjectEntity> pendingSubjects = null;
    public YouVideoEpisodeAdapter adapter;
    public Context context;
    public YouVideoEpisodeController controller;
    /**
     * Guards onInitComplete so that the first-time setup runs only once.
     */
    public boolean initCompleted = false;
    /**
     * Index applied to selectedPosition when the controller reports it is ready, then reset to 0.
     */
    public int pendingPosition = 0;
    public boolean textureAttached = false;
    public EpisodeSelectionListener selectionListener;
    public YouVideoListView.EpisodeClickListener clickListener;
    public YouVideoListView.EpisodeLongClickListener longClickListener;
    public LoadMoreHelper<SubjectEntity> refreshHelper;
    public FrameLayout bottomComment;
    /**
     * Holds milliseconds: the controller's duration after a page change, or the position argument
     * of a CurrentPosition info event; getVideoTime reads it.
     */
    public long videoDuration = 0;
    public boolean autoPlayNext;

    public YouVideoListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public YouVideoListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YouVideoListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setBottomCommentVisible(Boolean isVisible) {
        if (isVisible) {
            bottomComment.setVisibility(VISIBLE);
        } else {
            bottomComment.setVisibility(GONE);
        }
    }

    public interface EpisodeSelectionListener {
        void onEpisodeSelected(YouVideoEpisodeAdapter adapter, View view, int position);
    }

    public interface EpisodeLongClickListener {
        void onEpisodeLongClick(YouVideoEpisodeAdapter adapter, View view, int position);
    }

    public interface EpisodeClickListener {
        void onEpisodeClick(YouVideoEpisodeAdapter adapter, View view, int position);
    }

    private void initView(Context context) {
        Logger.getInstance(context).enableConsoleLog(false);
        this.context = context;
        // The layout is inflated into this FrameLayout itself, so the list and the comment frame
        // become its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.you_player_video_list_view, this, true);
        episodeList = rootView.findViewById(R.id.rv_you_video);
        bottomComment = rootView.findViewById(R.id.fl_bottom_comment);
        setupEpisodeList();
        // The controller is created after setupEpisodeList, so the adapter and layout manager
        // already exist when player callbacks begin.
        controller = new YouVideoEpisodeController(this.context);
        controller.setListener(this);

        // Turns on the player's loop setting and turns off auto-advance, so a finished video
        // repeats in place by default.
        setPlayerEnabled(true);
        setAutoPlayNext(false);

    }


    private void setupEpisodeList() {
        //  优化 RecyclerView 性能设置
        episodeList.setHasFixedSize(true);              //  列表大小固定
        episodeList.setItemAnimator(null);              //  禁用动画
        episodeList.setDrawingCacheEnabled(true);       //  启用绘制缓存
        episodeList.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);

        // Teenage-mode flag read from preferences, defaulting to 0, and passed to the adapter.
        int teenAgeModel = PreferenceUtils.INSTANCE.getInt("app_teenage_mode", 0);
        adapter = new YouVideoEpisodeAdapter(teenAgeModel, context, R.layout.you_rv_episode_item);
        // The adapter reports Surface and seek-bar events back here, which is how the controller
        // gets each holder's Surface.
        adapter.setSurfaceListener(this);
        adapter.setSeekChangedListener(this);

        //  使用自定义布局管理器
        VideoEpisodeLayoutManager layoutManager = new VideoEpisodeLayoutManager(context, RecyclerView.VERTICAL, false);
        // The layout manager calls onPageSelected, onPageRelease and onPageDetached on this view
        // as pages settle or leave.
        layoutManager.setPageListener(this);
        episodeList.setLayoutManager(layoutManager);
        episodeList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.fm_root, R.id.iv_like_video, R.id.iv_video_comment, R.id.iv_video_collection, R.id.tv_attention_user, R.id.iv_user_avatar, R.id.iv_video_share, R.id.tv_episodes, R.id.tv_details, R.id.tv_more_goods);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the item root toggles play or pause and is not passed to clickListener;
                // every other registered child id is forwarded.
                if (R.id.fm_root == view.getId()) {
                    controller.togglePlayPause();
                } else if (clickListener != null) {
                    clickListener.onEpisodeClick(YouVideoListView.this.adapter, view, position);
                }

            }
        });
        adapter.addChildLongClickViewIds(R.id.fm_root);
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (longClickListener != null) {
                    longClickListener.onEpisodeLongClick(YouVideoListView.this.adapter, view, position);
                }

                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshHelper = new LoadMoreHelper<>(adapter, refreshLayout);

    }

    /**
     * Appends to the controller's playlist and to the adapter together, so both stay in the same
     * order.
     */
    public void setEpisodeList(List<SubjectEntity> episodeList) {
        //添加主题到播放列表
        controller.appendSubjects(episodeList);
        adapter.addData(episodeList);
    }

    private void scrollEpisodeList(int position) {
        episodeList.scrollToPosition(position);
    }

    public void scrollToPositionLater(final int position) {
        episodeList.post(() -> scrollEpisodeList(position));
    }


    private void addTextureViewLater(final int position) {
        episodeList.post(() -> addTextureView(position));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress) {
        // The duration is read from the player on the calling thread; only the text update is
        // posted to the list.
        long duration = controller.getListPlayer().getDuration();
        String seekTime = formatTime(progress);
        String totalTime = formatTime(duration);
        episodeList.post(() -> updateProgressText(seekTime, totalTime));

    }

    private void updateProgressText(String seekTime, String totalTime) {
        // The time text is always shown on the selected page's holder, whichever seek bar fired.
        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(selectedPosition);
        if (playerViewHolder == null) {
            Log.e("CheckFunc", "onPageSelected , playerViewHolder is null ! position:  " + selectedPosition);
            return;
        }
        playerViewHolder.showTimeText(seekTime, totalTime);
    }

    /**
     * 添加TextureView
     */
    public final void addTextureView(int position) {

        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(position);
        if (playerViewHolder != null) {
            controller.setSurface(playerViewHolder.getSurface());
        }

        Log.i("CheckFunc", "addTextureView mSelectedPosition: " + selectedPosition);
    }

    public void setSpeed(float speed) {
        controller.setSpeed(speed);
    }

    // 格式化时间
    private String formatTime(long milliseconds) {
        int seconds = (int) (milliseconds / 1000);
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds % 60);
        } else {
            return String.format("%02d:%02d", minutes, seconds % 60);
        }
    }

    public void loadSubjects(List<SubjectEntity> subjectEntityList) {
        // A null list is treated as a failed request: a network-error toast is shown and nothing
        // changes.
        if (subjectEntityList == null) {
            ToastExtKt.showContextCenterToast(context, "网络异常，请检查网络是否正确连接");
            return;
        }
        pendingSubjects = subjectEntityList;

        // On a pull-to-refresh the controller's playlist is replaced, the adapter is emptied and
        // page 0 is selected. Otherwise the page is only appended to the controller. In both cases
        // the list is then handed to the load-more helper.
        if (refreshHelper.isRefresh()) {
            controller.loadSubjects(subjectEntityList);

            adapter.getData().clear();
            scrollToPositionLater(0);
            // Selection is forced here because the scroll to 0 may not move the layout manager and
            // so may not report a page change.
            onPageSelected(0);

        } else {
            controller.appendSubjects(subjectEntityList);

        }

        refreshHelper.setData(subjectEntityList);
    }

    @Override
    public void onPageSelected(int position) {
        this.selectedPosition = position;
        adapter.getData().size();
        // A toast is shown when the index equals the last index of the subjects field.
        if (position == subjects.size() - 1) {
            ToastExtKt.showContextCenterToast(context, "已经到底了~~");
        }
        if (selectionListener != null) {
            selectionListener.onEpisodeSelected(adapter, null, selectedPosition);
        }
        // Posted so that the holder for the new page can be looked up after the list has laid it
        // out.
        episodeList.post(() -> handleSelectedPage(position));
    }

    private void handleSelectedPage(int position) {
        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(position);
        if (playerViewHolder == null) {
            Log.e("CheckFunc", "onPageSelected , playerViewHolder is null ! position:  " + position);
            return;
        }
        // Resets the seek bar before playback, so the new page does not show the previous
        // progress.
        playerViewHolder.getSeekBar().setProgress(0);

        // Passing the holder's Surface with the index lets the controller render the selected item
        // onto it.
        controller.onPageSelected(position, playerViewHolder.getSurface());
        videoDuration = controller.getListPlayer().getDuration();

        Log.e("onPageSelected", "onPageSelected:" + selectedPosition + "------videoTotalTime:" + videoDuration);


        // 提前准备下一个视频的 Surface
        setPreRenderViewHolder(position + 1);

    }


    private void setPreRenderViewHolder(int renderPosition) {
        YouVideoEpisodeHolder renderViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(renderPosition);
        if (renderViewHolder == null) {
            Log.w("CheckFunc", "setPreRenderViewHolder failed: " + renderPosition);
            return;
        }
        controller.setSurfaceToPreRender(renderViewHolder.getSurface());
    }

    @Override
    public void onVideoSizeChanged(int position, int width, int height) {

    }


    @Override
    public void onPlayStateChanged(int currentState, boolean userPaused) {
        Log.i("CheckFunc", " onPlayStateChanged  mSelectedPosition: " + selectedPosition + " isPaused: " + userPaused);
        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(selectedPosition);
        // Controls show only while the user has paused, and are hidden otherwise.
        if (playerViewHolder != null) playerViewHolder.setControlsVisible(userPaused);

    }

    @Override
    public void onStop(int position) {

    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        ToastExtKt.showContextCenterToast(context, errorInfo.getCode() + " -- " + errorInfo.getMsg());
    }

    @Override
    public void onSurfaceChanged(int position, Surface surface) {

        // Surfaces that arrive late are routed by index: the current page feeds the main player,
        // the next page feeds pre-rendering, and any other index is ignored.
        if (position == selectedPosition) {

            controller.setSurface(surface);

        } else if (position == selectedPosition + 1) {

            controller.setSurfaceToPreRender(surface);

        }


    }

    @Override
    public void onInitComplete() {
        if (initCompleted) {
            return;
        }

        initCompleted = true;
        Log.i("CheckFunc", "onInitComplete mSelectedPosition: " + selectedPosition + "-------------videoTotalTime" + videoDuration);
        // The pending index becomes the current one. The scroll and Surface attach are posted, but
        // the pre-render lookup below runs at once and only works if the next holder already
        // exists.
        selectedPosition = pendingPosition;
        pendingPosition = 0;

        // 通知选中监听器（初始化完成状态）
        if (selectionListener != null) {
            selectionListener.onEpisodeSelected(adapter, null, selectedPosition);
        }
        this.scrollToPositionLater(selectedPosition);
        this.addTextureViewLater(selectedPosition);
        controller.onPageChanged(selectedPosition);
        setPreRenderViewHolder(selectedPosition + 1);

    }

    @Override
    public void onSeekComplete(int position, long seekPosition) {
        Log.e("onSeek", "" + seekPosition);
        // A drag on the seek bar ends here, and its value is passed straight to the player as the
        // seek target.
        controller.seekTo(seekPosition);
    }

    @Override
    public void onInfo(int position, InfoBean infoBean) {
        // Only CurrentPosition events are handled; their extra value is the playback progress, in
        // the same millisecond units as the seek bar max set in onRenderingStart.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            videoDuration = position;
            int videoStartTime = (int) infoBean.getExtraValue();
            YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(selectedPosition);
            Log.e("onInfo", "mSelectedPosition:" + selectedPosition + "---- progress:" + videoStartTime + "-----duration" + position);

            // Progress 0 is skipped, so the seek bar and goods list are not touched at the very
            // start.
            if (playerViewHolder != null && videoStartTime != 0) {
                playerViewHolder.getSeekBar().setProgress(videoStartTime);
                RecyclerView goodsList = playerViewHolder.getGoodsList();
                // Goods windows are in whole seconds, so progress is converted. Example: 12500 ms
                // gives 12.5 s, which falls within a mount with start 10 and end 15.
                double progressInSeconds = (double) videoStartTime / 1000;
                if (goodsList.getAdapter() instanceof VideoGoodsAdapter) {
                    VideoGoodsAdapter goodsAdapter = (VideoGoodsAdapter) playerViewHolder.getGoodsList().getAdapter();
                    List<MallMountListEntity> goodsList1 = goodsAdapter.getData();
                    if (!goodsList1.isEmpty()) {
                        for (int i = 0; i < goodsList1.size(); i++) {
                            MallMountListEntity goodsMountItem = goodsList1.get(i);
                            int startDuration = goodsMountItem.getStartDuration();
                            int endDuration = goodsMountItem.getEndDuration();
                            // The loop stops at the first matching window. That item is selected
                            // and scrolled to only if it is not already selected, so repeated
                            // events keep the list in place.
                            if (progressInSeconds >= startDuration && progressInSeconds <= endDuration) {
                                if (!goodsMountItem.getVideoGoodsSelect()) {
                                    goodsAdapter.setSelectedPosition(i);
                                    goodsList.scrollToPosition(i);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // When progress reaches or passes the position argument and the player is not paused,
            // the seek bar is reset and the completion path runs with that argument.
            if (videoStartTime >= position && !controller.isPaused()) {
                if (playerViewHolder != null) {
                    playerViewHolder.getSeekBar().setProgress(0);
                }
                onCompletion(position);
            }
        }

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onRenderingStart(int mediaPlayerIndex, long duration) {
        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(selectedPosition);
        if (playerViewHolder == null) return;
        // Reads the subject at selectedPosition from the adapter; the index must be within the
        // adapter data.
        SubjectEntity subjectEntity = adapter.getData().get(selectedPosition);
        if (!subjectEntity.getMallMountList().isEmpty()) {
            List<MallMountListEntity> goodsMount = subjectEntity.getGoodsMount();
            List<Integer> dotPosition = new ArrayList<>();
            // Each dot is placed at start / duration times the screen width. Example: a 60000 ms
            // video is 60 s, so a mount starting at 15 s on a 1080 px screen gives 0.25 × 1080 =
            // 270 px.
            double videoDuration = (double) duration / 1000;
            for (MallMountListEntity goodsMountItem : goodsMount) {
                // Uses the full display width from system resources, not the width of this view.
                float viewWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                int spacingWidth = (int) ((goodsMountItem.getStartDuration() / videoDuration) * viewWidth);
                dotPosition.add(spacingWidth);
            }
            playerViewHolder.getDotView().setDotPositions(dotPosition);
            Log.e("onRenderingStart", "dotPosition:" + dotPosition);
        }
        int totalDuration = (int) duration;
        playerViewHolder.setPlayTimeMs(totalDuration);
        // The seek bar max is the duration in milliseconds, so progress values are milliseconds
        // too.
        playerViewHolder.getSeekBar().setMax(totalDuration);
    }

    @Override
    public void onCompletion(int position) {
        // -1 is treated as having no valid position and ends the method.
        if (position == -1) {
            return;
        }

        if (!autoPlayNext) {
            return;
        }

        int positionToMove = selectedPosition + 1;

        // 自动进入下一个，不循环到首个
        if (positionToMove < adapter.getItemCount()) {
            Log.i("CheckFunc", "onCompletion  moveToNextPosition: " + positionToMove + " duration:  " + position + " getItemCount: " + adapter.getItemCount());
            episodeList.smoothScrollToPosition(positionToMove);
            // Called directly because a smooth scroll may not report the new page to the layout
            // manager at once.
            onPageSelected(positionToMove);
        }

    }


    public YouVideoEpisodeAdapter getAdapter() {
        return adapter;
    }

    public void setOnBackground(boolean isOnBackground) {

        // Going to the background pauses the player; returning calls start, even if the user had
        // paused before leaving.
        if (isOnBackground) {
            controller.pause();
        } else {
            controller.start();
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnPlayerViewClickListener(EpisodeClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnPlayerViewLongClickListener(EpisodeLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setOnPlayerViewScrollListener(EpisodeSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Replaces both the controller's playlist and the adapter's data, without changing
     * selectedPosition or scrolling.
     */
    public void refreshSubjects(List<SubjectEntity> subjectEntityList) {

        controller.loadSubjects(subjectEntityList);
        adapter.setList(subjectEntityList);

    }

    /**
     * Only forwards the flag to the controller's loop setting.
     */
    public void setPlayerEnabled(boolean enabled) {
        controller.setLoop(enabled);
    }


    public int getVideoTime() {

        // Whole seconds, truncated. Example: 59999 ms gives 59.
        return (int) (videoDuration / 1000);
    }


    @Override
    public void onPageRelease(boolean isReleaseAll, int position, View itemView) {
        // If the released page's holder is found, its controls are hidden. Its seek bar is reset
        // only when it is the selected page.
        YouVideoEpisodeHolder playerViewHolder = (YouVideoEpisodeHolder) episodeList.findViewHolderForAdapterPosition(position);
        if (playerViewHolder != null) {
            Log.e("onPageRelease", "mSelectedPosition:" + selectedPosition + "---position:" + position);
            if (selectedPosition == position) {
                playerViewHolder.getSeekBar().setProgress(0);
            }
            playerViewHolder.setControlsVisible(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The adapter is detached before the controller is released. initView runs only from the
        // constructors, so a later reattach does not create a new controller.
        episodeList.setAdapter(null);
        controller.release();

    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    public LoadMoreHelper<SubjectEntity> getRefreshYouPage() {
        return refreshHelper;
    }

    public FrameLayout getBottomComment() {
        return bottomComment;
    }

    @Override
    public void onPageDetached(int position) {

    }

}
