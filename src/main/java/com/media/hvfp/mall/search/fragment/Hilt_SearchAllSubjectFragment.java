/*
 * Gives SearchAllSubjectFragment field injection. Both onAttach overloads build a component-aware
 * ContextWrapper once and then inject once. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views reach the fragment's component. The component manager is
 * created lazily behind a double-checked lock, and the default view-model factory is wrapped so
 * Hilt view models can be created.
 */
package com.media.hvfp.mall.search.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_SearchAllSubjectFragment<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
  /**
   * The cached base context for this fragment.
   */
  public ContextWrapper contextWrapper;

  /**
   * Whether the cached context is returned even when the fragment has no host context.
   */
  public boolean contextFixApplied;

  /**
   * Lazily created component manager, guarded by componentLock.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  /**
   * Only getNext locks on this, and only while the manager is still null.
   */
  public final Object componentLock = new Object();

  /**
   * The framework's onAttach(Context) can lead into onAttach(Activity) during the same attach;
   * this flag keeps injection to one run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getNext().generatedComponent();
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity it resolves to must be the one now passed in; a
    // different activity makes checkState throw.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // contextFixApplied can only be true after initContextWrapper ran, so with no host this
    // returns null when the flag is false and the earlier wrapper when it is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated for this fragment resolve
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager getNext() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Both values are fixed on the first call while contextWrapper is null; later calls change
      // neither.
      contextWrapper=FragmentComponentManager.createContextWrapper(super.getContext(),this);
      contextFixApplied=FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so a failed injection is not retried.
      injected=true;
      ((SearchAllSubjectFragmentEntryPoint)generatedComponent()).inject(((SearchAllSubjectFragment)Casts.cast(this)));
    }
  }
}
