/*
 * Adapts DeepLinkDispatch's base delegate to exactly one registry, ProxyDeepLinkSpec. Each of the
 * four constructors wraps that spec in a fixed-size, one-element list via Arrays.asList. The
 * remaining arguments are forwarded unchanged to the matching BaseDeepLinkDelegate constructor, so
 * callers pick an overload only by how much configuration they supply.
 */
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

	/**
	 * The replacement map is passed through as given; this class neither copies nor checks it.
	 */
	public ProxyDeepLinkDelegate(@NotNull ProxyDeepLinkSpec deepLinkSpec, @NotNull Map<String, String> configurablePathSegmentReplacements) {
		super(Arrays.asList(deepLinkSpec), configurablePathSegmentReplacements);
	}

	public ProxyDeepLinkDelegate(
			@NotNull ProxyDeepLinkSpec deepLinkSpec,
			@NotNull Map<String, String> configurablePathSegmentReplacements,
			@NotNull Function0<TypeConverters> typeConverters) {
		super(Arrays.asList(deepLinkSpec), configurablePathSegmentReplacements, typeConverters);
	}

	public ProxyDeepLinkDelegate(
			@NotNull ProxyDeepLinkSpec deepLinkSpec,
			@NotNull Map<String, String> configurablePathSegmentReplacements,
			@NotNull Function0<TypeConverters> typeConverters,
			@NotNull Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNullable,
			@NotNull Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNonNullable
	) {
		// null fills the base parameter that sits between typeConverters and the two error
		// callbacks, and the callbacks are passed in nullable-then-non-nullable order.
		super(Arrays.asList(deepLinkSpec), configurablePathSegmentReplacements, typeConverters, null, typeConversionErrorNullable, typeConversionErrorNonNullable);
	}

}
