/*
 * Holds one top-level picker entry: a name plus a list of nested CityBean entries, each with its
 * own name and a list of area strings. getPickerViewText supplies the name as the picker label,
 * which is null if it was never set.
 */
package com.base.utils.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityJsonBean implements IPickerViewData {

    private String name;
    /**
     * The field is named city, but its accessors say CityList. A field-based mapper and a
     * property-based mapper would therefore expect different keys.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        //这个方法用于返回选择器所显示的内容
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
