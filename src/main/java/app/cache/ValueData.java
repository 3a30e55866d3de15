/*
 * Pairs a string value with an int code and stamps an expiry one day after construction.
 */
package app.cache;

import java.util.concurrent.TimeUnit;

/**
 * 缓存数据实体对象
 */
public class ValueData {
    public String value;
    public int code;
    public long expiresAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // An object created at t milliseconds expires at t + 86,400,000.
        this.expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);//1天失效期
    }

    @Override
    public String toString() {
        // The expiresAt field is printed under the label expired.
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
