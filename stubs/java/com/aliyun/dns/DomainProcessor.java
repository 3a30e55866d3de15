// Stands in for AliyunPlayer's HTTP-DNS domain processor: keeps the domains, resolves nothing.
package com.aliyun.dns;

import java.util.LinkedHashSet;
import java.util.Set;

public class DomainProcessor {
    private static final DomainProcessor INSTANCE = new DomainProcessor();
    private final Set<String> enhancedDomains = new LinkedHashSet<>();
    private final Set<String> preResolveDomains = new LinkedHashSet<>();

    public static DomainProcessor getInstance() { return INSTANCE; }

    public void addEnhancedHttpDnsDomain(String domain) { enhancedDomains.add(domain); }

    public void addPreResolveDomain(String domain) { preResolveDomains.add(domain); }
}
