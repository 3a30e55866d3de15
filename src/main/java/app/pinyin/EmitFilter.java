package app.pinyin;

import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;

/**
 * 关键词匹配结果过滤接口
 */
public interface EmitFilter {

    /**
     * 过滤关键词匹配结果
     *
     * @param emit 匹配结果
     * @return 过滤后的匹配结果
     */
    List<Emit> filter(Collection<Emit> emit);
}
