package com.talretix.onehourparents.bean;

import java.util.List;

/** The service cities; ListBean is also the event of a picked city. */
public class SelectCityBean {
    public String code;
    public List<ListBean> list;

    public static class ListBean {
        public String cityName;
        public String cityId;

        public ListBean() {
        }

        public ListBean(String cityName, String cityId) {
            this.cityName = cityName;
            this.cityId = cityId;
        }
    }
}
