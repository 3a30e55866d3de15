// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): converters for typed deep link parameters (none registered here).
package com.airbnb.deeplinkdispatch.handler;

public class TypeConverters {
}
