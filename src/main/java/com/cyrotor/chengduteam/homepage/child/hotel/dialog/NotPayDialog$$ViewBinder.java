/*
 * Connects NotPayDialog's cancel-order and pay views to its onClick method via ButterKnife, and
 * returns an unbinder that detaches those two listeners. No views are stored in dialog fields;
 * only the unbinder keeps references to them, so it can clear them later.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class NotPayDialog$$ViewBinder<T extends NotPayDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when cancle_order or tvOrderNow is missing from the layout passed as
    // source.
    view = finder.findRequiredView(source, R.id.cancle_order, "method 'onClick'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderNow, "method 'onClick'");
    unbinder.payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotPayDialog> implements Unbinder {
    private T target;

    View cancelOrderView;

    View payView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the listeners and nulls target, and any later call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      cancelOrderView.setOnClickListener(null);
      payView.setOnClickListener(null);
    }
  }
}
