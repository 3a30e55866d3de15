// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): one URI template and the Activity it opens.
package com.airbnb.deeplinkdispatch;

public class DeepLinkEntry {
    public final String uriTemplate;
    public final String className;

    public DeepLinkEntry(String uriTemplate, String className) {
        this.uriTemplate = uriTemplate;
        this.className = className;
    }

    @Override
    public String toString() { return uriTemplate + " -> " + className; }
}
