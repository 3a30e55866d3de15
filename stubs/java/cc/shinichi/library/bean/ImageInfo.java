// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): one preview item.
package cc.shinichi.library.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private Type type = Type.IMAGE;
    private String thumbnailUrl;
    private String originUrl;

    public Type getType() { return type; }

    public void setType(Type type) { this.type = type; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }

    public String getOriginUrl() { return originUrl; }

    public void setOriginUrl(String originUrl) { this.originUrl = originUrl; }
}
