/*
 * Carries Hilt's AggregatedRoot metadata naming MallApp, annotated with HiltAndroidApp, as both
 * the root and the originating root; the class itself is empty.
 */
package app.di;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
        rootSimpleNames = {"MallApp"},
        originatingRootSimpleNames = {"MallApp"},
        rootPackage = "com.media.mall",
        originatingRootPackage = "com.media.mall",
        root = "com.media.mall.MallApp",
        originatingRoot = "com.media.mall.MallApp",
        rootAnnotation = HiltAndroidApp.class
)
public class HiltRoot {}
