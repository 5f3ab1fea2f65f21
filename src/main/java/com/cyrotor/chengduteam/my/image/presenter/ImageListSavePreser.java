/*
 * Process-wide singleton that holds the image picker's state between screens: the chosen images,
 * the loaded folder list and two mode flags. The selection is built with addData and removeData
 * and shown through showPerviewActivity. onDestory drops everything and also discards the
 * instance, so the next getInstance starts empty.
 */
package com.cyrotor.chengduteam.my.image.presenter;

import android.content.Context;

import com.cyrotor.chengduteam.homepage.child.image.ShowPhotoActivity;
import com.cyrotor.chengduteam.my.image.bean.Folder;
import com.cyrotor.chengduteam.my.image.bean.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageListSavePreser {

    /**
     * Created lazily by getChoiseData or addData; it is null until then and again after onDestory.
     */
    public List<Image> choiseData;
    private List<Folder> list;

    public List<Folder> getList() {
        return list;
    }

    public void setList(List<Folder> list) {
        this.list = list;
    }

    public boolean isMoreSelect() {
        return isMoreSelect;
    }

    public void setMoreSelect(boolean moreSelect) {
        isMoreSelect = moreSelect;
    }

    public boolean isMoreSelect;


    private static ImageListSavePreser preser;

    public static ImageListSavePreser getInstance() {
        if (preser == null) {
            synchronized (ImageListSavePreser.class) {
                if (preser == null) {
                    preser = new ImageListSavePreser();
                }
            }
        }
        return preser;

    }

    private ImageListSavePreser() {
    }

    public List<Image> getChoiseData() {
        if (choiseData == null) {
            choiseData = new ArrayList<>();
        }
        return choiseData;
    }

    public void addData(Image image) {
        if (choiseData == null) {
            choiseData = new ArrayList<>();
        }

        choiseData.add(image);
    }

    public void removeData(Image image) {
        // List.remove uses Image.equals, so only an equal entry is taken out; nothing happens
        // while no list exists.
        if (choiseData != null)
            choiseData.remove(image);
    }

    public void showPerviewActivity(Context context) {
        // With nothing chosen, no screen opens; otherwise the chosen paths are shown, starting at
        // position 0.
        if (choiseData != null && choiseData.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < choiseData.size(); i++) {
                paths.add(choiseData.get(i).getPath());
            }

            ShowPhotoActivity.startActivity(context, paths, 0);
        }
    }

    private boolean listImageInstance;

    public boolean isListImageInstance() {
        return listImageInstance;
    }

    public void setListImageInstance(boolean listImageInstance) {
        this.listImageInstance = listImageInstance;
    }

    public void onDestory() {
        if (choiseData != null) {
            choiseData.clear();
            choiseData = null;
        }
        if (list != null) {
            list.clear();
            list = null;
        }
        isMoreSelect = false;
        // Clearing the static reference makes the next getInstance build a new object with default
        // flags; references already held elsewhere still point at this cleared one.
        preser = null;
    }
}
