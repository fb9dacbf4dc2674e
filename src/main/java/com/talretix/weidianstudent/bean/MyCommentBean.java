/*
 * Holds one review as read-only data: the reviewer's avatar, the reviewed object's name, time,
 * overall score, text, a main flag, the users who liked it and its replies. It has no setters or
 * constructor, so its values come only from whatever fills the private fields.
 */
package com.talretix.weidianstudent.bean;

import java.util.List;

/** One review with its likers and replies. */
public class MyCommentBean {
    private String parentAvatar;
    private String objectName;
    private String createTime;
    private double allscore;
    private String content;
    private int isMain;
    /**
     * Elements are untyped, so callers must cast each liker entry themselves.
     */
    private List<Object> pariseUser;
    private List<CommentReplyVo> replyComemnt;
    private String orgId;

    public String getParentAvatar() { return parentAvatar; }

    public String getObjectName() { return objectName; }

    public String getCreateTime() { return createTime; }

    public double getAllscore() { return allscore; }

    public String getContent() { return content; }

    public int getIsMain() { return isMain; }

    public List<Object> getPariseUser() { return pariseUser; }

    public List<CommentReplyVo> getReplyComemnt() { return replyComemnt; }

    public String getOrgId() { return orgId; }
}
