/*
 * Shows a centred dialog whose text joins a fixed tip with an id, and hands that id to a listener
 * when the phone button is tapped.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseCenterDialog;
import com.cyrotor.chengduteam.utils.UIUtils;

public class CanOrderHotelDialog extends BaseCenterDialog {
    private View view;
    TextView tvCenterText;
    TextView phoneOrder;
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public CanOrderHotelDialog(Context context) {
        super(context);
    }

    /**
     * Inflates and binds the layout only once, but resets the text on every call, so the text
     * shows the id set at that moment. With no id set, Java string concatenation appends the text
     * null after the tip and a space.
     */
    @Override
    public View getView() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.can_orderdialog, null, false);
            ButterKnife.bind(this, view);
        }
        tvCenterText.setText(UIUtils.getString(R.string.cannot_orderdialog_tip) + " " + id);
        return view;
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.phone_order) {
            if (onPhoneClick != null) {
                onPhoneClick.onCallPhoneClick(id);
            }
        }
        // Runs for both bound buttons, so either one dismisses the dialog. On the phone button the
        // listener is called before the close.
        close();
    }

    private onCallPhoneClick onPhoneClick;

    public void setOnPhoneClick(onCallPhoneClick onPhoneClick) {
        this.onPhoneClick = onPhoneClick;
    }

    public interface onCallPhoneClick {
        void onCallPhoneClick(String id);
    }
}
