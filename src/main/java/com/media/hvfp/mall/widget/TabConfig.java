/*
 * Holds tag strings, a singleton INSTANCE, tab index fields and an insertion-ordered map from
 * integer keys to TabInfoEntity. All the state is static, so every holder of INSTANCE and every
 * direct static reader see the same values.
 */
package com.media.hvfp.mall.widget;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.almenex.hvfp.base.entity.TabInfoEntity;

public final class TabConfig {
   
    @NotNull
    public static final String homeFragmentTagKey = "HomeFragment_Tag_Key";
   
    @NotNull
    public static final String mallFragmentTagKey = "MallFragment_Tag_Key";
   
    @NotNull
    public static final String localFragmentTagKey = "LocalFragment_Tag_Key";
    
    @NotNull
    public static final String meFragmentTagKey = "MeFragment_Tag_Key";
   
    @NotNull
    public static final String bottomBarTagKey = "BottomBar";
    
    @NotNull
    public static final String forYouFragmentTagKey = "For_You_Fragment_Tag_Key";
    
    @NotNull
    public static final String discoverFragmentTagKey = "Discover_Fragment_Tag_Key";
   
    @NotNull
    public final static TabConfig INSTANCE = new TabConfig();
    
    public final void reset() {

    }
    
    public static int tabIndexCache;

    public  static int pendingTabIndex;
   
    /**
     * Starts at -1. The instance accessors below read and write this static field, not
     * per-instance state.
     */
    public static int selectedTabIndex = -1;
    
    public final void setSelectedTabIndex(int tabIndex) {
        selectedTabIndex = tabIndex;
    }
    
    public final int getSelectedTabIndex() {
        return selectedTabIndex;
    }
    
    @NotNull
    public static final Map<Integer, TabInfoEntity> tabInfoMap = new LinkedHashMap<>();
}
