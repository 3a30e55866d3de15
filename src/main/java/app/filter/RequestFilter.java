/*
 * Single-method contract mapping a request to a request; PredicateFilter returns null to drop one.
 */
package app.filter;

import request.Request;

public interface RequestFilter {
    Request filter(Request request);
}
