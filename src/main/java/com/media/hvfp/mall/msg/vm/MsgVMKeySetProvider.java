/*
 * Supplies the Boolean entry that marks MsgVM in Hilt's view-model key set by delegating to
 * KeySetModule.provideKey, which always returns true. The class holds no state, so create returns
 * one shared instance kept in InstanceHolder and built on first access.
 */
package com.media.hvfp.mall.msg.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MsgVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static boolean provideKeyValue() {
    return MsgVMHiltModule.KeySetModule.provideKey();
  }

  public static MsgVMKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    public static final MsgVMKeySetProvider INSTANCE = new MsgVMKeySetProvider();

    public static MsgVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
