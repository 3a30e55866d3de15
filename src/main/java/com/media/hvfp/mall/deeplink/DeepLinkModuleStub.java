package com.media.hvfp.mall.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

// Marks this package as a DeepLinkDispatch module.
@DeepLinkModule
public final class DeepLinkModuleStub {
}
