/*
 * Builds one Aho-Corasick trie from the words of all non-null dictionaries, or returns null when
 * there is no word to match.
 */
package app.pinyin;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.ahocorasick.trie.Trie;

/**
 * 拼音Trie工厂
 */

public final class TrieFactory {

    /**
     * 根据{@link Dictionary}构建{@link Trie}
     *
     * @param dictionaries {@link Dictionary}
     * @return {@link Trie}，没有词时为 null
     */
    public static Trie buildTrie(List<Dictionary> dictionaries) {
        // The TreeSet merges words shared by several dictionaries, so each becomes a single
        // keyword.
        Set<String> words = new TreeSet<>();
        Trie.TrieBuilder builder = Trie.builder();
        if (dictionaries != null) {
            for (Dictionary dict : dictionaries) {
                if (dict != null && dict.getWords() != null) {
                    words.addAll(dict.getWords());
                }
            }

            if (words.size() > 0) {
                for (String word : words) {
                    builder.addKeyword(word);
                }
                return builder.build();
            }
        }

        // A null result makes PinyinFormatter.format convert character by character.
        return null;
    }
}
