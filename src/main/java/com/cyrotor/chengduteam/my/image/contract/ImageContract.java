/*
 * Contract for loading local images: the presenter starts the model, the model returns folders to
 * the presenter, and the presenter forwards them to the view.
 */
package com.cyrotor.chengduteam.my.image.contract;

import android.content.Context;

import com.cyrotor.chengduteam.my.image.bean.Folder;

import java.util.List;

public interface ImageContract {

    interface View {

        void onLoadImageListResult(List<Folder> list);
    }

    interface Model {

        void beginToLoadImageList(Context context, Presenter preser);
    }

    interface Presenter {

        void onLoadImageListResult(List<Folder> list);

        void beginToLoadImageList(Context context);
    }


}
