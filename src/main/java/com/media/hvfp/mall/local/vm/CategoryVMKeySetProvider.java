/*
 * Gives Dagger the boolean that marks CategoryVM in Hilt's view model key set, under the KeySet
 * qualifier named on the class. The value is read from
 * CategoryVMModule.CategoryVMKeySetModule.provideKeySet(). create() returns one shared stateless
 * instance held in InstanceHolder.
 */
package com.media.hvfp.mall.local.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CategoryVMKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static CategoryVMKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideValue() {
    return CategoryVMModule.CategoryVMKeySetModule.provideKeySet();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first touches it.
   */
  public static final class InstanceHolder {
    public static final CategoryVMKeySetProvider INSTANCE = new CategoryVMKeySetProvider();

    public static CategoryVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
