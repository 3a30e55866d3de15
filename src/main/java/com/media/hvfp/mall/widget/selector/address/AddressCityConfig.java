/*
 * Immutable settings made through the nested builder, which starts at PRO_CITY_DIS with a default
 * title string; build copies both fields into a new config that AddressPicker reads for its title
 * and depth.
 */
package com.media.hvfp.mall.widget.selector.address;

/** How deep an AddressPicker goes: province and city, or down to the district. */
public class AddressCityConfig {
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private final ShowType showType;
    private final String title;

    private AddressCityConfig(AddressCityConfigBuilder builder) {
        showType = builder.showType;
        title = builder.title;
    }

    public ShowType getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public static class AddressCityConfigBuilder {
        private ShowType showType = ShowType.PRO_CITY_DIS;
        private String title = "选择地区";

        public AddressCityConfigBuilder setShowType(ShowType type) {
            showType = type;
            return this;
        }

        /**
         * Same as setShowType; both names set the one field.
         */
        public AddressCityConfigBuilder showType(ShowType type) {
            return setShowType(type);
        }

        public AddressCityConfigBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so later builder changes
         * leave configs already built alone.
         */
        public AddressCityConfig build() {
            return new AddressCityConfig(this);
        }
    }
}
