/*
 * Declares an empty class in the service package with no members.
 */
package com.cyrotor.chengduteam.service;

public class xx {

}
