/*
 * Base activity that connects PickupPointActivity to Hilt. When the context first becomes
 * available, it gets the activity component and injects the subclass through
 * PickupPointEntryPoint. A single component manager is built lazily under a double-checked lock.
 * That manager is shared by get(), the saved-state holder and, through this activity, the
 * ViewModel factory. onCreate takes the saved-state holder from the manager after the superclass
 * has run, and onDestroy clears it.
 */
package com.media.hvfp.mall.store.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.hilt.support.ChainedSupplier;
import app.hilt.support.Casts;
import app.hilt.support.Supplier;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

public abstract class Hilt_PickupPointActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMActivity<VM, V> implements ChainedSupplier {
    /**
     * Volatile so a thread that reads a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor held only while getNext creates componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Stays null unless onCreate runs under an application that is a Supplier.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before inject is called, so a nested injectOnce call made during injection returns
     * without injecting twice.
     */
    public boolean injected = false;

    public Hilt_PickupPointActivity() {
        // Registered in the constructor so injection is already in place when the
        // context-available callback fires during creation.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object get() {
        // injectOnce casts this component object to PickupPointEntryPoint, so the component must
        // implement that interface.
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // The first check skips locking once the manager exists, and the second stops two threads
        // that both passed the first check from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getNext calls this at most once per activity instance, so an override is not asked to build
     * a second manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build its own ViewModels from component
        // bindings, while other ViewModels still use the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Members are injected only once, when the first context becomes available
    public void injectOnce() {
        // After the first call, every later call finds the flag already set and does nothing.
        if (!injected) {
            injected = true;
            ((PickupPointEntryPoint) get()).inject((PickupPointActivity) Casts.cast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The holder is set up only after the superclass chain has finished its own creation work.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // Only applications that provide the generated components hold saved state
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            // An invalid holder gets this activity's default ViewModel creation extras, while a
            // valid one keeps the extras it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Supplier, because initSavedStateHandleHolder then
        // never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
