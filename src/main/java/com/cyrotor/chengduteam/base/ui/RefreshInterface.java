/*
 * Single callback that list screens use to request a page; callers start at page 1.
 */
package com.cyrotor.chengduteam.base.ui;

public interface RefreshInterface {
	void doRefresh(int pageNumber);
}
