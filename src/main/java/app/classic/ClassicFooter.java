package app.classic;

/**
 * 经典的底部
 */
public final class ClassicFooter extends FooterBase {

    /**
     * 默认构造
     */
    public ClassicFooter() {
    }
}
