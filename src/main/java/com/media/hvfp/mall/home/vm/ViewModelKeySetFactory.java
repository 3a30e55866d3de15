/*
 * Supplies the Boolean key-set entry for LabelSubjectVM as a stateless singleton Factory. It
 * forwards to LabelSubjectVmModule.KeySetProvidesModule.provideKeySetValue(), which returns the
 * constant true, so get() always yields true.
 */
package com.media.hvfp.mall.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  public static boolean keySetValue() {
    return LabelSubjectVmModule.KeySetProvidesModule.provideKeySetValue();
  }

  public static final class SingletonHolder {
    /**
     * The nested holder class means the JVM builds this single instance only on first access to
     * it.
     */
    public static final ViewModelKeySetFactory instance = new ViewModelKeySetFactory();

    public static ViewModelKeySetFactory getInstance() {
      return instance;
    }
  }

  public static ViewModelKeySetFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  @Override
  public Boolean get() {
    return keySetValue();
  }
}
