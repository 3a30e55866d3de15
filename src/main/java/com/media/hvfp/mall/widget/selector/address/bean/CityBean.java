/*
 * Plain data holder that Gson fills from the area JSON by field name (code, name, districtList);
 * through the no-argument constructor the defaults stand for any missing key.
 */
package com.media.hvfp.mall.widget.selector.address.bean;

import java.util.ArrayList;
import java.util.List;

/** A city with its districts. */
public class CityBean {
    private String code = "";
    private String name = "";
    private List<DistrictBean> districtList = new ArrayList<>();

    public CityBean() {
    }

    public CityBean(String code, String name, List<DistrictBean> districts) {
        this.code = code;
        this.name = name;
        this.districtList = districts;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        // A null list, from an explicit JSON null or the constructor, reads as a new empty list,
        // so callers can iterate and test isEmpty without checks.
        return districtList == null ? new ArrayList<>() : districtList;
    }
}
