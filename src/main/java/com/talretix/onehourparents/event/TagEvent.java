package com.talretix.onehourparents.event;

/** Tags are to be reloaded after login. */
public class TagEvent {
    public TagEvent() {
    }
}
