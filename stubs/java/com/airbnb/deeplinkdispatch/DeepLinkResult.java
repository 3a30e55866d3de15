// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): the outcome of a dispatch.
package com.airbnb.deeplinkdispatch;

public class DeepLinkResult {
    public final boolean isSuccessful;
    public final String uriString;
    public final String error;
    public final DeepLinkEntry deepLinkEntry;

    public DeepLinkResult(boolean isSuccessful, String uriString, String error, DeepLinkEntry deepLinkEntry) {
        this.isSuccessful = isSuccessful;
        this.uriString = uriString;
        this.error = error;
        this.deepLinkEntry = deepLinkEntry;
    }
}
