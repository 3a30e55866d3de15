package app.classic;

/**
 * 经典的头部
 */
public final class ClassicHeader extends BodyUtil {

    /**
     * 默认构造
     */
    public ClassicHeader() {
    }
}
