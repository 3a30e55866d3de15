/*
 * Supplies a Boolean under Hilt's view-model key-set qualifier, taking it from
 * MySendPieceVMHiltModule.KeySetModule.provideKeySetFlag(). create returns the single shared
 * instance kept in InstanceHolder.
 */
package com.media.hvfp.mall.me.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AnthologyDetailsVMKeySetFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    // The primitive result is autoboxed to satisfy Factory<Boolean>.
    return provideKeySet();
  }

  public static boolean provideKeySet() {
    return MySendPieceVMHiltModule.KeySetModule.provideKeySetFlag();
  }

  public static AnthologyDetailsVMKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    public static final AnthologyDetailsVMKeySetFactory INSTANCE = new AnthologyDetailsVMKeySetFactory();

    public static AnthologyDetailsVMKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
