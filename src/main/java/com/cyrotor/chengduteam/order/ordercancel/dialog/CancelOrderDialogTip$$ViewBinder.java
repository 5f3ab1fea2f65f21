/*
 * Binds the cancel-tip dialog's views. bind looks up the tip text, the cancel button and the
 * confirm button inside the inflated dialog view, and stores the tip text in the dialog's field.
 * Debounced clicks on all three go to the dialog's single onClick, which tells them apart by id.
 * The unbinder keeps each of the three views so unbind can remove their listeners and clear the
 * field; a second unbind throws.
 */
package com.cyrotor.chengduteam.order.ordercancel.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class CancelOrderDialogTip$$ViewBinder<T extends CancelOrderDialogTip> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.tvTipInfo, "field 'tvTipInfo' and method 'onClick'");
    target.tvTipInfo = finder.castView(view, R.id.tvTipInfo, "field 'tvTipInfo'");
    unbinder.tvTipInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local is reused for each lookup, and each view is saved on the unbinder before it gets
    // its listener.
    view = finder.findRequiredView(source, R.id.cancle_order, "method 'onClick'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.confirmeCancelOrder, "method 'onClick'");
    unbinder.confirmCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CancelOrderDialogTip> implements Unbinder {
    private T target;

    View tvTipInfoView;

    View cancelOrderView;

    View confirmCancelOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved views, since only the tip text has a field on the
      // dialog.
      tvTipInfoView.setOnClickListener(null);
      target.tvTipInfo = null;
      cancelOrderView.setOnClickListener(null);
      confirmCancelOrderView.setOnClickListener(null);
    }
  }
}
