/*
 * Wires the tips dialog's two buttons to its onClick. bind looks up both required views in the
 * given source, attaches debouncing click listeners and returns an unbinder that keeps the views,
 * so unbind can later detach the listeners. unbind may be called at most once.
 */
package com.cyrotor.chengduteam.order.createorder.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class CreateOrderTips$$ViewBinder<T extends CreateOrderTips> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no such view; the string names the binding for the error message.
    view = finder.findRequiredView(source, R.id.cancle_order, "method 'onClick'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNow, "method 'onClick'");
    unbinder.tvOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; clearing it to null makes a second unbind throw.
   */
  protected static class InnerUnbinder<T extends CreateOrderTips> implements Unbinder {
    private T target;

    View cancelOrderView;

    View tvOrderNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      cancelOrderView.setOnClickListener(null);
      tvOrderNowView.setOnClickListener(null);
    }
  }
}
