// Stands in for AliyunPlayer's AliPlayerFactory (native player + licence): hands out the stand-in players.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new StandInListPlayer();
    }
}
