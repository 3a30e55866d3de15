package com.media.hvfp.mall.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;

/**
 * DeepLinkDispatch registry for this module, built from an empty match index.
 */
public final class ProxyDeepLinkSpec extends BaseRegistry {
	
	public ProxyDeepLinkSpec() {
		super(
				app.routing.match.MatchIndex.fromStrings(new String[]{getDefaultPath()}),
				new String[0]
		);
	}
	
	public static String getDefaultPath() {
		return "";
	}
	
}
