// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): the deep link URI
// templates of an Activity; kept at run time so BaseDeepLinkDelegate can read them (no annotation processor).
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DeepLink {
    String[] value();
}
