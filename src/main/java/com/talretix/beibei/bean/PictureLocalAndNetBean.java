/*
 * Describes one photo that may be a local file or a network image, with flags for whether it is
 * selected and whether its delete control shows. The constructors fill only what they are given,
 * so photo_des is always left null and any flag not passed stays false. Flags can be read and
 * changed through the accessors or the public fields.
 */
package com.talretix.beibei.bean;

import java.io.Serializable;

/**
 * @描述 本地和网络的照片
 */
public class PictureLocalAndNetBean implements Serializable {
    public String photo_url;//本地的就存路径，网络图片就放url
    public String photoId;//网络图片才有，本地没有
    public String photo_des;//照片的描述

    public boolean isLocal;//是本地的图片还是在线看
    public boolean isChecked;//是否勾选中
    public boolean isShowing;//是否显示删除按钮

    /**
     * All strings start null and all flags start false.
     */
    public PictureLocalAndNetBean() {
    }

    /**
     * isChecked and isShowing stay false, so the photo starts unselected with no delete control.
     */
    public PictureLocalAndNetBean(String url, String id, boolean isLocal) {
        this.photo_url = url;
        this.photoId = id;
        this.isLocal = isLocal;
    }

    /**
     * Sets both display flags at once, for example when rebuilding a list whose selection state
     * must survive.
     */
    public PictureLocalAndNetBean(String url, String id, boolean isLocal, boolean isChecked, boolean isShowing) {
        this.photo_url = url;
        this.photoId = id;
        this.isLocal = isLocal;
        this.isChecked = isChecked;
        this.isShowing = isShowing;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhoto_des() {
        return photo_des;
    }

    public void setPhoto_des(String photo_des) {
        this.photo_des = photo_des;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
