package com.cyrotor.chengduteam.homepage.child.image.bean;

/**
 * EventBus event from the image list: the picked file's path, or none when the list was closed.
 */
public class EventImageBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
