/*
 * Holds the preference key under which StartActivity stores the privacy choice.
 */
@file:JvmName("StartActivityKt")

package com.cyrotor.chengduteam.base.start

const val KEY_IS_PRIVACY="IS_PRIVACY"
