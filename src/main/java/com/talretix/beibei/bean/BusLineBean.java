/*
 * Holds one bus line: its number, collection name, departure date, expand flag and a list of stops
 * with their arrival times.
 */
package com.talretix.beibei.bean;

import java.util.List;

public class BusLineBean {

    public String collectionName;   //已收藏关联的线路名称
    //汽车路线编号
    public String busNo;
    public String departDate;
    public boolean isExpand; //是否展开，默认为false

    public List<StationListBean> stationList;

    public static class StationListBean {
        public String stationName;  //站点名称
        public String arriveTime;   //到达时间
    }
}
