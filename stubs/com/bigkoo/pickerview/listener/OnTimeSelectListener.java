// Stand-in for Android-PickerView (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the picked date when the user confirms the picker. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
