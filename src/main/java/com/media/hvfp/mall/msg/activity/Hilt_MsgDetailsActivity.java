package com.media.hvfp.mall.msg.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import app.hilt.support.ChainedSupplier;
import app.hilt.support.Supplier;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import org.almenex.hvfp.base.frame.BaseVMActivity;
import org.almenex.hvfp.base.frame.BaseViewModel;

/**
 * Abstract base that lazily creates the component manager, injects this activity once and owns its
 * saved-state handle holder.
 */
public abstract class Hilt_MsgDetailsActivity<VM extends BaseViewModel,V extends ViewBinding> extends BaseVMActivity<VM,V> implements ChainedSupplier {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public Hilt_MsgDetailsActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity gets its
        // context; injection then runs from that callback.
        setupContextInjection();
    }
    private void initSavedStateHandles() {
        // A holder is fetched only when the application is a Supplier; otherwise the field stays
        // null, and onDestroy checks for that.
        if (getApplication() instanceof Supplier) {
            savedStateHandleHolder = getNext().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    private void setupContextInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectMsgDetailsActivity();
                    }
                });
    }

    @Override
    public final Object get() {
        return getNext().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getNext() {
        // Double-checked locking: volatile plus the lock make createComponentManager run at most
        // once, even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
    public void injectMsgDetailsActivity() {
        // The flag limits injection to one run per instance, even if this is called again.
        if (!injected) {
            injected = true;
            ((MsgDetailsActivityInjector)get()).injectMsgDetailsActivity(
                    Casts.cast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initSavedStateHandles();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
