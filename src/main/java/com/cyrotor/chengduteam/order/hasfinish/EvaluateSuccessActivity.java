/*
 * Shows a success screen after an evaluation: a bottom panel animates in, and a tap on cViewFinish
 * or cflClose finishes the activity. Every call to finish posts a HasEvaluateBean on the default
 * EventBus before the activity closes, so subscribers such as HhxLoveZF1314 can update their
 * state.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.ui.BaseActivity;
import com.cyrotor.chengduteam.order.hasfinish.bean.HasEvaluateBean;
import com.cyrotor.chengduteam.utils.StatusBarUtil;
import com.cyrotor.chengduteam.utils.TrahsAnimShowUtils;

import org.greenrobot.eventbus.EventBus;

public class EvaluateSuccessActivity extends BaseActivity {
    View cViewFinish;
    FrameLayout cflClose;
    RelativeLayout timeSelectBottomGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        isneedFitSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_success);
        // Binding must come before the animation call, which uses timeSelectBottomGroup and
        // cViewFinish; those fields are null until bind runs.
        ButterKnife.bind(this);
        TrahsAnimShowUtils.showTransLationAnim(timeSelectBottomGroup, cViewFinish);
        hideTitle();
        showSuccessView();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    public void onClick(View view) {
        view.getId();
        finish();
    }

    @Override
    public void finish() {
        HasEvaluateBean evaluateBean = new HasEvaluateBean();
        // The event is posted before super.finish, so it goes out on every exit path that calls
        // finish, not only on a tap.
        EventBus.getDefault().post(evaluateBean);
        super.finish();
        //禁用系统动画
        overridePendingTransition(R.anim.activity_close, R.anim.activity_close);
    }
}
