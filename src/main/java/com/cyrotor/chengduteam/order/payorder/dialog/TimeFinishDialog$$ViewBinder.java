/*
 * Wires TimeFinishDialog's two buttons to its onClick when ButterKnife binds the dialog, and
 * undoes that wiring on unbind. bind looks up cancle_order and tvOrderNow in the source and sets a
 * DebouncingOnClickListener on each that forwards to target.onClick. It keeps both views in an
 * InnerUnbinder so their listeners can be cleared later.
 */
package com.cyrotor.chengduteam.order.payorder.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class TimeFinishDialog$$ViewBinder<T extends TimeFinishDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the text names this binding
    // in that error.
    view = finder.findRequiredView(source, R.id.cancle_order, "method 'onClick'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNow, "method 'onClick'");
    unbinder.orderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeFinishDialog> implements Unbinder {
    private T target;

    View cancelOrderView;

    View orderNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listeners drops the references from both views back to the dialog.
      cancelOrderView.setOnClickListener(null);
      orderNowView.setOnClickListener(null);
    }
  }
}
