/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.cyrotor.chengduteam.order.hasfinish.bean;

public class HasEvaluateBean {
}
