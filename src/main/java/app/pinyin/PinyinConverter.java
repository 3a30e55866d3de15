/*
 * Converts Chinese text to pinyin from static state that setConfig replaces as a unit: the
 * dictionary list, an Aho-Corasick trie of all their words, and an emit filter. Matched dictionary
 * words take their pinyin from the dictionaries, and every other character is converted alone,
 * Chinese ones through packed per-character tables. registerDictionary extends that state, while
 * toPinyinWithMapping builds a throwaway config for a single call.
 */
package app.pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ahocorasick.trie.Trie;

/**
 * 中文转拼音
 */
public final class PinyinConverter {

    //词典
    public static List<Dictionary> dictionaries;

    //关键词Trie
    public static Trie trie;

    //过滤器
    public static EmitFilter emitFilter;

    /**
     * 文本转拼音
     *
     * @param text      文本
     * @param separator 拼音之间的分隔符
     * @return 拼音
     */
    public static String toPinyin(String text, String separator) {
        // Before any valid setConfig the trie and filter are null, so format falls back to
        // converting each character separately.
        return PinyinFormatter.format(text, trie, dictionaries, separator, emitFilter);
    }

    /**
     * 使用自定义的拼音字典转换汉字到拼音，其优先级高于词典
     *
     * @param text      文本
     * @param separator 拼音之间的分隔符
     * @param mapping   自定义的拼音字典
     * @return 拼音
     */
    public static String toPinyinWithMapping(String text, String separator, PinyinMapping mapping) {
        if (mapping != null) {
            // The mapping's dictionary goes first, so getPinyinArray, which takes the first
            // dictionary containing a word, prefers it over registered ones.
            List<Dictionary> modifiableList = new ArrayList<>();
            modifiableList.add(mapping.toDictionary());
            if (dictionaries != null) {
                modifiableList.addAll(dictionaries);
            }

            // Builds a fresh trie on every call and leaves the static dictionaries, trie and
            // filter untouched.
            return PinyinFormatter.formatWithConfig(text, new PinyinConfig(modifiableList),
                    separator);
        } else {
            return toPinyin(text, separator);
        }
    }

    /**
     * 把非空词典加入当前词典并重新设置配置
     *
     * @param dict 词典
     */
    public static void registerDictionary(Dictionary dict) {
        if (dict != null && dict.getWords() != null && dict.getWords().size() != 0) {
            // Copies the current list, appends dict unless an equal one is already there, and
            // rebuilds the trie; the filter becomes a new OverlapRemover and earlier dictionaries
            // keep priority for shared words.
            setConfig(new PinyinConfig(dictionaries).addDictionary(dict));
        }
    }

    /**
     * 是否是汉字
     *
     * @param c 字符
     * @return 是否是汉字
     */
    public static boolean isChineseChar(char c) {
        // Index 0 makes an in-range character count as non-Chinese, so charToPinyin returns it
        // unchanged; 〇 lies below 一 and is accepted separately.
        return (c >= '一' && c <= '龥' && getCharIndex(c) > 0) || c == '〇';
    }

    /**
     * 获取汉字在拼音表中的索引，码表按每7000个汉字分段
     *
     * @param c 汉字
     * @return 拼音表索引
     */
    public static int getCharIndex(char c) {
        // Characters from 一 on are split into blocks of 7000, each with its own table pair; 26968
        // and 33968 are 一 (19968) plus 7000 and 14000, so each index is relative to its block,
        // e.g. 一 plus 7005 reads the second block at index 5.
        if ((c - '一') >= 0 && (c - '一') < 7000) {
            return 0 + getBitValue(DataFetcher.HIGH_BITS, DataFetcher.LOW_BYTES, c - '一');
        } else if (7000 <= c - '一' && c - '一' < 14000) {
            return 0 + getBitValue(Call.HIGH_BITS, Call.LOW_BYTES, c - 26968);
        } else {
            return 0 + getBitValue(Callback.HIGH_BITS, Callback.LOW_BYTES, c - 33968);
        }
    }

    /**
     * Assembles a 9-bit index: the low 8 bits are tab[index] read unsigned via & 0xff, and bit 8
     * is set when needTab[index / 8] shares a bit with PinyinData.BIT_MASKS[index % 8]; e.g. a
     * byte of 42 with that flag gives 42 + 256 = 298, so results lie in 0 to 511.
     */
    public static short getBitValue(byte[] needTab, byte[] tab, int index) {
        int ii = index / 8;
        int i = index % 8;

        short rtn = (short) ((int) tab[index] & 0xff);
        if ((needTab[ii] & PinyinData.BIT_MASKS[i]) != 0) {
            rtn |= 1 << 8;
        }
        return rtn;
    }

    public static String charToPinyin(char c) {
        if (isChineseChar(c)) {
            if (c == '〇') {
                return "LING";
            }

            return PinyinData.PINYIN_TABLE[getCharIndex(c)];
        }
        return String.valueOf(c);
    }


    /**
     * 获取单个字符的拼音
     *
     * @param c       字符
     * @param mapping 自定义的拼音字典
     * @return 拼音
     */
    public static String getPinyin(char c, PinyinMapping mapping) {
        // A per-character mapping entry, when present, overrides the built-in table.
        if (mapping == null || mapping.getPinyinOf(c) == null) {
            return charToPinyin(c);
        } else {
            return mapping.getPinyinOf(c);
        }
    }

    /**
     * 设置自定义的配置类
     *
     * @param pinyinConfig 配置类
     */
    public static void setConfig(PinyinConfig pinyinConfig) {
        // A null config clears all three fields, so toPinyin falls back to per-character
        // conversion.
        if (pinyinConfig == null) {
            dictionaries = null;
            trie = null;
            emitFilter = null;
        } else if (pinyinConfig.isValid()) {
            dictionaries = Collections.unmodifiableList(pinyinConfig.getDictionaries());
            trie = TrieFactory.buildTrie(pinyinConfig.getDictionaries());
            emitFilter = pinyinConfig.getEmitFilter();
        }
    }

    /**
     * 创建不含词典的配置
     *
     * @return 新的配置
     */
    public static PinyinConfig createConfig() {
        return new PinyinConfig(null);
    }

    /**
     * 配置类负责配置中文转拼音逻辑中的词典等参数
     */

    public final static class PinyinConfig {

        public List<Dictionary> dictionaries;
        public EmitFilter emitFilter;

        /**
         * Copies the given list so later changes to it do not reach the config; a null list leaves
         * dictionaries null.
         */
        public PinyinConfig(List<Dictionary> dictionaries) {
            if (dictionaries != null) {
                this.dictionaries = new ArrayList<>(dictionaries);
            }
            this.emitFilter = new OverlapRemover();
        }

        public boolean isValid() {
            return this.getDictionaries() != null && this.getEmitFilter() != null;
        }

        public List<Dictionary> getDictionaries() {
            return this.dictionaries;
        }

        public EmitFilter getEmitFilter() {
            return this.emitFilter;
        }

        /**
         * 添加词典至配置
         *
         * @param dict 词典数据
         * @return 自身引用
         */
        public PinyinConfig addDictionary(Dictionary dict) {
            // An equal dict already in the list is not added twice, so the order of first addition
            // decides lookup priority.
            if (dict != null) {
                if (this.dictionaries == null) {
                    this.dictionaries = new ArrayList<>();
                    this.dictionaries.add(dict);
                } else {
                    if (!this.dictionaries.contains(dict)) {
                        this.dictionaries.add(dict);
                    }
                }
            }
            return this;
        }
    }
}
