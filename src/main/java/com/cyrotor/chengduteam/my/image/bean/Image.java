package com.cyrotor.chengduteam.my.image.bean;

import java.io.Serializable;

/**
 * One picture on the device, as the picker lists it. Instances are also posted on the EventBus as
 * picker events.
 */
public class Image implements Serializable {

    private String path;
    private long index;
    private String name;
    /**
     * Whether the picture is ticked in multi-select mode.
     */
    private boolean moreSelect;
    /**
     * Position of the picture in its folder when its selection changed.
     */
    private int eventPosition;

    public Image(String path, long index, String name) {
        this.path = path;
        this.index = index;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public boolean isMoreSelect() {
        return moreSelect;
    }

    public void setMoreSelect(boolean moreSelect) {
        this.moreSelect = moreSelect;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }
}
