package com.talretix.onehourparents.event;

/** A child was added or the parent profile changed. */
public class AddChildEvent {
    public AddChildEvent() {
    }
}
