/*
 * Word source for pinyin conversion: a set of words and each word's pinyin array.
 */
package app.pinyin;

import java.util.Set;

/**
 * 字典接口
 */
public interface Dictionary {


    Set<String> getWords();

    String[] getPinyin(String word);

}
