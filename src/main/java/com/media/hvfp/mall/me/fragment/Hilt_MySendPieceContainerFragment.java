/*
 * Gives the concrete fragment its Hilt wiring. The first attach builds a context wrapper tied to
 * this fragment and injects members through the entry point cast from the component that getNext
 * creates on demand. getContext, inflation and ViewModel creation then use that wrapper or
 * component. The wrapper, manager and injected flag stay cached for the instance, because nothing
 * here resets them.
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

public abstract class Hilt_MySendPieceContainerFragment<VM extends BaseViewModel, V extends ViewBinding>
        extends BaseVMFragment<VM, V>
        implements ChainedSupplier {
    public ContextWrapper componentContext;
    /**
     * Holds the single manager for this instance; once set, it is read without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isContextFixed;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getNext().generatedComponent();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // Computed only when the wrapper is first built, from the base class context as it is
            // at that moment.
            isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once per instance, inside the lock in getNext; a subclass may override it to
     * supply another manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager getNext() {
        // Double-checked locking on componentLock, so concurrent first calls still share one
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null only while the base class has no context and the flag is false; otherwise
        // the cached wrapper comes back, built here if attach has not made it yet.
        if (super.getContext() == null && !isContextFixed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is also given the base class factory, and ViewModelProvider uses
        // the result whenever no factory is passed explicitly.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        if (!injected) {
            // The flag goes up before the injection call, so overlapping onAttach overloads inject
            // members only once.
            injected = true;
            ((MySendPieceContainerFragmentEntryPoint) generatedComponent()).injectMySendPieceContainerFragment((MySendPieceContainerFragment) Casts.cast(this));
        }
    }
}
