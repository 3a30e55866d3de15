// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): media type of a preview item.
package cc.shinichi.library.bean;

public enum Type { IMAGE, VIDEO }
