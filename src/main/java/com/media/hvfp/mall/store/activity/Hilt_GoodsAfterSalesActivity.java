package com.media.hvfp.mall.store.activity;

import LlIILI.lIiu4e28I_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.I1I_2;
import app.hilt.support.Iu4e28iL_2;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * Base for GoodsAfterSalesActivity: injects through GoodsAfterSalesEntryPoint once the context is
 * available and releases the component handle in onDestroy.
 */
public abstract class Hilt_GoodsAfterSalesActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements I1I_2 {
private void initHandle() {
    // For any other application type the handle stays null.
    if (getApplication() instanceof app.hilt.support.ILil_2) {
        componentHandle = iI丨LLL1().ILil();
    
        if (componentHandle.I1I()) {
          componentHandle.I丨L(getDefaultViewModelCreationExtras());
        }
    }
}

  public Hilt_GoodsAfterSalesActivity() {
    super();
    registerContextListener();
  }

  public lIiu4e28I_2 componentHandle;

  /**
   * Volatile so the double-checked creation in iI丨LLL1 never hands another thread a half-built
   * manager.
   */
  public volatile LlIILI.IL1Iii_2 componentManagerInstance;

  public final Object componentManagerLock = new Object();

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }
  @Override
  public final Object I丨L() {
    return iI丨LLL1().I丨L();
  }

  @Override
  public final LlIILI.IL1Iii_2 iI丨LLL1() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public LlIILI.IL1Iii_2 createComponentManager() {
    return new LlIILI.IL1Iii_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory delegates to the inherited factory for view models not annotated with
    // @HiltViewModel.
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // Flag goes up before inject, so a second context callback or a throwing inject never
      // injects twice.
      injected = true;
      ((GoodsAfterSalesEntryPoint) I丨L()).inject((GoodsAfterSalesActivity) Iu4e28iL_2.IL1Iii(this));
    }
  }
    public boolean injected = false;
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        initHandle();
    }
    @Override
    public void onDestroy() {
      super.onDestroy();
      if (componentHandle != null) {
        componentHandle.IL1Iii();
      }
    }
  }
