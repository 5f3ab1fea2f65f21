/*
 * Holds one grid cell's image path and an upload-error flag; UpImageAdapter uses a cell with an
 * empty path as its add-picture placeholder.
 */
package com.cyrotor.chengduteam.order.hasfinish.bean;

import java.util.Objects;

public class UpImageBean {

    private String path;

    private boolean isUpError;


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isUpError() {
        return isUpError;
    }

    public void setUpError(boolean upError) {
        isUpError = upError;
    }

    /**
     * Equality and hash use only the path, so cells with the same path but different error flags
     * are equal, and two null-path placeholders are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpImageBean)) return false;
        UpImageBean bean = (UpImageBean) o;
        return  Objects.equals(getPath(), bean.getPath());    }

    @Override
    public int hashCode() {

        return Objects.hash( getPath());
    }
}
