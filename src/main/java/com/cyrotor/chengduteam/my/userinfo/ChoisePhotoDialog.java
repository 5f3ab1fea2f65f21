/*
 * Bottom sheet that offers to take a photo or pick one from the gallery. showDialog sets bottom
 * placement, full width and the bottom style. onClick reports the choice as a number to the
 * listener and then closes the dialog.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class ChoisePhotoDialog extends BaseCenterDialog {
    private onChoisePhotoClick onChoisePhotoClick;
    public void setOnChoisePhotoClick(ChoisePhotoDialog.onChoisePhotoClick onChoisePhotoClick) {
        this.onChoisePhotoClick = onChoisePhotoClick;
    }

    public ChoisePhotoDialog(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // A new view is inflated and bound on every getView call, so each call gets new listeners
        // on new views.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_photo,null,false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The three settings are applied before super.showDialog() is called.
     */
    @Override
    public void showDialog() {
        setGravity(Gravity.BOTTOM);
        setMatchParent(true);
        setStyle(R.style.dialog_from_bottom);
        super.showDialog();
    }

    /**
     * Example: tapping openGrally calls the listener with 2 and then closes the dialog. tvCalcel
     * calls no listener and only closes it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.doPhoto:
                if (onChoisePhotoClick != null) {
                    onChoisePhotoClick.onChoisePhotoClick(1);
                }

                break;
            case R.id.openGrally:
                if (onChoisePhotoClick != null) {
                    onChoisePhotoClick.onChoisePhotoClick(2);
                }
                break;
        }
        close();
    }


    public interface onChoisePhotoClick {
        // 1：拍照，2：从相册选择
         void onChoisePhotoClick(int which);
    }
}
