package com.talretix.onehourparents.bean;

import java.util.List;

/** New notes in the parent's circle; only the list size matters. */
public class JiaZhangChaKanBiJiQuanRuKou {
    public String code;
    public List<Object> list;
}
