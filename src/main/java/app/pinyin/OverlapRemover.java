/*
 * Keeps a non-overlapping subset of keyword matches, preferring the earliest start and, at equal
 * starts, the longest match.
 */
package app.pinyin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Emit;

/**
 * 重叠词过滤
 */
public final class OverlapRemover implements EmitFilter {

    public final static PinyinFormatter.EmitComparator COMPARATOR = new PinyinFormatter.EmitComparator();

    @Override
    public List<Emit> filter(Collection<Emit> emits) {
        if (emits == null) {
            return null;
        }
        // Works on a copy, so the caller's collection is left as it was.
        List<Emit> list = new ArrayList<>(emits);
        Collections.sort(list, COMPARATOR);

        Set<Emit> overlapWords = new TreeSet<>();

        int end = -1;

        for (Emit emit : list) {
            // Greedy sweep: end holds the last kept match's end index, so a match survives only if
            // it starts after it; e.g. 重庆[0,1], 重[0,0], 庆[1,1] keeps only 重庆.
            if (emit.getStart() > end && emit.getEnd() > end) {
                end = emit.getEnd();
            } else {
                overlapWords.add(emit);
            }
        }

        list.removeAll(overlapWords);
        return list;
    }
}
