/*
 * Supplies the KeySet boolean for AppViewModel as a Dagger factory. get() and provideKeySetValue()
 * both return the result of AppViewModelModule.AppViewModelKeyModule.provideAppViewModelKey(),
 * which is always true. The factory holds no state, so create() returns the one instance kept in
 * InstanceHolder instead of building a new one.
 */
package com.media.hvfp.mall.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  public static boolean provideKeySetValue() {
    return AppViewModelModule.AppViewModelKeyModule.provideAppViewModelKey();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
