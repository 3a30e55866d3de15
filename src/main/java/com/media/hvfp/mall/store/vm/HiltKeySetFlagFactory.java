/*
 * Hands out one stateless factory for the KeySet-qualified Boolean, whose value comes from a
 * static call into the label goods module rather than from anything stored here.
 */
package com.media.hvfp.mall.store.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the KeySet-qualified Boolean by reading LabelGoodsViewModelModule.LabelGoodsKeyModule, so
 * moving or renaming that method breaks this class.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltKeySetFlagFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result and re-runs the module method on every call rather than caching
    // it.
    return providesFlag();
  }

  public static HiltKeySetFlagFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean providesFlag() {
    return LabelGoodsViewModelModule.LabelGoodsKeyModule.provideLabelGoodsKey();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first touched.
     */
    public static final HiltKeySetFlagFactory INSTANCE = new HiltKeySetFlagFactory();

    public static HiltKeySetFlagFactory getInstance() {
      return INSTANCE;
    }
  }
}
