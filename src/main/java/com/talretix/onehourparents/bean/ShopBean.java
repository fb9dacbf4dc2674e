package com.talretix.onehourparents.bean;

/** A shop page address (no caller reads it). */
public class ShopBean {
}
