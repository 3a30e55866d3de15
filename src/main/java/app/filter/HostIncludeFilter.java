/*
 * Decides per request whether its host appears in a host list, using exact, case-sensitive
 * String.equals. Via PredicateFilter.filter, listed hosts are dropped and all others pass.
 */
package app.filter;

import java.util.Arrays;
import java.util.Iterator;

import request.Request;

public class HostIncludeFilter extends PredicateFilter {
    public Iterable<String> hosts;

    public HostIncludeFilter(String... hosts) {
        this(Arrays.asList(hosts));
    }

    public HostIncludeFilter(Iterable<String> hosts) {
        if(hosts == null) {
            throw null;
        } else {
            this.hosts = hosts;
        }
    }

    /**
     * Returns true at the first equal host; an empty list never matches, so every request passes.
     */
    @Override
    public boolean matches(Request request) {
        if(hosts != null) {
            Iterator hosts = this.hosts.iterator();

            while(hosts.hasNext()) {
                String host = (String) hosts.next();
                if(request.host.equals(host)) {
                    return true;
                }
            }
        }

        return false;
    }
}
