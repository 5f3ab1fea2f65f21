/*
 * Screen for unbinding a WeChat account. onCreate inflates the layout, binds the views through
 * UnbindWechat$$ViewBinder and styles the inherited title bar.
 */
package com.cyrotor.chengduteam.my.settting;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;

/**
 * 描述：解绑微信号
 */
public class UnbindWechat extends BaseActivity {

    TextView bandWechat;
    RelativeLayout rlboundWechat;
    TextView ctvUnBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_wechat);
        // Must come after setContentView, since the binder looks the views up in the inflated
        // content and throws if they are absent.
        ButterKnife.bind(this);
        showSuccessView();
        mTvUititle.setText("解绑微信号");
        mTvUititle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleGroup.setBackgroundColor(getResources().getColor(R.color.f6f9fa));
    }


    public void onClick() {
    }

}
