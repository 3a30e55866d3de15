/*
 * Hilt base for VideoSubjectActivity. The constructor registers a context listener. When a context
 * arrives, that listener has injectActivity obtain the component from a lazily built activity
 * component manager and inject this activity once. onCreate then takes the saved-state handle
 * holder from the same manager, and onDestroy clears it. The default view-model factory is wrapped
 * so view models resolve through the activity's component.
 */
package com.media.hvfp.mall.player;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_VideoSubjectActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager published
    * by another thread.
    */
   public volatile ActivityComponentManager cachedComponentManager;
   public SavedStateHandleHolder savedStateHandleHolder;
   public final Object componentManagerLock = new Object();
   /**
    * Guard flag: once true, later injectActivity calls do nothing.
    */
   public boolean injected = false;

   public Hilt_VideoSubjectActivity() {
      addContextListener();
   }

   private void initSavedStateHolder() {
      // Without a GeneratedComponentManager application the holder stays null, which onDestroy checks for.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
         // Extras are handed over only when the holder reports itself invalid; otherwise it is
         // left as is.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   private void addContextListener() {
      // Injection runs once the activity has a context attached.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_VideoSubjectActivity.this.injectActivity();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      // Goes through componentManager, so the first caller of either method causes the manager to
      // be built.
      return componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking so the manager is created only once.
      if (this.cachedComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   /**
    * componentManager calls this at most once per activity, inside the lock, to build a manager
    * bound to this activity.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed as the delegate that Hilt's activity-level factory wraps.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectActivity() {
      // The flag is set before the component call, so a repeated context callback or a re-entrant
      // call cannot inject twice.
      if (!this.injected) {
         this.injected = true;
         ((VideoSubjectActivityInjector)this.generatedComponent()).injectVideoSubjectActivity((VideoSubjectActivity)Casts.cast(this));
      }

   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the base activity finishes its own creation before the
      // holder is fetched.
      this.initSavedStateHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }

   }
}
