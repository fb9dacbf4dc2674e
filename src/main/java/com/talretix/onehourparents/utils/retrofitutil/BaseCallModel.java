/*
 * Generic JSON envelope holding a status code, two message fields, and a payload in either data or
 * list.
 */
package com.talretix.onehourparents.utils.retrofitutil;

public class BaseCallModel<T> {
    public  String code;
    public  String message;
    public  String msg;
    public  T data;
    public T list;
}
