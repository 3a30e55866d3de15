/*
 * State is the current level mLevel plus the picks mProvince, mCity and mDistrict; choose and
 * goToLevel change it, and refresh redraws the tabs, the list and the underline from it. The sheet
 * and its binding are built on the first show and reused, and refresh does nothing before that, so
 * choose and goToLevel also work without a sheet. Area data is read lazily the first time
 * provinces() runs. attach must come before show, which otherwise returns without showing.
 */
package com.media.hvfp.mall.widget.selector.address;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.media.hvfp.mall.databinding.AddressCityPickerBinding;
import com.media.hvfp.mall.widget.selector.address.bean.CityBean;
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean;
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city, district picker in a bottom sheet. Choosing a province lists its cities and
 * clears the later levels, choosing a city lists its districts (or finishes with ShowType
 * PRO_CITY), choosing a district finishes: the listener gets the three picks and the sheet closes.
 * A level tab goes back to that level. The areas come from setData or the asset ASSET_FILE (a JSON
 * list of provinces with "cityList" of cities with "districtList").
 */
public class AddressPicker {
    public static final String ASSET_FILE = "address/china_areas.json";
    public static final int LEVEL_PROVINCE = 0;
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_DISTRICT = 2;

    private Activity mActivity;
    /**
     * Default config: districts included, default title.
     */
    private AddressCityConfig mConfig = new AddressCityConfig.AddressCityConfigBuilder().build();
    private AddressSelectListener mListener;
    private List<ProvinceBean> mProvinces;
    private ProvinceBean mProvince;
    private CityBean mCity;
    private DistrictBean mDistrict;
    private int mLevel = LEVEL_PROVINCE;
    private BottomSheetDialog mDialog;
    private AddressCityPickerBinding mBinding;

    public void attach(Activity activity) {
        mActivity = activity;
    }

    public void attachActivity(Activity activity) {
        attach(activity);
    }

    public void setConfig(AddressCityConfig config) {
        mConfig = config;
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        mListener = listener;
    }

    public void setOnAddressSelectedListener(AddressSelectListener listener) {
        setAddressSelectListener(listener);
    }

    public void setData(List<ProvinceBean> provinces) {
        mProvinces = provinces;
    }

    /**
     * Reads at most once: mProvinces is set to an empty list before reading, so a missing asset or
     * a parse failure leaves it empty and is never retried. Without an activity it stays empty
     * too.
     */
    private List<ProvinceBean> provinces() {
        if (mProvinces == null) {
            mProvinces = new ArrayList<>();
            if (mActivity != null) {
                try (Reader r = new InputStreamReader(mActivity.getAssets().open(ASSET_FILE), StandardCharsets.UTF_8)) {
                    // The TypeToken carries the generic List<ProvinceBean> type so Gson builds
                    // beans instead of maps.
                    List<ProvinceBean> list = new Gson().fromJson(r, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    // A null result keeps the empty list.
                    if (list != null) mProvinces = list;
                } catch (Exception ignored) {
                    // no area data shipped: the list stays empty
                }
            }
        }
        return mProvinces;
    }

    public int getLevel() {
        return mLevel;
    }

    /** The names shown at the current level. */
    public List<String> currentNames() {
        // A new list on each call; empty when the pick the level depends on is missing.
        List<String> names = new ArrayList<>();
        if (mLevel == LEVEL_PROVINCE) {
            for (ProvinceBean p : provinces()) names.add(p.getName());
        } else if (mLevel == LEVEL_CITY && mProvince != null) {
            for (CityBean c : mProvince.getCities()) names.add(c.getName());
        } else if (mLevel == LEVEL_DISTRICT && mCity != null) {
            for (DistrictBean d : mCity.getDistricts()) names.add(d.getName());
        }
        return names;
    }

    /** Picks the item at index of the current level; returns true when the pick is complete. */
    public boolean choose(int index) {
        if (mLevel == LEVEL_PROVINCE) {
            // index must be valid for the current level's list; an out-of-range index throws
            // IndexOutOfBoundsException.
            ProvinceBean p = provinces().get(index);
            // Choosing the same province again keeps its city and district, so going back by tab
            // and tapping the same name loses nothing.
            if (p != mProvince) {
                mCity = null;
                mDistrict = null;
            }
            mProvince = p;
            // A province with no cities completes the pick with city and district null.
            if (p.getCities().isEmpty()) return finish();
            mLevel = LEVEL_CITY;
        } else if (mLevel == LEVEL_CITY) {
            CityBean c = mProvince.getCities().get(index);
            if (c != mCity) mDistrict = null;
            mCity = c;
            // With PRO_CITY, or a city without districts, the pick completes at the city level.
            if (mConfig.getShowType() == AddressCityConfig.ShowType.PRO_CITY || c.getDistricts().isEmpty()) return finish();
            mLevel = LEVEL_DISTRICT;
        } else {
            // Only the district level is left here, reachable only after a city was chosen.
            mDistrict = mCity.getDistricts().get(index);
            return finish();
        }
        // A finished pick returns before this, so mLevel stays at the level where it ended and the
        // next show opens there.
        refresh();
        return false;
    }

    /** Goes back to an earlier level (tabs); later picks stay until a different item is chosen. */
    public void goToLevel(int level) {
        // A level whose parent pick is missing can't be opened; refresh also hides its tab.
        if (level == LEVEL_CITY && mProvince == null) return;
        if (level == LEVEL_DISTRICT && mCity == null) return;
        mLevel = level;
        refresh();
    }

    private boolean finish() {
        if (mListener != null) {
            // Both methods are called one after the other, so an implementation overriding either
            // one hears the pick.
            mListener.onSelected(mProvince, mCity, mDistrict);
            mListener.onAddressSelected(mProvince, mCity, mDistrict);
        }
        // mDialog is null when choose was driven without show.
        if (mDialog != null) mDialog.dismiss();
        return true;
    }

    public void show() {
        if (mActivity == null) return;
        // Built once and reused by later calls, so the title comes from the config as it was at
        // the first show.
        if (mDialog == null) {
            mBinding = AddressCityPickerBinding.inflate(mActivity.getLayoutInflater());
            mDialog = new BottomSheetDialog(mActivity);
            mDialog.setContentView(mBinding.getRoot());
            mBinding.titleTv.setText(mConfig.getTitle());
            mBinding.closeImg.setOnClickListener(v -> {
                mDialog.dismiss();
                if (mListener != null) mListener.onCancel();
            });
            mBinding.provinceTv.setOnClickListener(v -> goToLevel(LEVEL_PROVINCE));
            mBinding.cityTv.setOnClickListener(v -> goToLevel(LEVEL_CITY));
            mBinding.areaTv.setOnClickListener(v -> goToLevel(LEVEL_DISTRICT));
            // A row tap runs choose with that row's index; its boolean result is dropped.
            mBinding.cityListView.setOnItemClickListener(this::choose);
        }
        refresh();
        mDialog.show();
    }

    private void refresh() {
        if (mBinding == null) return;
        mBinding.provinceTv.setText(mProvince == null ? "请选择" : mProvince.getName());
        mBinding.cityTv.setVisibility(mProvince == null ? View.GONE : View.VISIBLE);
        mBinding.cityTv.setText(mCity == null ? "请选择" : mCity.getName());
        // The district tab appears only once a city is picked and the config includes districts.
        mBinding.areaTv.setVisibility(mCity == null || mConfig.getShowType() == AddressCityConfig.ShowType.PRO_CITY ? View.GONE : View.VISIBLE);
        mBinding.areaTv.setText(mDistrict == null ? "请选择" : mDistrict.getName());
        // Only the item picked at the current level is highlighted, -1 if none.
        int selected = -1;
        if (mLevel == LEVEL_PROVINCE && mProvince != null) selected = provinces().indexOf(mProvince);
        else if (mLevel == LEVEL_CITY && mCity != null) selected = mProvince.getCities().indexOf(mCity);
        else if (mLevel == LEVEL_DISTRICT && mDistrict != null) selected = mCity.getDistricts().indexOf(mDistrict);
        mBinding.cityListView.setItems(currentNames(), selected);
        View tab = mLevel == LEVEL_PROVINCE ? mBinding.provinceTv : mLevel == LEVEL_CITY ? mBinding.cityTv : mBinding.areaTv;
        // Posted so the tab's left and width are read after layout, because a tab that has just
        // become visible has not been measured yet.
        tab.post(() -> {
            mBinding.selectedLine.setTranslationX(tab.getLeft());
            mBinding.selectedLine.getLayoutParams().width = tab.getWidth();
            mBinding.selectedLine.requestLayout();
        });
    }
}
