/*
 * Dictionary backed by one Map from word to pinyin array that subclasses supply through getMap; a
 * null map yields null words and null pinyin.
 */
package app.pinyin;

import java.util.Map;
import java.util.Set;

public abstract class MapDictionary implements Dictionary {

    @Override
    public Set<String> getWords() {
        return getMap() != null ? getMap().keySet() : null;
    }

    @Override
    public String[] getPinyin(String word) {
        return getMap() != null ? getMap().get(word) : null;
    }

    public abstract Map<String, String[]> getMap();
}
