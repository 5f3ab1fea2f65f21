/*
 * Keeps four text views in a single-selection style and reports taps as position events.
 * onViewClicked highlights the tapped view and posts an EventDetialBean with its position, from 1
 * to 4, on the default EventBus. setSelect applies the same highlight for a given position without
 * posting, or resets all four views to the default style. The constructor must bind the fields
 * before either method runs.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.bean.EventDetialBean;
import com.cyrotor.chengduteam.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class NavactionHolder {
    private View view;

    /**
     * This method does not set navaction, so the posted bean keeps whatever value it was created
     * with. An unknown id changes no style and posts without a position.
     */
    public void onViewClicked(View v){
        EventDetialBean eventDetialBean=new EventDetialBean();
        switch (v.getId()){
            case R.id.ctvProductFeature:
                setTextStyle(ctvProductFeature);
                eventDetialBean.setPostion(1);
                break;
            case R.id.pleasurefood:
                setTextStyle(pleasurefood);
                eventDetialBean.setPostion(2);
                break;
            case R.id.ctvchargeDetails:
                setTextStyle(ctvchargeDetails);
                eventDetialBean.setPostion(3);
                break;
            case R.id.ctvnoticeNeedKnow:
                setTextStyle(ctvnoticeNeedKnow);
                eventDetialBean.setPostion(4);
                break;
        }
        EventBus.getDefault().post(eventDetialBean);
    }

    TextView ctvProductFeature;
    TextView ctvchargeDetails;

    /**
     * Binding runs before the root is stored. ButterKnife throws if any of the four ids is missing
     * from view.
     */
    public NavactionHolder(View view) {
        ButterKnife.bind(this,view);
        this.view = view;
    }
    /**
     * Resets all four views first, so afterwards exactly one of them has white text on bg_000000.
     */
    private void setTextStyle(TextView v){
        setTvDefaultStyle(ctvProductFeature);
        setTvDefaultStyle(pleasurefood);
        setTvDefaultStyle(ctvchargeDetails);
        setTvDefaultStyle(ctvnoticeNeedKnow);
        v.setTextColor(UIUtils.getColor(R.color.white));
        v.setBackgroundColor(UIUtils.getColor(R.color.bg_000000));
    }
    private void setTvDefaultStyle(TextView v){
        v.setTextColor(UIUtils.getColor(R.color.tv_666666));
        v.setBackgroundColor(UIUtils.getColor(R.color.white));
    }
    TextView ctvnoticeNeedKnow;
    TextView pleasurefood;
    /**
     * For example, setSelect(2) highlights pleasurefood, and setSelect(0) or any negative value
     * resets all four views. setSelect(5) matches no case and leaves the current styles as they
     * are.
     */
    public void setSelect(int i){
        if(i>=1){
            switch (i){
                case 1:
                    setTextStyle(ctvProductFeature);
                    break;
                case 2:
                    setTextStyle(pleasurefood);
                    break;
                case 3:
                    setTextStyle(ctvchargeDetails);
                    break;
                case 4:
                    setTextStyle(ctvnoticeNeedKnow);
                    break;
            }
        }else{
            setTvDefaultStyle(ctvProductFeature);
            setTvDefaultStyle(pleasurefood);
            setTvDefaultStyle(ctvchargeDetails);
            setTvDefaultStyle(ctvnoticeNeedKnow);
        }
    }
}
