/*
 * Base activity that connects ProxyActivity to Hilt's activity component. Each constructor
 * registers a context listener, so injection runs once, when the context becomes available during
 * super.onCreate. onCreate then fetches the SavedStateHandleHolder, and onDestroy clears it.
 * getNext lazily creates the single ActivityComponentManager that both injection and
 * generatedComponent rely on.
 */
package com.media.hvfp.mall.deeplink;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.hilt.support.Casts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.support.ChainedSupplier;

public abstract class Hilt_ProxyActivity extends AppCompatActivity implements ChainedSupplier {
	/**
	 * Created at most once, by getNext, using double-checked locking. volatile makes the published
	 * instance visible to other threads.
	 */
	public volatile ActivityComponentManager componentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	public SavedStateHandleHolder hiltViewComponent;

	public Hilt_ProxyActivity() {
		super();
		registerContextListener();
	}

	public Hilt_ProxyActivity(int contentLayoutId) {
		super(contentLayoutId);
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						injectOnce();
					}
				});
	}

	private void initViewComponent() {
		// Without a Hilt application the holder stays null, so onDestroy skips clear.
		if (!(getApplication() instanceof GeneratedComponentManager)) {
			return;
		}

		this.hiltViewComponent = getNext().getSavedStateHandleHolder();
		// An invalid holder is given this activity's default ViewModel creation extras.
		if (this.hiltViewComponent.isInvalid()) {
			this.hiltViewComponent.setExtras(this.getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getNext().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the superclass factory with Hilt's activity factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}


	public void injectOnce() {
		// injected is set before the injection call, so a second callback returns here even if the
		// first injection threw.
		if (injected) {
			return;
		}

		injected = true;
		((ProxyActivityEntryPoint) generatedComponent()).injectProxyActivity((ProxyActivity) Casts.cast(this));

	}

	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final ActivityComponentManager getNext() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViewComponent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.hiltViewComponent != null) {
			this.hiltViewComponent.clear();
		}
	}
}
