package com.talretix.onehourparents.event;

/** The user has logged in. */
public class LoginEvent {
    public LoginEvent() {
    }
}
