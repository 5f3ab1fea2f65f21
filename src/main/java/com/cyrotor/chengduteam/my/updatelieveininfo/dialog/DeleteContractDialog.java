/*
 * Confirmation dialog for deleting an entry. getView inflates and binds the layout once, and
 * onClick runs the delete callback for tvDelete before closing the dialog on either button.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;

public class DeleteContractDialog extends BaseCenterDialog {


    public DeleteContractDialog(Context context) {
        super(context);
    }

    private OnDeleteClick onDeleteClick;

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    private View view;

    @Override
    public View getView() {
        // Inflating and binding only on the first call keeps one view with one set of listeners
        // across repeated getView calls.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.delete_dialog, null, false);
            ButterKnife.bind(this, view);
        }

        return view;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                if (onDeleteClick != null) {
                    onDeleteClick.onDeleteClick();
                }
                break;
        }
        // Runs for both buttons and after the callback, so a cancel tap only closes the dialog.
        close();
    }

    public interface OnDeleteClick {
        void onDeleteClick();
    }
}
