package com.cyrotor.chengduteam.my.image.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A picture folder (album) of the picker, with its pictures in the order they were added.
 */
public class Folder implements Serializable {

    private String name;
    private List<Image> images;

    public Folder(String name) {
        this(name, new ArrayList<Image>());
    }

    public Folder(String name, List<Image> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * Appends the picture. index is its position in the all-pictures folder; the folder keeps its
     * own order and does not use it.
     */
    public void addImage(Image image, int index) {
        images.add(image);
    }
}
