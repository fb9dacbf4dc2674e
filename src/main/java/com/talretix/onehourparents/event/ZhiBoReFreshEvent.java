package com.talretix.onehourparents.event;

/** The live list is to be reloaded after login. */
public class ZhiBoReFreshEvent {
    public ZhiBoReFreshEvent() {
    }
}
