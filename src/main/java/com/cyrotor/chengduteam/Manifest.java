/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a string constant.
 */
package com.cyrotor.chengduteam;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cyrotor.chengduteam.permission.JPUSH_MESSAGE";
    }
}
