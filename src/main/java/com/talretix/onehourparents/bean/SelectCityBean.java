package com.talretix.onehourparents.bean;

import java.util.List;

/** The service cities (list), or one city found by its name (data); ListBean is also the event of a picked city. */
public class SelectCityBean {
    public String code;
    public String message;
    public List<ListBean> list;
    public ListBean data;

    public static class ListBean {
        public String cityName;
        public String cityId;
        public String sheng;

        public ListBean() {
        }

        public ListBean(String cityName, String cityId) {
            this.cityName = cityName;
            this.cityId = cityId;
        }
    }
}
