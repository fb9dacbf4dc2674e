/*
 * Holds a single integer count in its size field.
 */
package com.talretix.beibei.bean;

public class PointBean {

    public int size;
}
