/*
 * Serializable holder for a list of MomentInfoEntity items, read and replaced through a plain
 * getter and setter.
 */
package com.talretix.beibei.bean;

import java.io.Serializable;
import java.util.List;

public class MomentsList implements Serializable {

    private List<MomentInfoEntity> timeScene;

    public List<MomentInfoEntity> getTimeScene() {
        return timeScene;
    }

    public void setTimeScene(List<MomentInfoEntity> timeScene) {
        this.timeScene = timeScene;
    }

}
