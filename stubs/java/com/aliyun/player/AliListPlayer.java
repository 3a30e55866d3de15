// Stands in for AliyunPlayer's AliListPlayer (native player + licence).
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer, IListPlayer {
    IPlayer getPreRenderPlayer();

    boolean moveTo(String uid);

    boolean moveToPrev();

    boolean moveToNextWithPrerendered();
}
