package com.talretix.beibei.bean;

/**
 * One check-in record for a child, naming the stop where they got on and the stop where they got
 * off, on one date.
 */
public class BusRecordBean {

    public String upBus;    //上车站点
    public String downBus;  //下车站点
    public String busNo;    //汽车路线编号
    public String cpName;   //宝贝称呼
    public String date;     //哪年哪月哪日的签到
    public String datOfWeek;//星期几？
}
