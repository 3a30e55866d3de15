// Stands in for DeepLinkDispatch 6.x (com.airbnb.deeplinkdispatch; served versions have another API): a parsed URI.
package com.airbnb.deeplinkdispatch;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeepLinkUri {
    private final URI uri;

    private DeepLinkUri(URI uri) { this.uri = uri; }

    /** Null when the text is not a URI with a scheme. */
    public static DeepLinkUri parse(String text) {
        try {
            URI uri = new URI(text);
            return uri.getScheme() == null ? null : new DeepLinkUri(uri);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public String scheme() { return uri.getScheme(); }

    public String host() { return uri.getHost() != null ? uri.getHost() : uri.getAuthority() == null ? "" : uri.getAuthority(); }

    public String encodedPath() { return uri.getRawPath() == null ? "" : uri.getRawPath(); }

    /**
     * Segments stay percent-encoded and empty ones are dropped, so "/a//b%20c/" gives [a, b%20c];
     * DeepLinkDispatch's DeepLinkUri, adapted from OkHttp's HttpUrl, returns decoded segments
     * here.
     */
    public List<String> pathSegments() {
        List<String> segments = new ArrayList<>();
        for (String s : encodedPath().split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return segments;
    }

    public Map<String, String> queryParameters() {
        String query = uri.getRawQuery();
        if (query == null || query.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    @Override
    public String toString() { return uri.toString(); }
}
