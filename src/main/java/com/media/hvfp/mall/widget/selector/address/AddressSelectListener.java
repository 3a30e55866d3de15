/*
 * All three methods have empty defaults, so an implementer overrides only what it needs;
 * AddressPicker calls both selection methods one after the other, and calls onCancel only from its
 * close button.
 */
package com.media.hvfp.mall.widget.selector.address;

import com.media.hvfp.mall.widget.selector.address.bean.CityBean;
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean;
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean;

/** Told the finished pick; callers implement one of the two names. */
public interface AddressSelectListener {
    default void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    default void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    default void onCancel() {
    }
}
