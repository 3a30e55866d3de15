package app.filter;

import request.Request;

/**
 * Subclasses decide only which requests match; matching ones are dropped.
 */
public abstract class PredicateFilter implements RequestFilter {
    public abstract boolean matches(Request request);

    // Matching requests are filtered out (null), others pass through unchanged.
    @Override
    public Request filter(Request request) {
        return this.matches(request) ? null : request;
    }
}
