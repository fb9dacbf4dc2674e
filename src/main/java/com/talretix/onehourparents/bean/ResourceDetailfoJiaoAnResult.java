/*
 * Wraps a lesson-plan detail reply: a code string and a list of ResourceDetailfoJiaoAnInfo
 * documents, both read-only.
 */
package com.talretix.onehourparents.bean;

import java.util.List;

/** Reply of a lesson-plan resource's details. */
public class ResourceDetailfoJiaoAnResult {
    private String code;
    private List<ResourceDetailfoJiaoAnInfo> list;

    public String getCode() { return code; }

    public List<ResourceDetailfoJiaoAnInfo> getList() { return list; }
}
