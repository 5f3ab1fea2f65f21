/*
 * Writes the header line of an order row: a live payment countdown for unpaid orders, otherwise a
 * status label, plus a refund label for cancelled ones. The adapter shares one instance across
 * rows, so its view and timer fields refer only to the last bound row; each countdown captures its
 * own view instead. Each timer started is stored in the view's tag under R.id.timer, so the
 * adapter can cancel it when the view is rebound.
 */
package com.cyrotor.chengduteam.order.allorder.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.order.allorder.bean.OrderList;
import com.cyrotor.chengduteam.utils.LogUtils;
import com.cyrotor.chengduteam.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TopViewHolder {

    private TextView tvTimer;
    private CountDownTimer timer;
    private TextView tvLeft;
    private TextView tvReight;

    public TopViewHolder() {
    }

    /**
     * Only status "0" is handled; for any other status the view is just made visible and red, with
     * its text unchanged.
     */
    public void getTopTimerCountView(OrderList item, TextView tvTimer) {
        this.tvTimer = tvTimer;
        this.tvTimer.setVisibility(View.VISIBLE);
        this.tvTimer.setTextColor(UIUtils.getColor(R.color.f04949));
        switch (item.getStauts()) {
            case "0"://待支付
                // Converts seconds to milliseconds, e.g. "900" gives 900000; a null or non-numeric
                // value makes Integer.valueOf throw NumberFormatException.
                long value = Integer.valueOf(item.getPaymentDeadline()) * 1000;
                LogUtils.e("tate*****" + "1" + "value*****", value + "");

                // Zero or less skips the timer and shows the dashed placeholder at once.
                if (value > 0) {
                    final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    // GMT formatting makes the remaining milliseconds read as a duration rather
                    // than a local clock time: 900000 prints as 00:15:00.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    // A new timer is built for each bind, using this order's duration.
                    final TextView timerView = tvTimer;
                        timer = new CountDownTimer(value, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String s = "剩余时间  " + format.format(millisUntilFinished);
                                // Ticks write to the view this timer was bound with.
                                timerView.setText(s);
                            }

                            @Override
                            public void onFinish() {
                                String s = "剩余时间  - - : - - :- -";
                                timerView.setText(s);
                            }
                        };

                    timer.start();
                   tvTimer.setTag(R.id.timer,timer);
                } else {
                    tvTimer.setText("剩余时间  - - : - - :- -");
                }
                break;
        }


    }

    /**
     * Texts, visibility and colour are reset first because these views may have shown a countdown
     * or a red refund label for an earlier order.
     */
    public void getSimpleTopView(OrderList item, TextView tvLeft, TextView tvReight) {
        this.tvLeft = tvLeft;
        tvLeft.setVisibility(View.VISIBLE);
        tvReight.setVisibility(View.VISIBLE);
        tvReight.setTextColor(UIUtils.getColor(R.color.tv_222222));
        this.tvReight = tvReight;
        tvReight.setText("");
        tvLeft.setText("");
        switch (item.getStauts()) {
            case "1"://待入住
                LogUtils.e("tate*****" + "2",item.getStauts()+"****"+item.getPname());
                tvLeft.setText("待入住");
                tvReight.setText("");
                tvReight.setVisibility(View.GONE);
                break;
            case "2"://已入住
                LogUtils.e("tate*****" + "3",item.getStauts()+"****"+item.getPname());
                tvLeft.setText("入住中");
                tvReight.setText("");
                tvReight.setVisibility(View.GONE);
                break;
            case "3"://已取消
                LogUtils.e("tate*****" + "4",item.getStauts()+"****"+item.getPname());
                tvLeft.setText("已取消");
                tvLeft.setVisibility(View.VISIBLE);
                tvReight.setVisibility(View.VISIBLE);
                // Empty, the literal "null" and "0" all mean no refund; "1" is red, "2" and "3"
                // use the default colour, and any other value keeps the empty text.
                if (TextUtils.isEmpty(item.getRefundStatus())||item.getRefundStatus().equals("null")||item.getRefundStatus().equals("0")) {//无退款
                    tvReight.setText("无退款");
                    tvReight.setTextColor(UIUtils.getColor(R.color.tv_222222));
                } else if (item.getRefundStatus().equals("1")) {
                    tvReight.setTextColor(UIUtils.getColor(R.color.f04949));
                    tvReight.setText("退款中");
                } else if (item.getRefundStatus().equals("2")) {//已退款
                    tvReight.setText("已退款");
                    tvReight.setTextColor(UIUtils.getColor(R.color.tv_222222));
                }else if (item.getRefundStatus().equals("3")) {//退款失败
                    tvReight.setText("退款失败");
                    tvReight.setTextColor(UIUtils.getColor(R.color.tv_222222));
                }
                break;
            case "4"://已完成
                tvLeft.setText("已完成");
                tvReight.setText("");
                tvReight.setVisibility(View.GONE);
                break;
        }
    }
}
