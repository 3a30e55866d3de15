package com.media.hvfp.mall.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import com.airbnb.deeplinkdispatch.handler.TypeConverters;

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
			@NotNull Function0<TypeConverters> callbackResultProducer) {
		super(Arrays.asList(deepLinkSpec), customParameterParsers, callbackResultProducer);
	}

	public ProxyDeepLinkDelegate(
			@NotNull ProxyDeepLinkSpec deepLinkSpec,
			@NotNull Map<String, String> customParameterParsers,
			@NotNull Function0<TypeConverters> callbackResultProducer,
			@NotNull Function3<DeepLinkUri, Type, ? super String, Integer> annotationProcessor,
			@NotNull Function3<DeepLinkUri, Type, ? super String, Integer> customParser
	) {
		super(Arrays.asList(deepLinkSpec), customParameterParsers, callbackResultProducer, null, annotationProcessor, customParser);
	}

}
