package app.cache;

/**
 * 缓存数据属性
 */
public class CacheEntry {

    public long expiresAt;//过期时间点（毫秒）
    public String oaid;
    public int code;
    public String key;//用于缓存存储的Key值

    public CacheEntry(String key) {
        this.key = key;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Takes an absolute time point in epoch milliseconds, not a duration.
     */
    public void setExpiry(long expiry) {
        expiresAt = expiry;
    }

    /**
     * Zero lies before any current time, so isExpired then returns true.
     */
    public void clearExpiry() {
        expiresAt = 0;
    }

    // 过期时间点已不在当前时间之后时返回true
    public boolean isExpired() {
        return expiresAt <= System.currentTimeMillis();
    }
}
