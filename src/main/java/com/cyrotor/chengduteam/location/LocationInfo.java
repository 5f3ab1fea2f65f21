package com.cyrotor.chengduteam.location;

/**
 * Last known position, set by LocationClient; empty until a fix arrives.
 */
public class LocationInfo {
    public static String LATITUDE = "";
    public static String LONGITUDE = "";
}
