/*
 * Declares no members; the home page imports the UserUtils in my.presoncenter instead.
 */
package com.cyrotor.chengduteam.dao;

public class UserUtils {

}
