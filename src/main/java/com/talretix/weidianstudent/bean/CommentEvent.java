package com.talretix.weidianstudent.bean;

/** Asks the review screens to reload ("flash"). */
public class CommentEvent {
    private String tag;

    public CommentEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() { return tag; }
}
