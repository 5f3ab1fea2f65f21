// Stand-in for Android-PickerView (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date picker dialog (spinners for year, month and day) that hands the picked day, at
 * 00:00:00, to the OnTimeSelectListener when the user confirms.
 */
public class TimePickerView {
    private final DatePickerDialog dialog;
    private final int submitColor;
    private final int cancelColor;
    private final int subCalSize;

    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, int submitColor, int cancelColor,
                          int subCalSize) {
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.subCalSize = subCalSize;
        Calendar initial = date != null ? date : Calendar.getInstance();
        // Shows the platform DatePickerDialog in spinner mode, so only year, month and day can be
        // picked; the real TimePickerView draws its own wheel views and can also show hour, minute
        // and second columns.
        dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(year, month, dayOfMonth);
                        listener.onTimeSelect(picked.getTime(), null);
                    }
                }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
    }

    public void show() {
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
    }

    private void styleButton(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (subCalSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        }
    }
}
