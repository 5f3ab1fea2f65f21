/*
 * Formats a numeric string with two decimals and a dot, so "5" gives "5.00" and "3.456" gives
 * "3.46".
 */
package com.cyrotor.chengduteam.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyUtils {

    public static String formatMoney(String money){
        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(Double.valueOf(money));

    }
}
