package com.cyrotor.chengduteam.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Access to the application Context and its resources, plus the input checks used by the forms.
 */
public class UIUtils {
    private static Context context;

    /**
     * Called once by BaseApplication.onCreate; every other member reads this Context.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    public static String[] getStrings(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    /**
     * True when the text is not empty and every character is a Chinese (CJK unified) character.
     */
    public static boolean isChinese(String text) {
        return text != null && Pattern.matches("[\\u4e00-\\u9fa5]+", text);
    }

    /**
     * True for an 11-digit mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("1\\d{10}", phone);
    }

    /**
     * Keeps spaces and special characters out of the field: only letters, digits and Chinese
     * characters can be typed or pasted.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        final Pattern allowed = Pattern.compile("[a-zA-Z0-9\\u4e00-\\u9fa5]*");
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (allowed.matcher(source.subSequence(start, end)).matches()) {
                    return null;
                }
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (allowed.matcher(String.valueOf(c)).matches()) {
                        kept.append(c);
                    }
                }
                return kept.toString();
            }
        };
        // Added after any filters the field already has (such as a maximum length).
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
