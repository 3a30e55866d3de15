// Part of the AliyunPlayer stand-in (native player + licence): a list of url/uid entries; moving to
// an entry loads it into this player and prepares it (state callbacks as StandInPlayer).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.List;

class StandInListPlayer extends StandInPlayer implements AliListPlayer {
    private final List<String[]> entries = new ArrayList<>();
    private final StandInPlayer preRender = new StandInPlayer();
    private int current = -1;
    private int preloadCount;

    @Override public void setPreloadCount(int count) { preloadCount = count; }

    /**
     * Preload scene and strategy calls do nothing here, and no entry is preloaded, while the SDK
     * preloads upcoming list entries.
     */
    @Override public void setPreloadScene(SceneType scene) { }

    @Override public void enablePreloadStrategy(StrategyType type, boolean enable) { }

    @Override public void setPreloadStrategy(StrategyType type, String strategyParam) { }

    @Override public void addUrl(String url, String uid) { entries.add(new String[]{url, uid}); }

    @Override
    public void clear() {
        entries.clear();
        current = -1;
    }

    @Override public IPlayer getPreRenderPlayer() { return preRender; }

    @Override
    public boolean moveTo(String uid) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i)[1].equals(uid)) {
                return load(i);
            }
        }
        return false;
    }

    @Override public boolean moveToPrev() { return load(current - 1); }

    @Override public boolean moveToNextWithPrerendered() { return load(current + 1); }

    private boolean load(int index) {
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        current = index;
        if (state != idle) {
            stop();
        }
        UrlSource source = new UrlSource();
        source.setUri(entries.get(index)[0]);
        setDataSource(source);
        prepare();
        return true;
    }
}
