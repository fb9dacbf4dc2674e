/*
 * Holds one reply to a review: its id, the replier's name and user id, the addressee's name and
 * the reply text. It offers getters only.
 */
package com.talretix.weidianstudent.bean;

/** One reply to a review. */
public class CommentReplyVo {
    private String toUserName;
    private String replyName;
    private String replyContent;
    private String replyUserId;
    private String id;

    public String getToUserName() { return toUserName; }

    public String getReplyName() { return replyName; }

    public String getReplyContent() { return replyContent; }

    public String getReplyUserId() { return replyUserId; }

    public String getId() { return id; }
}
