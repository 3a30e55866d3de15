/*
 * Adds Hilt wiring to AnthologyCategoryFragment on top of BaseVMFragment. On attach it wraps the
 * host context once and builds the FragmentComponentManager lazily through getNext. It then
 * injects members through AnthologyCategoryFragmentEntryPoint. After that, getContext, the layout
 * inflater and the view-model factory all hand out objects tied to the component. Both onAttach
 * overloads share the wrapper and the injected flag, so the setup runs only once per instance.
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

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;
import dagger.hilt.internal.Preconditions;

import org.almenex.hvfp.base.frame.BaseVMFragment;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_AnthologyCategoryFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
    /**
     * Built on the first attach, or on the first getContext call that finds a base context, and
     * reused unchanged after that.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * Volatile so that the unlocked null check in getNext never sees a manager that is only partly
     * built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public Hilt_AnthologyCategoryFragment() {
        injected = false;
    }

    /**
     * Does nothing once componentContext is set, so the fix flag reflects only the first base
     * context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Runs member injection only once, through the entry point of the generated component.
    public void inject() {
        if (!injected) {
            // Set before injecting, so the other onAttach overload or a repeated attach skips
            // injection.
            injected = true;
            // The cast throws ClassCastException if the component does not implement this entry
            // point.
            AnthologyCategoryFragmentEntryPoint bInjector = (AnthologyCategoryFragmentEntryPoint) this.generatedComponent();
            AnthologyCategoryFragment fragment = (AnthologyCategoryFragment) Casts.cast(this);
            bInjector.injectAnthologyCategoryFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getNext().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Returns null while there is no base context, unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // The flag is set only during initialization, so before the first attach a missing base
        // context always yields null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's factory instead of replacing it, passing it in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext returns the base context that is
        // about to be wrapped.
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps this fragment, so they can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager getNext() {
        // Double-checked locking: the lock is taken only while the manager is unset, and the inner
        // check stops a second creation.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when an earlier attach wrapped a different activity, because the wrapper and the
        // injected members belong to that activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
