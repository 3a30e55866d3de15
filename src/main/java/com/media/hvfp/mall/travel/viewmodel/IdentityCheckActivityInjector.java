/*
 * Yields the Boolean key-set entry qualified by HiltViewModelMap.KeySet by calling
 * SearchRuralTourismModules.SearchRuralTourismKeySetModule.provideSearchRuralTourismKey on each
 * get(). It keeps no state, and create() hands out one holder-owned instance instead of building a
 * new factory each time.
 */
package com.media.hvfp.mall.travel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class IdentityCheckActivityInjector implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return keySetValue();
  }

  public static IdentityCheckActivityInjector create() {
    return KeySetFactoryHolder.getInstance();
  }

  /**
   * Static, so the value can be read without a factory instance; get() boxes this primitive into a
   * Boolean.
   */
  public static boolean keySetValue() {
    return SearchRuralTourismModules.SearchRuralTourismKeySetModule.provideSearchRuralTourismKey();
  }

  // Holds the single shared factory instance.
  public static final class KeySetFactoryHolder {
    public static final IdentityCheckActivityInjector INSTANCE = new IdentityCheckActivityInjector();

    public static IdentityCheckActivityInjector getInstance() {
      return INSTANCE;
    }
  }
}
