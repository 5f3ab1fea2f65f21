/*
 * An empty activity; everything it does is inherited from BaseActivity.
 */
package com.cyrotor.chengduteam.my.cutout;

import com.cyrotor.chengduteam.base.ui.BaseActivity;

public class CutoutActivity extends BaseActivity {
}
