/*
 * A touch listener that calls OnDoubleClick when two ACTION_DOWN events come less than 1000 ms
 * apart. count, firstClick and secondClick keep their state between touches, so one instance
 * tracks the taps of the views it is attached to. onTouch always returns false, so the view still
 * handles every event itself.
 */
package com.cyrotor.chengduteam.view;

import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener  implements View.OnTouchListener{
    private int count = 0;//初始点击次数为0
    private long firstClick = 0;//第一次点击时长
    private long secondClick = 0;//第二次点击时长
    private final int totalTime = 1000;//双击时间
    private OnDoubleClick mcallBack;

    public interface OnDoubleClick {
        void onDoubleClick();
    }
    public OnDoubleClickListener(OnDoubleClick callBack) {
        this.mcallBack = callBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            count++;
            if (1 == count) {
                firstClick = System.currentTimeMillis();//记录第一次点击时长
            } else if (2 == count) {
                secondClick = System.currentTimeMillis();//记录第二次点击的时长
                // Example: downs at 0 and 800 ms fire the callback and reset the count. Downs at 0
                // and 1500 ms do not, and the 1500 ms down becomes the new first tap.
                if (secondClick - firstClick < totalTime) {
                    //满足双击条件
                    if (mcallBack != null){
                        mcallBack.onDoubleClick();
                    }
                    //又一次带来计时功能，清空数据
                    count = 0;
                    firstClick = 0;
                } else {
                    //不满足双击，将第二次点击视为了第一次点击，若前面不对，后面也是如此
                    firstClick = secondClick;
                    count = 1;
                }
                secondClick = 0;//清除时长
            }
        }
        return false;
    }
}
