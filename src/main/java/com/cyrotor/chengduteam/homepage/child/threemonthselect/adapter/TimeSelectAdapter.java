/*
 * Renders a flat list of TimeSelectBean items as a calendar grid with two row layouts: type 1
 * items show a month title, and type 2 items show a day cell. Each day cell is sized to a seventh
 * of the screen width and styled by the bean's select type (check-in, check-out or neither) and by
 * its out-of-range flag. Taps on a cell go out through the base adapter's child-click listener.
 * getSelectTime walks the same data to rebuild the chosen range as a "yyyy-MM-dd_yyyy-MM-dd"
 * string.
 */
package com.cyrotor.chengduteam.homepage.child.threemonthselect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.bean.TimeSelectBean;
import com.cyrotor.chengduteam.utils.DensityUtil;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.MoblieInfoUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.util.List;

/**
 * 选择时间区域数据适应器
 */

public class TimeSelectAdapter extends BaseMultiItemQuickAdapter<TimeSelectBean, BaseViewHolder> {

    /**
     * Only read for logging in convert; nothing shown assigns it, so it stays 0.
     */
    private int postion;

    public TimeSelectAdapter(List<TimeSelectBean> datas) {
        // 绑定多布局: 1 标题, 2 日期
        super(datas);
        // These type numbers must match TimeSelectBean.getItemType, which returns 1 when a title
        // is set and 2 otherwise.
        addItemType(1, R.layout.timeselect_tilte);
        addItemType(2, R.layout.timeselect_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSelectBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.getTimeTiltel());
                break;
            case 2:
                View groupView = helper.getView(R.id.llTimeGroup);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) groupView.getLayoutParams();
                int dip2px = DensityUtil.dip2px(6);
                // Integer division gives seven columns less a gap; for example, if dip2px(6)
                // returns 18, a 1080 px screen gives 1080 / 7 = 154, minus 18 = 136 px.
                int screenWidth = MoblieInfoUtils.getScreenWidth(UIUtils.getContext()) / 7 - dip2px;
                LogUtils.e("timeAdapter****&&" + dip2px + "*****" + screenWidth);
                // The layout params are changed in place and view holders are recycled, so every
                // field is set again on each bind rather than only once.
                layoutParams.width = screenWidth;
                layoutParams.height = DensityUtil.dip2px(48);
                layoutParams.topMargin = layoutParams.bottomMargin = DensityUtil.dip2px(2);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


                TextView day = helper.getView(R.id.tvDay);
                TextView state = helper.getView(R.id.tvState);
                // Padding beans have no day and a selectType of 0, so they fall through to the
                // last branch with the state text hidden.
                if (item.getSelectType() == TimeSelectBean.ENTER_ROOM) {
                    groupView.setBackgroundResource(R.drawable.rect_999999_white_1);
                    state.setVisibility(View.VISIBLE);
                    state.setText(UIUtils.getString(R.string.enter_room));
                    state.setTextColor(UIUtils.getColor(R.color.tv_222222));
                    day.setTextColor(UIUtils.getColor(R.color.tv_222222));
                    LogUtils.e("adapterPositon*****" + postion);

                } else if (item.getSelectType() == TimeSelectBean.LEVE_ROOM) {
                    groupView.setBackgroundColor(UIUtils.getColor(R.color.tv_222222));
                    state.setVisibility(View.VISIBLE);
                    state.setText(UIUtils.getString(R.string.leve_room));
                    day.setTextColor(UIUtils.getColor(R.color.white));
                    state.setTextColor(UIUtils.getColor(R.color.white));
                } else {
                    groupView.setBackgroundColor(UIUtils.getColor(R.color.white));
                    state.setVisibility(View.GONE);
                    day.setTextColor(UIUtils.getColor(R.color.tv_222222));
                    // Out-of-range days are greyed so they read as not selectable; all other plain
                    // days use the normal dark text.
                    if (item.isOutTime()) {
                        day.setTextColor(UIUtils.getColor(R.color.tv_a9a9a9));
                    } else {
                        day.setTextColor(UIUtils.getColor(R.color.tv_222222));
                    }
                }

                helper.setText(R.id.tvDay, item.getDay());
                // Registers the whole cell as a child-click target, so the host's item-child-click
                // listener receives taps on day cells only; title rows never register one.
                helper.addOnClickListener(R.id.llTimeGroup);

                break;
        }


    }

    /**
     * 获取入住日期和离开日期, 以 "_" 连接
     */
    public String getSelectTime() {
        // Starts empty, so the method returns "" when no bean is marked check-in or check-out.
        String selectTime = "";
        List<TimeSelectBean> data = (List<TimeSelectBean>) getData();
        for (int i = 0; i < data.size(); i++) {
            TimeSelectBean item = data.get(i);
            // Skips titles and padding cells, which have no day; this also keeps getwebViewMoney
            // from parsing a null month.
            if (!TextUtils.isEmpty(item.getDay())) {
                if (item.getSelectType() == TimeSelectBean.ENTER_ROOM) {
                    // Assignment replaces anything built so far and ends with "_", so a check-in
                    // found after a check-out would discard the check-out part.
                    selectTime = item.getYear() + "-" + item.getwebViewMoney() + "-" + item.getwebViewDay() + "_";
                } else if (item.getSelectType() == TimeSelectBean.LEVE_ROOM) {
                    // Appends without a separator; with no check-in bean, the result is only the
                    // check-out date.
                    selectTime += item.getYear() + "-" + item.getwebViewMoney() + "-" + item.getwebViewDay();
                }
            }
        }
        LogUtils.e("timeSelctActivity*****selectTime" + selectTime);
        return selectTime;
    }
}
