/*
 * Connects a search fragment to Hilt's fragment component: on attach it builds a context wrapper
 * over the host context and then injects the fragment once through
 * SearchVideoSubjectFragmentEntryPoint. A FragmentComponentManager, created lazily under a lock,
 * supplies the component through get and getNext. That same wrapper is returned by getContext and
 * given to the cloned layout inflater.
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

public abstract class Hilt_SearchVideoSubjectFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements ChainedSupplier {
    /**
     * Set once by initContext and kept afterwards; onAttach(Activity) compares its activity with a
     * new one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Only assigned when the wrapper is first built, so before attach it is false and getContext
     * yields null.
     */
    public boolean fragmentGetContextFix;
    /**
     * Volatile so the unlocked read in getNext sees either null or a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            fragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Marks the fragment injected before calling the entry point, so repeated calls from both
     * attach callbacks inject only once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SearchVideoSubjectFragmentEntryPoint) get()).inject(Casts.cast(this));
        }
    }

    @Override
    public final Object get() {
        return getNext().generatedComponent();
    }

    /**
     * Overridable hook; getNext invokes it only while no manager exists.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, unless the get-context fix is disabled
        if (super.getContext() == null && !fragmentGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory serves view models bound in its view-model map and hands others
        // to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Must precede initContext so the base context exists when the wrapper is built.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone get the fragment's wrapper as context, so they can reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager getNext() {
        // Double-checked locking so the component manager is created only once
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContext: a null field means a first attach, so the check passes;
        // otherwise checkState throws unless the wrapper belongs to this same activity.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        inject();
    }
}
