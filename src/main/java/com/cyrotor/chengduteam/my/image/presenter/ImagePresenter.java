/*
 * Connects the image view to an ImageModel it creates itself: beginToLoadImageList passes this
 * presenter to the model, and the model's result is forwarded unchanged to the view.
 */
package com.cyrotor.chengduteam.my.image.presenter;

import android.content.Context;

import com.cyrotor.chengduteam.my.image.bean.Folder;
import com.cyrotor.chengduteam.my.image.contract.ImageContract;
import com.cyrotor.chengduteam.my.image.model.ImageModel;

import java.util.List;

public class ImagePresenter implements ImageContract.Presenter {
    private ImageContract.View view;
    private ImageContract.Model mModel;

    public ImagePresenter(ImageContract.View view) {
        this.view = view;
        mModel = new ImageModel();
    }

    @Override
    public void onLoadImageListResult(List<Folder> list) {
        view.onLoadImageListResult(list);
    }

    @Override
    public void beginToLoadImageList(Context context) {
        // ImageModel calls back onLoadImageListResult on the main thread.
        mModel.beginToLoadImageList(context, this);
    }
}
