/*
 * Single-method callback interface taking no arguments and returning nothing.
 */
package com.cyrotor.chengduteam.utils;

public interface OnAnimFinish {
    public void onAnimFinish();
}
