/*
 * Custom pinyin overrides keyed by word or single character, shared by per-character lookup and
 * the dictionary view from toDictionary.
 */
package app.pinyin;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼音映射表
 */
public final class PinyinMapping {

    public final Map<String, String[]> mappings = new HashMap<>();

    public static Map getMappings(PinyinMapping mapping) {
        return mapping.mappings;
    }

    public PinyinMapping addWord(String word, String pinyin) {
        // Stores the whole pinyin as one array element, so format writes a multi-character word's
        // pinyin as a single uppercased unit with no separator inside.
        mappings.put(word, new String[]{pinyin});
        return this;
    }

    public PinyinMapping addChar(char word, String pinyin) {
        mappings.put(String.valueOf(word), new String[]{pinyin});
        return this;
    }

    public MapDictionary toDictionary() {
        // The returned dictionary reads this live map, so later addWord or addChar calls show
        // through it.
        return new MapDictionary() {

            @Override
            public Map<String, String[]> getMap() {
                return PinyinMapping.getMappings(PinyinMapping.this);
            }
        };
    }

    public String getPinyinOf(char c) {
        String[] pinyins = this.mappings.get(String.valueOf(c));
        return pinyins != null ? pinyins[0] : null;
    }
}
