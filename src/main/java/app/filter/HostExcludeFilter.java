/*
 * Decides per request whether its host is missing from a host list. Through
 * PredicateFilter.filter, a true result becomes null, so requests with unlisted hosts are dropped
 * and requests with listed hosts pass. Hosts are compared with exact, case-sensitive
 * String.equals.
 */
package app.filter;

import java.util.Arrays;
import java.util.Iterator;

import request.Request;

public class HostExcludeFilter extends PredicateFilter {
    public Iterable<String> hosts;

    public HostExcludeFilter(String... hosts) {
        this(Arrays.asList(hosts));
    }

    /**
     * throw null raises a NullPointerException, so a null list is rejected here; otherwise the
     * iterable is stored by reference.
     */
    public HostExcludeFilter(Iterable<String> hosts) {
        if(hosts == null) {
            throw null;
        } else {
            this.hosts = hosts;
        }
    }

    // Matches every request whose host is not in the list.
    @Override
    public boolean matches(Request request) {
        if(hosts != null) {
            Iterator hosts = this.hosts.iterator();

            while(hosts.hasNext()) {
                // For hosts [a.com, b.com], request host b.com returns false at the second entry;
                // an empty list falls through to true.
                String host = (String) hosts.next();
                if(request.host.equals(host)) {
                    return false;
                }
            }
        }

        return true;
    }
}
