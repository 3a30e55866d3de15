// Stands in for AliyunPlayer's AliPlayer (native player + licence).
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
