// Stands in for DeepLinkDispatch 6.x's MatchIndex (com.airbnb.deeplinkdispatch; served versions have
// another API), beside the repo's CompareResult which it uses. Entries are "uriTemplate<TAB>ActivityClass"
// strings; templates take {name} path/host placeholders and <key> configurable path segments.
package app.routing.match;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkUri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MatchIndex {
    private final List<DeepLinkEntry> entries;

    private MatchIndex(List<DeepLinkEntry> entries) {
        this.entries = entries;
    }

    /**
     * Builds its entry list from plain "template<TAB>activity" strings split at the first tab,
     * dropping null strings and any without a tab or with a tab at the start; DeepLinkDispatch's
     * own MatchIndex is built from a binary match index (a byte array) instead.
     */
    public static MatchIndex fromStrings(String[] strings) {
        List<DeepLinkEntry> entries = new ArrayList<>();
        for (String s : strings) {
            int tab = s == null ? -1 : s.indexOf('\t');
            if (tab > 0) {
                entries.add(new DeepLinkEntry(s.substring(0, tab), s.substring(tab + 1)));
            }
        }
        return new MatchIndex(entries);
    }

    public static MatchIndex of(List<DeepLinkEntry> entries) {
        return new MatchIndex(new ArrayList<>(entries));
    }

    public List<DeepLinkEntry> entries() {
        return Collections.unmodifiableList(entries);
    }

    /** First entry whose template matches uri; its placeholders are put into params. */
    public DeepLinkEntry match(DeepLinkUri uri, Map<String, String> replacements, Map<String, String> params) {
        for (DeepLinkEntry entry : entries) {
            Map<String, String> found = new LinkedHashMap<>();
            if (matches(entry.uriTemplate, uri, replacements, found)) {
                params.putAll(found);
                return entry;
            }
        }
        return null;
    }

    static boolean matches(String template, DeepLinkUri uri, Map<String, String> replacements, Map<String, String> out) {
        int schemeEnd = template.indexOf("://");
        if (schemeEnd < 0 || !template.substring(0, schemeEnd).equalsIgnoreCase(uri.scheme())) {
            return false;
        }
        String rest = template.substring(schemeEnd + 3);
        int q = rest.indexOf('?');
        if (q >= 0) {
            rest = rest.substring(0, q);
        }
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        CompareResult hostMatch = compare(host, uri.host(), replacements);
        if (hostMatch == null || hostMatch.isEmptyConfigurablePathSegmentMatch()) {
            return false;
        }
        collect(host, hostMatch, out);
        List<String> templateSegments = new ArrayList<>();
        if (slash >= 0) {
            for (String s : rest.substring(slash + 1).split("/")) {
                if (!s.isEmpty()) {
                    templateSegments.add(s);
                }
            }
        }
        return matchSegments(templateSegments, 0, uri.pathSegments(), 0, replacements, out);
    }

    private static boolean matchSegments(List<String> t, int ti, List<String> u, int ui,
                                         Map<String, String> replacements, Map<String, String> out) {
        if (ti == t.size()) {
            return ui == u.size();
        }
        String seg = t.get(ti);
        CompareResult r = ui < u.size() ? compare(seg, u.get(ui), replacements) : compare(seg, "", replacements);
        if (r == null) {
            return false;
        }
        if (r.isEmptyConfigurablePathSegmentMatch()) {
            return matchSegments(t, ti + 1, u, ui, replacements, out);
        }
        if (ui == u.size()) {
            return false;
        }
        collect(seg, r, out);
        return matchSegments(t, ti + 1, u, ui + 1, replacements, out);
    }

    private static void collect(String templateSegment, CompareResult r, Map<String, String> out) {
        if (templateSegment.startsWith("{") && templateSegment.endsWith("}")) {
            out.put(templateSegment.substring(1, templateSegment.length() - 1), r.getPlaceholderValue());
        }
    }

    /** Null when the segment does not match. */
    static CompareResult compare(String templateSegment, String value, Map<String, String> replacements) {
        if (templateSegment.startsWith("{") && templateSegment.endsWith("}")) {
            return value.isEmpty() ? null : new CompareResult(value, false);
        }
        if (templateSegment.startsWith("<") && templateSegment.endsWith(">")) {
            String replacement = replacements.get(templateSegment.substring(1, templateSegment.length() - 1));
            if (replacement == null) {
                return null;
            }
            if (replacement.isEmpty()) {
                return new CompareResult("", true);
            }
            return replacement.equals(value) ? new CompareResult("", false) : null;
        }
        return templateSegment.equalsIgnoreCase(value) ? new CompareResult("", false) : null;
    }
}
