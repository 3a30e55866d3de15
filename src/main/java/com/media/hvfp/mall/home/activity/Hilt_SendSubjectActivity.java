/*
 * Wires Dagger Hilt injection into a BaseVMActivity. The constructor adds a context-available
 * listener. That listener runs inject, which passes this activity to
 * SendSubjectActivityEntryPoint, the type of the component from get2. getNext makes one
 * ActivityComponentManager per instance on first use. onCreate obtains a SavedStateHandleHolder
 * from it, which onDestroy clears.
 */
package com.media.hvfp.mall.home.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_SendSubjectActivity<VM extends BaseViewModel, V extends ViewBinding>
    extends BaseVMActivity<VM, V> implements ChainedSupplier
{

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_SendSubjectActivity() {
        super();
        // Adding the listener in the constructor ensures it exists before the context becomes
        // available, so injection always gets its call.
        registerContextListener();
    }

    @Override
    public final Object get2() {
        return getNext().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getNext() {
        // Double-checked locking: the volatile field avoids the lock after creation, and the inner
        // check keeps racing threads to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Without an explicit factory, ViewModels come from Hilt's activity factory wrapping the
        // superclass one.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers applications that are not a Supplier, where initRetainedLifecycle
        // never sets the holder.
        if (lifecycleHook != null) {
            lifecycleHook.clear();
        }
    }

    /** Injects the members of this Activity if they have not already been injected. */
    public void inject() {
        // Marking injected before the entry point call means a second listener or direct call
        // performs no further injection.
        if (!injected) {
            injected = true;
            ((SendSubjectActivityEntryPoint) get2())
                .injectSendSubjectActivity(Casts.cast(this));
        }
    }

    public boolean injected = false;

    public SavedStateHandleHolder lifecycleHook;

    private void initRetainedLifecycle() {
        // A holder is requested only when the application implements Supplier; in any other case
        // lifecycleHook remains null.
        if (getApplication() instanceof Supplier) {
            lifecycleHook = getNext().getSavedStateHandleHolder();
            // When the holder is invalid it is given this activity's default ViewModel creation
            // extras.
            if (lifecycleHook.isInvalid()) {
                lifecycleHook.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
}
