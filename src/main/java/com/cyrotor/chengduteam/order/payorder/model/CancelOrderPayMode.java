/*
 * Declares a class with no fields, methods or behavior of its own.
 */
package com.cyrotor.chengduteam.order.payorder.model;

public class CancelOrderPayMode {
}
