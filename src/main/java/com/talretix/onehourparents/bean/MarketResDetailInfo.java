package com.talretix.onehourparents.bean;

import java.util.List;

/** A pushed resource's details, parsed by fastjson. */
public class MarketResDetailInfo {
    private List<MarketList> list;

    public List<MarketList> getList() { return list; }

    public void setList(List<MarketList> list) { this.list = list; }
}
