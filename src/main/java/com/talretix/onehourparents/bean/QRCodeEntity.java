/*
 * Holds a scanned code's state: the expire and qrcode_login flags, an int role, a time string and
 * a uuid. Every field has a bean-style getter and setter, with is-getters for the booleans, so a
 * JSON mapper that works through accessors can read and write each field. Flags that are never set
 * read false, and role reads 0.
 */
package com.talretix.onehourparents.bean;

/** A scanned TV login code (fastjson). */
public class QRCodeEntity {
    private boolean expire;
    private boolean qrcode_login;
    private int role;
    private String time;
    private String uuid;

    public QRCodeEntity() {
    }

    public boolean isExpire() { return expire; }

    public void setExpire(boolean expire) { this.expire = expire; }

    public boolean isQrcode_login() { return qrcode_login; }

    public void setQrcode_login(boolean qrcode_login) { this.qrcode_login = qrcode_login; }

    public int getRole() { return role; }

    public void setRole(int role) { this.role = role; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }
}
