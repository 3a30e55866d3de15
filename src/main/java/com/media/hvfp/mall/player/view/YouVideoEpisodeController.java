/*
 * Wraps an Aliyun list player and its pre-render player to play a paged list of short videos. The
 * constructor creates the list player, sets its scale mode, picks up the pre-render player,
 * applies preload, cache and network settings, then registers callbacks. loadSubjects and
 * appendSubjects give each subject a random track id, stored in trackIds under its page index.
 * moveToPage uses those ids and oldPosition to jump directly, promote the pre-rendered next video,
 * or step back one. Player callbacks write playerState, which togglePlayPause and isPaused read,
 * and forward to the PlaybackListener; every callback calls listener without a null check, so
 * setListener must run before playback.
 */
package com.media.hvfp.mall.player.view;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;

import com.aliyun.dns.DomainProcessor;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.player.IListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.private_service.PrivateService;
import com.media.hvfp.mall.entity.SubjectEntity;

import listener.PlaybackListener;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 视频短剧播放控制器
 *
 * 负责管理视频预加载、播放控制、状态管理等核心功能
 */
public class YouVideoEpisodeController{
    
    // ==================== 播放器实例 ====================
    
    /** 列表播放器实例 */
    public final AliListPlayer listPlayer;
    
    /** 预渲染播放器实例 */
    public IPlayer preRenderPlayer;
    
    // ==================== 状态管理 ====================
    
    /** 播放状态回调监听器 */
    public PlaybackListener listener;
    
    /** 播放器回调的当前状态 */
    public int playerState;
    
    /** 上一次的位置索引 */
    public int oldPosition = 0;
    
    /** 当前播放状态（由播放/暂停切换维护） */
    public int currentPlayState;
    
    /** Track ID 映射表，用于播放器识别不同视频 */
    public final SparseArray<String> trackIds = new SparseArray<>();
    
    // ==================== 播放器配置 ====================
    
    /** 默认视频填充模式 */
    public static final IPlayer.ScaleMode DEFAULT_SCALE_MODE = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    
    /** 默认定位模式 */
    public static final IPlayer.SeekMode DEFAULT_SEEK_MODE = IPlayer.SeekMode.Accurate;
    
    /**
     * 构造函数
     * 初始化播放器并配置预加载、缓存、网络等参数
     *
     * @param context 应用上下文
     */
    public YouVideoEpisodeController(Context context) {
        // 创建列表播放器实例
        listPlayer = AliPlayerFactory.createAliListPlayer(context);
        // Applied before the pre-render player is fetched; setSurfaceToPreRender sets the same
        // mode on the pre-render player separately.
        listPlayer.setScaleMode(DEFAULT_SCALE_MODE);
        // 获取预渲染播放器实例
        preRenderPlayer = listPlayer.getPreRenderPlayer();
        
        // 配置播放器参数
        configurePlayer(context);
        
        // 绑定播放器监听器
        bindListPlayerListeners();
    }
    
    /**
     * 初始化播放器配置
     */
    public final void configurePlayer(Context context) {
        // 配置预加载设置（动态预加载时长策略）
        configurePreload(true, "{\"algorithm\":\"sub\",\"offset\":\"500\"}");
            
        // 设置缓存路径和缓存文件最大值
        String downloadDir = context.getExternalCacheDir() + File.separator + "Preload";
        // The cache directory is the app's external cache directory plus a Preload subfolder, and
        // 10240 is passed through as the global cache size limit.
        enableLocalCache(true, downloadDir);
            
        // 设置缓存文件清理策略
        setCacheFileClearConfig(12 * 60 * 60L, 20 * 1024L, 0L);
            
        // 配置网络参数
        setNetworkConfig(5000, 2);
    }
    
    /**
     * 绑定播放器监听器
     */
    public final void bindListPlayerListeners() {
        // 准备监听
        listPlayer.setOnPreparedListener(this::onListPrepared);
        
        // 准备渲染监听
        listPlayer.setOnRenderingStartListener(this::onRenderingStart);
        
        // 信息回调监听
        listPlayer.setOnInfoListener(this::notifyInfo);
        
        // 状态改变监听
        listPlayer.setOnStateChangedListener(this::onListPlayerState);
        
        // 错误监听
        listPlayer.setOnErrorListener(this::onListPlayerError);
    }
    
    /**
     * 启动播放器
     */
    public void start() {
        listPlayer.start();
    }
    
    /**
     * 设置Surface
     */
    public void setSurface(Surface surface) {
        Log.w("CheckFunc", "setSurface: [" + surface + "]");
        // A null surface is passed straight through, which onPageChanged relies on to detach the
        // list player's output.
        listPlayer.setSurface(surface);
    }
    
    /**
     * 设置状态回调监听器
     */
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }
    
    /**
     * 暂停播放
     */
    public void pause() {
        listPlayer.pause();
    }
    
    /**
     * 跳转到指定位置
     */
    public void seekTo(long position) {
        // 检查当前视频进度是否大于视频时长
        if (position >= listPlayer.getDuration()) {
            // 设置为 previewTime - 10 毫秒
            position -= 10L;
        }
        // 检查调整后的 seek 值是否有效
        if (position < 0 || position > listPlayer.getDuration()) {
            // Rejected values are only logged; no seek happens and nothing is reported to the
            // listener.
            Log.w("CheckFunc", "seek, seekTo not valid: " + position);
            return;
        }
        // 执行 seek 操作
        listPlayer.seekTo(position, DEFAULT_SEEK_MODE);
        Log.i("CheckFunc", "seek, seekTo " + position);
    }
    
    /**
     * 切换播放/暂停状态
     */
    public void togglePlayPause() {
        Log.i("CheckFunc", "onPlayStateChange mCurrentPlayerState " + currentPlayState +
                " moldPosition " + oldPosition +
                " mCurrentPlayerStateCallBack " + playerState);
        
        // States numerically below IPlayer.prepared are ignored, so toggling before the first
        // prepared callback does nothing.
        if (playerState < IPlayer.prepared) {
            return;
        }
        
        // currentPlayState is tracked apart from playerState and starts at 0, so unless it already
        // equals IPlayer.paused the first toggle takes the pause branch below.
        if (currentPlayState == IPlayer.paused) {
            listPlayer.start();
            currentPlayState = IPlayer.started;
            return;
        }
        
        listPlayer.pause();
        currentPlayState = IPlayer.paused;
    }
    
    /**
     * 检查播放器是否处于暂停状态
     */
    public boolean isPaused() {
        // Reads the callback-driven playerState, not currentPlayState, so it reflects what the
        // player reported rather than the last toggle.
        return playerState == IPlayer.paused;
    }
    
    /**
     * 设置播放速度
     */
    public void setSpeed(float speed) {
        listPlayer.setSpeed(speed);
        // Fetches the pre-render player from the list player each time instead of using the field,
        // so a pre-render player created after construction also gets the speed.
        final IPlayer preRenderPlayer = listPlayer.getPreRenderPlayer();
        if (preRenderPlayer != null) {
            preRenderPlayer.setSpeed(speed);
        }
    }
    
    /**
     * 设置循环播放
     */
    public void setLoop(boolean isLoop) {
        if (listPlayer != null) {
            listPlayer.setLoop(isLoop);
        }
        if (preRenderPlayer != null) {
            preRenderPlayer.setLoop(isLoop);
        }
    }
    
    /**
     * 启用本地缓存
     */
    public void enableLocalCache(boolean enable, String path) {
        // 参数3：最大缓存容量
        AliPlayerGlobalSettings.enableLocalCache(enable, 10240, path);
        // Besides the global cache switch, the per-player config flag is updated; reading the
        // current config first keeps its other fields.
        PlayerConfig mConfig = listPlayer.getConfig();
        mConfig.mEnableLocalCache = enable;
        listPlayer.setConfig(mConfig);
    }
    
    /**
     * 设置本地缓存文件清理策略
     *
     * @param maxDuration 最大时长
     * @param freeSpace 最小剩余空间
     * @param expireDays 过期天数
     */
    public void setCacheFileClearConfig(long maxDuration, long freeSpace, long expireDays) {
        AliPlayerGlobalSettings.setCacheFileClearConfig(maxDuration, freeSpace, expireDays);
    }
    
    /**
     * 设置网络配置
     * 注意：setConfig一次性设置所有配置，已经设置的内容请不要漏掉。
     */
    public void setNetworkConfig(int timeout, int retryCount) {
        // Reading the config back keeps mEnableLocalCache, written earlier by enableLocalCache in
        // configurePlayer, because setConfig replaces the whole config.
        PlayerConfig mConfig = listPlayer.getConfig();
        mConfig.mNetworkRetryCount = retryCount;
        mConfig.mNetworkTimeout = timeout;
        listPlayer.setConfig(mConfig);
    }
    
    /**
     * 初始化增强型HttpDns并配置域名。
     *
     * @param context 应用程序上下文。
     * @param isHttpDnsEnable 是否启用HttpDns
     */
    public void initDnsSettings(Context context, boolean isHttpDnsEnable) {
        // The private service is pre-initialised before enhanced HttpDns is switched on, and the
        // same domain is then registered for both enhanced HttpDns and pre-resolution.
        PrivateService.preInitService(context);
        AliPlayerGlobalSettings.enableEnhancedHttpDns(isHttpDnsEnable);
        //配置httpdns。
        DomainProcessor.getInstance().addEnhancedHttpDnsDomain("player.***alicdn.com");
        DomainProcessor.getInstance().addPreResolveDomain("player.***alicdn.com");
    }
    
    /**
     * 启用HttpDns，播放器配置中的HttpDns设为-1
     *
     * @param enable 是否启用HttpDns
     */
    public void enableHttpDns(boolean enable) {
        AliPlayerGlobalSettings.enableHttpDns(enable);
        // Same read-modify-write pattern as setNetworkConfig, so earlier cache and network fields
        // survive.
        PlayerConfig mConfig = listPlayer.getConfig();
        mConfig.mEnableHttpDns = -1;
        listPlayer.setConfig(mConfig);
    }
    
    /**
     * 释放资源
     */
    public void release() {
        // The queued URLs are cleared and playback stopped before the native player is released;
        // the final field still points to the released player afterwards.
        listPlayer.clear();
        listPlayer.stop();
        listPlayer.release();
    }
    
    /**
     * 设置预加载数量
     * @param number 同时预加载视频的数量
     */
    public void setPreloadCount(int number) {
        listPlayer.setPreloadCount(number);
    }
    
    /**
     * 配置预加载设置
     * 
     * @param preload 是否启用预加载
     * @param offset 配置参考:
     *               {
     *               "algorithm"："sub",
     *               "offset"："500"
     *               }
     */
    public void configurePreload(boolean preload, String offset) {
        // 同时设置场景
        listPlayer.setPreloadScene(IListPlayer.SceneType.SCENE_SHORT);
        
        //开启(即时)动态预加载时长策略
        listPlayer.enablePreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION, preload);
        if (preload) {
            // The JSON strategy string is only applied when the strategy is enabled; with preload
            // false the offset argument is ignored.
            listPlayer.setPreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION, offset);
        }
    }
    
    /**
     * 清空缓存
     */
    public void clearCaches() {
        AliPlayerGlobalSettings.clearCaches();
    }
    
    /**
     * 设置视频列表
     */
    public void loadSubjects(List<SubjectEntity> subjects) {
        // Clearing both the player queue and trackIds restarts the page indices at 0, so trackIds
        // keys match page positions again.
        listPlayer.clear();
        trackIds.clear();
        // 添加到播放器
        for (int i = 0; i < subjects.size(); i++) {
            String trackId = UUID.randomUUID().toString();
            trackIds.put(i, trackId);
            // Only the first media entry of each subject is queued; a subject with an empty media
            // list makes get(0) throw.
            listPlayer.addUrl(subjects.get(i).getSubjectMediaList().get(0).getMediaUrl(), trackId);
        }
    }
    
    /**
     * 追加视频
     */
    public void appendSubjects(List<SubjectEntity> subjects) {
        // 添加到播放器
        for (int i = 0; i < subjects.size(); i++) {
            String trackId = UUID.randomUUID().toString();
            // The key is the current size, so after loadSubjects with 5 subjects the appended ones
            // get keys 5, 6 and so on, continuing the page indices.
            trackIds.put(trackIds.size(), trackId);
            listPlayer.addUrl(subjects.get(i).getSubjectMediaList().get(0).getMediaUrl(), trackId);
        }
    }
    
    /**
     * 切换页面时调用（带Surface参数）
     * 
     * @param position 新页面位置
     * @param surface 预渲染用的Surface
     */
    public void onPageSelected(int position, Surface surface) {
        Log.i("CheckFunc", "onPageSelected (int, surface) position " + position);
        // moveToPage must run before oldPosition is updated, because it compares the new position
        // with the previous one.
        moveToPage(position, surface);
        oldPosition = position;
    }
    
    /**
     * Same as onPageSelected but with no surface, so setSurface(null) detaches the list player's
     * output and a forward swipe gives the pre-render player a null surface.
     */
    public void onPageChanged(int position) {
        Log.i("CheckFunc", "onPageSelected (int) position " + position);
        
        // 移动到当前页面
        moveToPage(position, null);
        
        // 更新位置标记
        oldPosition = position;
    }
    
    /**
     * Worked cases: with oldPosition 3, position 4 promotes the pre-rendered video, position 2
     * calls moveToPrev, and position 6 or 0 moves by track id.
     */
    public final void moveToPage(int position, Surface surface) {
        this.setSurface(surface);
        
        // 检查是否是相邻页面切换
        int offset = Math.abs(position - oldPosition);
        // Page 0 is always reached by track id, and any jump of more than one page, or none, also
        // goes straight to the stored id.
        if (position == 0 || offset != 1) {
            // 非相邻页面（如0到2），直接切换
            listPlayer.moveTo(trackIds.get(position));
        } else if (oldPosition < position) {
            // 向前滑动 - 切换到预渲染播放器
            switchToPreRendered(surface);
        } else {
            // 向后滑动 - 移动到上一个视频
            listPlayer.moveToPrev();
        }
    }
    
    /**
     * 处理预渲染播放器切换
     * 简化处理，不处理Audio和Video的Renderer
     */
    public final void switchToPreRendered(Surface surface) {
        // With no pre-render player the screen is cleared and the list player moves to the next
        // entry (moveToPage calls this before oldPosition is raised to the new page).
        if (preRenderPlayer == null) {
            listPlayer.clearScreen();
            // oldPosition still holds the previous page here, so oldPosition + 1 is the page being
            // moved to.
            listPlayer.moveTo(trackIds.get(oldPosition + 1));
            return;
        }
        
        // 1. 设置新Surface到预渲染播放器
        preRenderPlayer.setSurface(surface);
        // The pre-render player is attached and started before the list player's surface is
        // detached, so the next video already has an output when the list advances.
        preRenderPlayer.start();
        
        // 2. 清除当前显示播放器的Surface
        listPlayer.setSurface(null);
        
        // 3. 移动到预渲染播放器
        listPlayer.moveToNextWithPrerendered();
        
        // 4. 绑定监听器到新的当前播放器
        bindPlayerListeners(preRenderPlayer);
    }
    
    /**
     * 绑定播放器事件监听
     */
    public final void bindPlayerListeners(IPlayer player) {
        // The info and error lambdas capture the player being bound, so durations are read from it
        // and errors stop that player rather than the list player.
        player.setOnInfoListener(infoBean -> onPlayerInfo(player, infoBean));
        player.setOnStateChangedListener(this::onPlayerStateChanged);
        player.setOnPreparedListener(this::onPlayerPrepared);
        player.setOnErrorListener(errorInfo -> onPlayerError(player, errorInfo));
    }
    
    /**
     * 处理播放器信息回调
     */
    public final void onPlayerInfo(IPlayer player, InfoBean infoBean) {
        long duration = player.getDuration();
        // The long duration is narrowed to int before being passed on; reportProgress then reports
        // the list player's duration separately.
        listener.onInfo((int) duration, infoBean);
        reportProgress();
    }
    
    /**
     * 处理播放器准备完成
     */
    public final void onPlayerPrepared() {
        // -1 is passed as the first argument, the same as in every other listener call in this
        // class.
        listener.onPrepared(-1);
    }
    
    /**
     * 处理播放器错误
     */
    public final void onPlayerError(IPlayer player, ErrorInfo errorInfo) {
        listener.onError(errorInfo);
        // Only the player that raised the error is stopped, after the listener has been told.
        player.stop();
    }
    
    /**
     * 处理状态变化
     */
    public final void onPlayerStateChanged(int state) {
        // Pre-render player state changes overwrite the same playerState that list player
        // callbacks write, so togglePlayPause and isPaused see whichever reported last.
        playerState = state;
        listener.onPlayStateChanged(-1, state == IPlayer.paused);
    }
    
    /**
     * 渲染开始时回调视频时长
     */
    public final void onRenderingStart() {
        final long duration = listPlayer.getDuration();
        // Reported unconditionally, even when the duration is still 0 or negative; reportProgress
        // filters those out.
        listener.onDurationReady(-1, duration);
    }
    
    /**
     * 时长有效时回调视频时长
     */
    public final void reportProgress() {
        // Guards against durations not yet known, so the listener only gets positive values from
        // this path.
        if (listPlayer.getDuration() > 0L) {
            listener.onDurationReady(-1, listPlayer.getDuration());
        }
    }
    
    /**
     * Prepared callback of the list player; it forwards to the listener in the same way as
     * onPlayerPrepared.
     */
    public final void onListPrepared() {
        listener.onPrepared(-1);
    }
    
    /**
     * 准备预渲染播放器
     * <p>
     * 将Surface设置到预渲染播放器并跳转到起点
     *
     * @param surface 预渲染播放器的Surface
     */
    public void setSurfaceToPreRender(Surface surface) {
        Log.i("CheckFunc", "setSurfaceToPreRenderPlayer mOldPosition " + oldPosition);
        
        // 获取预渲染播放器
        preRenderPlayer = listPlayer.getPreRenderPlayer();
        
        // If either the player or the surface is null, nothing is changed and the previous surface
        // binding stays.
        if (preRenderPlayer != null && surface != null) {
            // 设置视频比例模式
            preRenderPlayer.setScaleMode(DEFAULT_SCALE_MODE);
            
            // 设置预渲染播放器的Surface
            preRenderPlayer.setSurface(surface);
            
            // 跳转到0点
            preRenderPlayer.seekTo(0L, DEFAULT_SEEK_MODE);
        }
    }
    
    /**
     * 处理播放错误
     */
    public final void onListPlayerError(ErrorInfo errorInfo) {
        listener.onError(errorInfo);
        // Stops the whole list player after any error reported by it.
        listPlayer.stop();
    }
    
    /**
     * 处理状态变化
     */
    public final void onListPlayerState(int state) {
        playerState = state;
        listener.onPlayStateChanged(-1, state == IPlayer.paused);
    }
    
    /**
     * 处理播放信息回调
     */
    public final void notifyInfo(InfoBean infoBean) {
        long duration = listPlayer.getDuration();
        // Unlike onPlayerInfo this does not call reportProgress, so list player info events never
        // trigger a duration report.
        listener.onInfo((int) duration, infoBean);
    }
    
    /**
     * Exposes the underlying player so callers can use features this controller does not wrap.
     */
    public AliListPlayer getListPlayer() {
        return listPlayer;
    }
}
