/*
 * Leaf of the area data, with no child list; Gson fills code and name, and the empty-string
 * defaults stand for missing keys.
 */
package com.media.hvfp.mall.widget.selector.address.bean;

/** A district (third level) with its area code. */
public class DistrictBean {
    private String code = "";
    private String name = "";

    public DistrictBean() {
    }

    public DistrictBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
