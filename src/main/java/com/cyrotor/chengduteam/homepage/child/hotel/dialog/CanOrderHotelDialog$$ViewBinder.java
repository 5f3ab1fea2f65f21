/*
 * Wires CanOrderHotelDialog to its inflated layout through ButterKnife. bind puts the centre text
 * and phone button into the dialog's fields and sends clicks on the phone and cancel views to
 * onViewClicked; the returned unbinder undoes this. The unbinder keeps the clicked views itself,
 * since the dialog has no field for the cancel view.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class CanOrderHotelDialog$$ViewBinder<T extends CanOrderHotelDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout lacks the id, so the layout must carry tvCenterText,
    // phone_order and tvCancle.
    target.tvCenterText = finder.castView(finder.findRequiredView(source, R.id.tvCenterText, "field 'tvCenterText'"), R.id.tvCenterText, "field 'tvCenterText'");
    View view;
    view = finder.findRequiredView(source, R.id.phone_order, "field 'phoneOrder' and method 'onViewClicked'");
    target.phoneOrder = finder.castView(view, R.id.phone_order, "field 'phoneOrder'");
    unbinder.phoneOrderView = view;
    // Both listeners use ButterKnife's debouncing listener, so a rapid second tap is dropped
    // instead of running onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CanOrderHotelDialog> implements Unbinder {
    private T target;

    View phoneOrderView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * May run only once: target is nulled afterwards, and a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenterText = null;
      phoneOrderView.setOnClickListener(null);
      target.phoneOrder = null;
      cancelView.setOnClickListener(null);
    }
  }
}
