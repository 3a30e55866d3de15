/*
 * Top of the area data, filled by Gson from code, name and cityList; AddressPicker tells a new
 * pick by comparing instances by reference.
 */
package com.media.hvfp.mall.widget.selector.address.bean;

import java.util.ArrayList;
import java.util.List;

/** A province with its cities. */
public class ProvinceBean {
    private String code = "";
    private String name = "";
    private List<CityBean> cityList = new ArrayList<>();

    public ProvinceBean() {
    }

    public ProvinceBean(String code, String name, List<CityBean> cities) {
        this.code = code;
        this.name = name;
        this.cityList = cities;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        // A null list reads as a new empty list on each call, so anything added to it is not kept.
        return cityList == null ? new ArrayList<>() : cityList;
    }
}
