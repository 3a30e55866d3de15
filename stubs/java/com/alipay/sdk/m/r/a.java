// Stands in for the Alipay SDK's internal action-type enum (obfuscated name com.alipay.sdk.m.r.a),
// as the repo's parser/TidEntry calls it: a(name) maps an action name to its constant, None when unknown.
package com.alipay.sdk.m.r;

public enum a {
    None;

    public static a a(String name) {
        for (a type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return None;
    }
}
