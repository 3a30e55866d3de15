/*
 * Registers MallVM with Hilt's view-model lookup through two nested Dagger modules. One puts the
 * MallVM instance into the view-model map of the ViewModelComponent. The other adds MallVM's class
 * key to the key set in the ActivityRetainedComponent. The outer class only holds the two modules.
 */
package mallvm;

import androidx.lifecycle.ViewModel;

import com.media.hvfp.mall.mall.vm.MallVM;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Names MallVM as the class these modules belong to, for Hilt's processing.
 */
@OriginatingElement(
    topLevelClass = MallVM.class
)
public final class MallVMModule {
  /**
   * The private constructor means the holder class cannot be instantiated.
   */
  private MallVMModule() {}

  /**
   * Puts MallVM into Hilt's view-model map under its class key.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MallVMBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(MallVM.class)
    @HiltViewModelMap
    public abstract ViewModel bindMallVM(MallVM mallVM);
  }

  /**
   * Marks MallVM as a Hilt view model; pairs with MallVMBindingModule.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MallVMKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MallVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provideMallVMKey() {
      // Only the key in the key set matters; the true value is just a marker.
      return true;
    }
  }
}
