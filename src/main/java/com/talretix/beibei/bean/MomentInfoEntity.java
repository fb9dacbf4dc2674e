/*
 * Holds one lesson moment as read-only data: the lesson id, a creation time kept as a string, the
 * text, course type, section, grade and subject. It also holds the author as a nested User with a
 * name and an avatar, and the photos as MomentImageList items. No setters or constructors are
 * shown, and nothing in these classes writes the fields.
 */
package com.talretix.beibei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One moment (time scene) of a child's lesson.
 * courseType: 0 一对一, 1 班组课, 2 多科强化班, 3 影课, 4 托管课.
 */
public class MomentInfoEntity implements Serializable {

    private String keCiId;
    private User user;
    private String createTime2;
    private String content;
    private int courseType;
    private String section;
    private String grade;
    private String subject;
    /**
     * The photos of the moment. This is null unless something fills it, because no default list is
     * set.
     */
    private List<MomentImageList> tsp;

    public String getKeCiId() {
        return keCiId;
    }

    public User getUser() {
        return user;
    }

    public String getCreateTime2() {
        return createTime2;
    }

    public String getContent() {
        return content;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getSection() {
        return section;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public List<MomentImageList> getTsp() {
        return tsp;
    }

    public static class User implements Serializable {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
