package app.di;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
        rootSimpleNames = {"MallApp"},
        originatingRootSimpleNames = {"MallApp"},
        rootPackage = "com.media.hvfp.mall",
        originatingRootPackage = "com.media.hvfp.mall",
        root = "com.media.hvfp.mall.MallApp",
        originatingRoot = "com.media.hvfp.mall.MallApp",
        rootAnnotation = HiltAndroidApp.class
)
public class HiltRoot {}
