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
 * Base for GoodsCommentReplyActivity: injects through GoodsCommentReplyEntryPoint once and keeps a
 * component handle for the activity's lifetime.
 */
public abstract class Hilt_GoodsCommentReplyActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM, V> implements I1I_2 {
private void initHandle() {
    // Otherwise the handle stays null, and onDestroy checks for that.
    if (getApplication() instanceof app.hilt.support.ILil_2) {
        componentHandle = iI丨LLL1().ILil();
    
        if (componentHandle.I1I()) {
          componentHandle.I丨L(getDefaultViewModelCreationExtras());
        }
    }
}

  public Hilt_GoodsCommentReplyActivity() {
    // The constructor registers the listener so injection runs as soon as a context exists.
    super();
    registerContextListener();
  }

  public lIiu4e28I_2 componentHandle;

  /**
   * Volatile so the double-checked creation in iI丨LLL1 publishes a fully built manager.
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
    return DefaultViewModelFactories
    .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the activity's dependencies on the first call only.
  public void injectOnce() {
    if (!injected) {
      // Raised before inject, so repeat calls and a throwing inject never inject again.
      injected = true;
      ((GoodsCommentReplyEntryPoint) I丨L()).inject((GoodsCommentReplyActivity) Iu4e28iL_2.IL1Iii(this));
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
