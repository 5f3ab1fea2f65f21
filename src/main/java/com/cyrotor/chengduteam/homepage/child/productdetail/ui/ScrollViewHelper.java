/*
 * Turns a stream of scroll events into one start callback and one end callback. Each onScrollBegin
 * refreshes a timestamp. The first call reports state 0 and posts scrollTask on the view from
 * setView, which must be set beforehand. The task polls every delayMinilis and reports state 1
 * once more than 100 ms pass with no update.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.ui;

import android.view.View;

public class ScrollViewHelper {
  private long delayMinilis=100;
  /**
   * -1 means no scroll is in progress.
   */
  private long lastScrollUpdate=-1;
  private onScrollStateChanged scrollStateChanged;
  private View view;

  public void setScrollStateChanged(onScrollStateChanged scrollStateChanged) {
    this.scrollStateChanged = scrollStateChanged;
  }

   public void setView(View view) {
    this.view = view;
   }

  private Runnable scrollTask=new Runnable() {
    @Override
    public void run() {
      long currentTime=System.currentTimeMillis();
      if (currentTime-lastScrollUpdate>100){
          lastScrollUpdate=-1;
          onScrollEnd();
      }else {
        view.postDelayed(this,delayMinilis);
      }
    }
  };

  // state 1: scrolling has ended
  private void onScrollEnd() {
    if (scrollStateChanged!=null){
        scrollStateChanged.onScrollStateChage(1);
    }
  }

  public void onScrollBegin() {
    if (lastScrollUpdate==-1){
      onScrollStart();
      view.postDelayed(scrollTask,delayMinilis);
    }
    lastScrollUpdate=System.currentTimeMillis();
  }

  // state 0: scrolling has started
  private void onScrollStart() {
    if (scrollStateChanged!=null){
        scrollStateChanged.onScrollStateChage(0);
    }
  }

  public interface onScrollStateChanged{
    void onScrollStateChage(int state);
  }
}
