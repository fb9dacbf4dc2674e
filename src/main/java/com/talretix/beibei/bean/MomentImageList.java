package com.talretix.beibei.bean;

import java.io.Serializable;

/**
 * One photo of a moment (a path under the images host).
 */
public class MomentImageList implements Serializable {

    private String photoUrl;
    private String id;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getId() {
        return id;
    }
}
