/*
 * Supplies the Boolean entry that marks LoginVM in the Hilt view-model key set; get() delegates to
 * keySetValue, which returns KeySetModule.provideKeySetEntry(), so the value is true.
 */
package com.media.hvfp.mall.login.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class LoginVMKeySetProvider implements Factory<Boolean> {
  public static LoginVMKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean keySetValue() {
    return LoginViewModelModule.KeySetModule.provideKeySetEntry();
  }

  @Override
  public Boolean get() {
    return keySetValue();
  }

  /**
   * Holds the one shared instance that create() hands out; the JVM initializes this nested class
   * on first use.
   */
  public static final class InstanceHolder {
    public static final LoginVMKeySetProvider INSTANCE = new LoginVMKeySetProvider();

    public static LoginVMKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
