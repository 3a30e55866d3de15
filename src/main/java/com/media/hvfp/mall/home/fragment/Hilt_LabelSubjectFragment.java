/*
 * Sets up a Hilt fragment base class that injects dependencies into LabelSubjectFragment. On
 * attach, it wraps the host context in a component context wrapper and runs injection once through
 * the generated injector. The component manager is created lazily, guarded by a lock, and
 * generatedComponent() reads from it. getContext() and the layout inflater both return wrappers
 * tied to this fragment. The default ViewModel factory is routed through Hilt's fragment factory
 * so injected ViewModels can be built.
 */
package com.media.hvfp.mall.home.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_LabelSubjectFragment<VM extends BaseViewModel, V extends androidx.viewbinding.ViewBinding> extends BaseVMFragment<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * Lock for the one-time creation of cachedComponentManager in componentManager().
   */
  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  /**
   * Set together with componentContext from FragmentGetContextFix; getContext() reads it to decide
   * whether to return null when there is no base context.
   */
  public boolean contextFixEnabled;

  /**
   * Volatile so the unlocked first read in componentManager() sees a fully published manager
   * created on another thread.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  /**
   * Keeps injection to at most one run, even though both onAttach overloads call injectIfNeeded().
   */
  public boolean injected = false;

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; later attaches reuse both, which
    // is why onAttach(Activity) checks that the activity is unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a nested call made during injection returns without
      // injecting again.
      injected = true;
      ((LabelSubjectFragmentGeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null instead of building a wrapper
    // around a null context.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a fragment-bound wrapper so views inflated here resolve against
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A previously built wrapper must belong to this same activity; a fragment reattached to a
    // different activity fails this check instead of reusing a stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }
}
