// Stand-in for the city picker library's CityConfig: title, texts and the default selection.
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    String title = "选择地区", confirmText = "确定", cancelText = "取消", province = "", city = "", district = "";
    WheelType wheelType = WheelType.PRO_CITY_DIS;

    public String getTitle() {
        return title;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public static class Builder {
        private final CityConfig c = new CityConfig();

        public Builder title(String title) {
            c.title = title;
            return this;
        }

        /**
         * In this stub, this setter and every other builder setter that only returns this drop
         * their argument, unlike the library's builder, which stores each value in the CityConfig
         * for the picker to use; only the title, the button texts, the wheel type and the default
         * province, city and district are kept.
         */
        public Builder titleTextSize(int size) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder confirmText(String text) {
            c.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder cancelText(String text) {
            c.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            c.wheelType = type;
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String province) {
            c.province = province;
            return this;
        }

        public Builder city(String city) {
            c.city = city;
            return this;
        }

        public Builder district(String district) {
            c.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder drawShadows(boolean draw) {
            return this;
        }

        public Builder setLineColor(String color) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        public Builder setShowGAT(boolean show) {
            return this;
        }

        public CityConfig build() {
            return c;
        }
    }
}
