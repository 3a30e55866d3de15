// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): a registry of URI
// templates (its MatchIndex) and the configurable path segment keys it uses.
package com.airbnb.deeplinkdispatch;

import java.util.Arrays;
import java.util.Map;

import app.routing.match.MatchIndex;

public abstract class BaseRegistry {
    private final MatchIndex matchIndex;
    private final String[] pathSegmentReplacementKeys;

    public BaseRegistry(MatchIndex matchIndex, String[] pathSegmentReplacementKeysInRegistry) {
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeysInRegistry;
    }

    /** The matching entry, or null; path parameters go into params. */
    public DeepLinkEntry idxMatch(DeepLinkUri uri, Map<String, String> pathSegmentReplacements, Map<String, String> params) {
        return matchIndex.match(uri, pathSegmentReplacements, params);
    }

    public java.util.List<String> getPathSegmentKeysInRegistry() {
        return Arrays.asList(pathSegmentReplacementKeys);
    }

    public java.util.List<DeepLinkEntry> getAllEntries() {
        return matchIndex.entries();
    }
}
