package com.talretix.onehourparents.event;

/** The study page is to be reloaded after login. */
public class XueXiEvent {
    public XueXiEvent() {
    }
}
