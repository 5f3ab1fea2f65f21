/*
 * A View with only pass-through constructors; it adds no drawing or sizing of its own beyond View.
 */
package com.cyrotor.chengduteam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏
 */

public class StatusBarView extends View {



    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
