// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): the delegate's error handler type.
package com.airbnb.deeplinkdispatch;

public interface ErrorHandler {
}
