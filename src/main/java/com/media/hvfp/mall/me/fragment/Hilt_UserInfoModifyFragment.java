/*
 * Connects UserInfoModifyFragment to Hilt. On attach it wraps the host context in a fragment
 * component context and then injects the fragment once through UserInfoModifyFragmentEntryPoint.
 * The component manager that supplies the injecting component is built lazily under a lock. Layout
 * inflaters and getContext hand out the wrapped context, and default ViewModel creation is routed
 * through Hilt's fragment factory.
 */
package com.media.hvfp.mall.me.fragment;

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

public abstract class Hilt_UserInfoModifyFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in getNext never exposes a partly built manager to
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so members are injected only on the first attach; any later onAttach call
     * skips injection.
     */
    public boolean injected = false;

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UserInfoModifyFragmentEntryPoint) component()).injectUserInfoModifyFragment((UserInfoModifyFragment) Casts.cast(this));
        }
    }

    @Override
    public final Object component() {
        return getNext().generatedComponent();
    }

    @Override
    public final FragmentComponentManager getNext() {
        // The first null check avoids taking the lock once the manager exists; the second stops
        // two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet; a re-attach fails unless the
        // wrapper's activity is the one now passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper is set up before injection runs.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that views inflated by this fragment receive the
        // component-wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Returns the component-wrapped context, or null while detached unless the fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() != null || this.disableGetContextFix) {
            // When the fix is disabled and the fragment is detached, this returns the wrapper kept
            // from the earlier attach, because it is never cleared.
            initializeComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels obtained through the default factory are
        // created by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
