/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate.adapter;

public class EvaluateItemHolder {
}
