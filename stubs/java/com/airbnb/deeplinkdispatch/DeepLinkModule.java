// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): marks a deep link module.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DeepLinkModule {
}
