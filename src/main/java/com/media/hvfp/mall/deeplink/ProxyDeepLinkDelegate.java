package com.media.hvfp.mall.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import functions.ResultProducer;
import functions.SuspendFunction3;

import callbacks.CallbackResult;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ProxyDeepLinkDelegate extends BaseDeepLinkDelegate {
	public ProxyDeepLinkDelegate(@NotNull ProxyDeepLinkSpec deepLinkSpec) {
		super(Arrays.asList(deepLinkSpec));
	}

	public ProxyDeepLinkDelegate(@NotNull ProxyDeepLinkSpec deepLinkSpec, @NotNull Map<String, String> customParameterParsers) {
		super(Arrays.asList(deepLinkSpec), customParameterParsers);
	}

	public ProxyDeepLinkDelegate(
			@NotNull ProxyDeepLinkSpec deepLinkSpec,
			@NotNull Map<String, String> customParameterParsers,
			@NotNull ResultProducer<CallbackResult> callbackResultProducer) {
		super(Arrays.asList(deepLinkSpec), customParameterParsers, callbackResultProducer);
	}

	public ProxyDeepLinkDelegate(
			@NotNull ProxyDeepLinkSpec deepLinkSpec,
			@NotNull Map<String, String> customParameterParsers,
			@NotNull ResultProducer<CallbackResult> callbackResultProducer,
			@NotNull SuspendFunction3<DeepLinkUri, Type, ? super String, Integer> annotationProcessor,
			@NotNull SuspendFunction3<DeepLinkUri, Type, ? super String, Integer> customParser
	) {
		super(Arrays.asList(deepLinkSpec), customParameterParsers, callbackResultProducer, null, annotationProcessor, customParser);
	}

}
