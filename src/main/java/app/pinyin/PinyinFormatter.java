/*
 * Turns text into a separator-joined pinyin string: dictionary words found by the trie are written
 * as whole units, and every other character goes through PinyinConverter.charToPinyin. Without a
 * trie or a filter it converts character by character.
 */
package app.pinyin;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

/**
 * 拼音格式转换
 */
public final class PinyinFormatter {

    public static final EmitComparator EMIT_ORDER = new EmitComparator();

    public static String format(String input, Trie trie, List<Dictionary> dictionaries, String separator, EmitFilter filter) {
        // Null or empty input is returned as is, with no separator added.
        if (input == null || input.length() == 0) {
            return input;
        }

        StringBuffer sb;

        if (trie != null && filter != null) {
            // 去除词典中有重叠的词条
            List<Emit> emitList = filter.filter(trie.parseText(input));
            Collections.sort(emitList, EMIT_ORDER);

            sb = new StringBuffer();
            int offset = 0;
            int index = 0;

            while (offset < input.length()) {

                // Example: "重庆A" with 重庆 mapped to chong, qing and separator " " gives "CHONG QING
                // A": the match at offset 0 writes both syllables uppercased, offset then advances
                // by its size 2, and A is converted alone.
                if (index < emitList.size() && offset == emitList.get(index).getStart()) {
                    String[] pinyinArray = getPinyinArray(emitList.get(index).getKeyword(), dictionaries);

                    for (int i = 0; i < pinyinArray.length; i++) {
                        sb.append(pinyinArray[i].toUpperCase());
                        if (i != pinyinArray.length - 1) {
                            sb.append(separator);
                        }
                    }
                    offset += emitList.get(index).size();
                    ++index;
                } else {
                    sb.append(PinyinConverter.charToPinyin(input.charAt(offset)));
                    ++offset;
                }

                // The separator goes between units only, never after the last one.
                if (offset != input.length()) {
                    sb.append(separator);
                }
            }
        } else {
            sb = new StringBuffer();
            for (int i = 0; i < input.length(); ++i) {
                sb.append(PinyinConverter.charToPinyin(input.charAt(i)));
                if (i != input.length() - 1) {
                    sb.append(separator);
                }
            }
        }

        return sb.toString();
    }

    /**
     * 从词典中查找词的拼音，没有词典包含该词时抛出异常
     *
     * @param word         词
     * @param dictionaries 词典列表
     * @return 词中每个字的拼音
     */
    public static String[] getPinyinArray(String word, List<Dictionary> dictionaries) {
        // Dictionaries are searched in list order, so the first one holding the word supplies its
        // pinyin; if none does, the exception below is thrown, e.g. when the trie came from other
        // dictionaries than the list passed in.
        if (dictionaries != null) {
            for (Dictionary dict : dictionaries) {
                if (dict != null && dict.getWords() != null && dict.getWords().contains(word)) {
                    return dict.getPinyin(word);
                }
            }
        }

        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    public static final class EmitComparator implements Comparator<Emit> {

        @Override
        public int compare(Emit left, Emit right) {
            // Orders by start ascending and, at equal starts, by size descending, so the longest
            // match at a position comes first.
            if (left.getStart() == right.getStart()) {
                return left.size() < right.size() ? 1 : (left.size() == right.size() ? 0 : -1);
            } else {
                return left.getStart() < right.getStart() ? -1 : (left.getStart() == right.getStart() ? 0 : 1);
            }
        }
    }

    public static String formatWithConfig(String text, PinyinConverter.PinyinConfig config, String separator) {
        // The config must hold a non-null dictionary list, since Collections.unmodifiableList
        // rejects null; a new trie is built on each call.
        List<Dictionary> dictionaries = Collections.unmodifiableList(config.getDictionaries());
        return format(text, TrieFactory.buildTrie(config.getDictionaries()), dictionaries, separator, config.getEmitFilter());
    }
}
