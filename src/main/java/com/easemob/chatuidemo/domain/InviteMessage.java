/*
 * Holds one friend invitation: sender, optional group id, time, reason and status. The order of
 * the status constants matters because InviteMessgeDao stores the status by ordinal.
 */
package com.easemob.chatuidemo.domain;

// A friend invitation and its state.
public class InviteMessage {
    /**
     * BEINVITEED is ordinal 0 and BEAGREED is 1; adding new constants only at the end keeps stored
     * rows readable.
     */
    public enum InviteMesageStatus { BEINVITEED, BEAGREED }

    private String from;
    /**
     * Stored as given; nothing here fixes its unit.
     */
    private long time;
    private String reason;
    private InviteMesageStatus status;
    private String groupId;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
