// Part of the AliyunPlayer stand-in (native player + licence): decodes nothing; its state callbacks
// follow the calls (setDataSource -> initalized, prepare -> prepared, start -> started, pause ->
// paused, stop -> stopped) and are delivered on the main thread like the SDK's.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

class StandInPlayer implements AliPlayer {
    final Handler main = new Handler(Looper.getMainLooper());
    OnStateChangedListener stateListener;
    OnPreparedListener preparedListener;
    /**
     * This listener is stored but never called here, because nothing plays to an end; the SDK
     * calls onCompletion when playback finishes.
     */
    OnCompletionListener completionListener;
    OnErrorListener errorListener;
    OnInfoListener infoListener;
    OnRenderingStartListener renderingStartListener;
    PlayerConfig config = new PlayerConfig();
    String uri;
    int state = idle;
    boolean loop;
    boolean rendered;
    float speed = 1f;
    long position;
    String traceId;

    @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateListener = l; }

    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }

    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }

    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }

    @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }

    @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStartListener = l; }

    /**
     * Empty here, so nothing is drawn to the surface. setScaleMode and clearScreen are empty too,
     * while the SDK renders video into the surface.
     */
    @Override public void setSurface(Surface surface) { }

    @Override public void setScaleMode(ScaleMode mode) { }

    @Override public void setLoop(boolean loop) { this.loop = loop; }

    @Override public boolean isLoop() { return loop; }

    @Override public void setSpeed(float speed) { this.speed = speed; }

    @Override public void setTraceId(String traceId) { this.traceId = traceId; }

    @Override public PlayerConfig getConfig() { return PlayerConfig.copyOf(config); }

    @Override public void setConfig(PlayerConfig config) { this.config = PlayerConfig.copyOf(config); }

    @Override
    public void setDataSource(UrlSource source) {
        uri = source == null ? null : source.getUri();
        position = 0;
        rendered = false;
        moveToState(initalized);
    }

    @Override
    public void prepare() {
        if (uri == null || uri.isEmpty()) {
            ErrorInfo info = new ErrorInfo();
            info.setCode(-1);
            info.setMsg("no data source");
            moveToState(error);
            main.post(() -> { if (errorListener != null) errorListener.onError(info); });
            return;
        }
        if (state == initalized || state == stopped || state == completion || state == prepared) {
            moveToState(prepared);
            main.post(() -> { if (preparedListener != null) preparedListener.onPrepared(); });
        }
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == completion) {
            moveToState(started);
            if (!rendered) {
                rendered = true;
                main.post(() -> { if (renderingStartListener != null) renderingStartListener.onRenderingStart(); });
            }
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            moveToState(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle && state != stopped) {
            moveToState(stopped);
            rendered = false;
        }
    }

    @Override
    public void release() {
        main.removeCallbacksAndMessages(null);
        stateListener = null;
        preparedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        renderingStartListener = null;
        state = idle;
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        this.position = Math.max(0, position);
        InfoBean info = new InfoBean();
        info.setCode(InfoCode.CurrentPosition);
        info.setExtraValue(this.position);
        main.post(() -> { if (infoListener != null) infoListener.onInfo(info); });
    }

    /**
     * Always 0 here, since no media is opened; the SDK reports the stream's length in milliseconds
     * once it is prepared.
     */
    @Override public long getDuration() { return 0; }

    @Override public void clearScreen() { }

    final void moveToState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        main.post(() -> { if (stateListener != null) stateListener.onStateChanged(newState); });
    }
}
