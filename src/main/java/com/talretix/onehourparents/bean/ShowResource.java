/*
 * Holds the video reply with code and message, nested three levels deep. Reaching one segment URL
 * means walking list, then url, then segment in turn, and each level is null until it is filled.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of a video resource's details. */
public class ShowResource {
    private String code;
    private String message;
    private List<ListBean> list;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public List<ListBean> getList() { return list; }

    /**
     * Each ListBean holds a list of UrlBean, and each UrlBean holds a list of VideoUrl segments.
     */
    public static class ListBean {
        private List<UrlBean> url;

        public List<UrlBean> getUrl() { return url; }

        public static class UrlBean {
            private List<VideoUrl> segment;

            public List<VideoUrl> getSegment() { return segment; }
        }
    }

}
