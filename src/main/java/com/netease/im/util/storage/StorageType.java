package com.netease.im.util.storage;

// Kinds of files the IM layer keeps, each in its own folder.
public enum StorageType {
    TYPE_LOG("log/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
