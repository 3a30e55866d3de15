/*
 * Robolectric tests that fix three widget rules using the sandbox's application context and no
 * activity. A tag flow layout caps how many tags can be selected. A countdown formats milliseconds
 * as minutes and seconds. An address picker steps from province to city to district and reports
 * the final pick to a listener.
 */
package com.media.hvfp.mall.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.media.hvfp.mall.widget.countdown.CountdownView;
import com.media.hvfp.mall.widget.selector.address.AddressCityConfig;
import com.media.hvfp.mall.widget.selector.address.AddressPicker;
import com.media.hvfp.mall.widget.selector.address.AddressSelectListener;
import com.media.hvfp.mall.widget.selector.address.bean.CityBean;
import com.media.hvfp.mall.widget.selector.address.bean.DistrictBean;
import com.media.hvfp.mall.widget.selector.address.bean.ProvinceBean;
import com.media.hvfp.mall.widget.tag.FlowLayout;
import com.media.hvfp.mall.widget.tag.TagAdapter;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetRulesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void tagFlowLayoutKeepsAtMostMaxSelected() {
        TagFlowLayout layout = new TagFlowLayout(context);
        layout.setMaxSelectCount(2);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                return tv;
            }
        });
        // With the cap at 2, the third click must be ignored rather than push out an earlier pick,
        // so the set stays {0, 1}.
        for (int i = 0; i < 3; i++) layout.getChildAt(i).performClick();
        assertEquals(new LinkedHashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        // Clicking tag 0 again deselects it, which frees a slot for tag 2; Set equality ignores
        // order, so {1, 2} matches however the layout orders it.
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(new LinkedHashSet<>(Arrays.asList(1, 2)), layout.getSelectedList());
    }

    @Test
    public void countdownShowsMinutesAndSecondsLeft() {
        CountdownView view = new CountdownView(context);
        // 15 × 60 000 ms is 900 000 ms, which shows as "15:00".
        assertEquals("15:00", view.format(15 * 60_000L));
        // 90 minutes plus 5 999 ms shows as "90:05": minutes are not folded into hours, and the
        // leftover 999 ms is dropped rather than rounded up.
        assertEquals("90:05", view.format(90 * 60_000L + 5_999L));
        // A negative time left shows as zero instead of a negative value.
        assertEquals("00:00", view.format(-1_000L));
    }

    @Test
    public void addressPickerCascadesProvinceCityDistrict() {
        DistrictBean d1 = new DistrictBean("110101", "东城区");
        ProvinceBean p1 = new ProvinceBean("11", "北京", Collections.singletonList(
                new CityBean("1101", "北京市", Arrays.asList(d1, new DistrictBean("110102", "西城区")))));
        ProvinceBean p2 = new ProvinceBean("31", "上海", Collections.singletonList(
                new CityBean("3101", "上海市", Collections.singletonList(new DistrictBean("310101", "黄浦区")))));
        // A one-slot array lets the anonymous listener store its result, since it cannot reassign
        // a captured local.
        Object[][] picked = {null};
        AddressPicker picker = new AddressPicker();
        picker.setData(Arrays.asList(p1, p2));
        picker.setAddressSelectListener(new AddressSelectListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                picked[0] = new Object[]{province, city, district};
            }
        });
        // The first level lists province names in the order the data was given.
        assertEquals(Arrays.asList("北京", "上海"), picker.currentNames());
        // Choosing a province (index 1, 上海) moves the picker down to that province's cities.
        picker.choose(1);
        assertEquals(Collections.singletonList("上海市"), picker.currentNames());
        // Going back to the province level lets the walk restart with 北京 and then 北京市, which lists
        // that city's two districts.
        picker.goToLevel(AddressPicker.LEVEL_PROVINCE);
        picker.choose(0);
        picker.choose(0);
        assertEquals(Arrays.asList("东城区", "西城区"), picker.currentNames());
        // Choosing a province or a city alone fires no callback.
        assertNull(picked[0]);
        picker.choose(0);
        // Choosing a district reports the province, city and district beans that were picked.
        assertEquals(Arrays.asList(p1, p1.getCities().get(0), d1), Arrays.asList(picked[0]));

        AddressPicker cityOnly = new AddressPicker();
        cityOnly.setData(Collections.singletonList(p2));
        // With the PRO_CITY show type, the walk ends at the city level.
        cityOnly.setConfig(new AddressCityConfig.AddressCityConfigBuilder().showType(AddressCityConfig.ShowType.PRO_CITY).build());
        cityOnly.setAddressSelectListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                picked[0] = new Object[]{province, city, district};
            }
        });
        cityOnly.choose(0);
        cityOnly.choose(0);
        // Two choices are enough, and the district slot arrives as null.
        assertEquals(Arrays.asList(p2, p2.getCities().get(0), null), Arrays.asList(picked[0]));
    }
}
