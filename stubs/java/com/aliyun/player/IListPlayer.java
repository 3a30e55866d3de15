// Stands in for AliyunPlayer's IListPlayer (native player + licence).
package com.aliyun.player;

public interface IListPlayer {
    enum StrategyType { STRATEGY_DYNAMIC_PRELOAD_DURATION }

    enum SceneType { SCENE_NONE, SCENE_VERY_SHORT, SCENE_SHORT, SCENE_MIDDLE, SCENE_LONG }

    void setPreloadCount(int count);

    void setPreloadScene(SceneType scene);

    void enablePreloadStrategy(StrategyType type, boolean enable);

    void setPreloadStrategy(StrategyType type, String strategyParam);

    void addUrl(String url, String uid);

    void clear();
}
