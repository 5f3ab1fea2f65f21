/*
 * Binds MyOrderFragment's tab labels, tab row and pager to the views in its layout, and routes
 * clicks on the six tab labels to the fragment's onClick. bind looks up each view by id, casts it
 * into the fragment field, and for clickable views records the view in an InnerUnbinder and
 * attaches a debouncing listener. The returned unbinder later detaches those listeners and nulls
 * every bound field; it can be used only once.
 */
package com.cyrotor.chengduteam.order.myorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

/**
 * The name follows ButterKnife's naming rule, because ButterKnife.bind finds this binder by the
 * target's class name plus this suffix.
 */
public class MyOrderFragment$$ViewBinder<T extends com.cyrotor.chengduteam.order.myorder.MyOrderFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while it is
    // bound.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout; the text names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.tvOrdeAll, "field 'tvOrdeAll' and method 'onClick'");
    target.tvOrdeAll = finder.castView(view, R.id.tvOrdeAll, "field 'tvOrdeAll'");
    inner.tvOrdeAllView = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderWaitPay, "field 'tvOrderWaitPay' and method 'onClick'");
    target.tvOrderWaitPay = finder.castView(view, R.id.tvOrderWaitPay, "field 'tvOrderWaitPay'");
    inner.tvOrderWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wait_checkIn, "field 'waitCheckIn' and method 'onClick'");
    target.waitCheckIn = finder.castView(view, R.id.wait_checkIn, "field 'waitCheckIn'");
    inner.waitCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHasFinish, "field 'tvHasFinish' and method 'onClick'");
    target.tvHasFinish = finder.castView(view, R.id.tvHasFinish, "field 'tvHasFinish'");
    inner.tvHasFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHasCancel, "field 'tvHasCancel' and method 'onClick'");
    target.tvHasCancel = finder.castView(view, R.id.tvHasCancel, "field 'tvHasCancel'");
    inner.tvHasCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab row and pager get no click listener, so they are not recorded in the unbinder;
    // unbinding only nulls their fields.
    view = finder.findRequiredView(source, R.id.llOrderGroup, "field 'llOrderGroup'");
    target.llOrderGroup = finder.castView(view, R.id.llOrderGroup, "field 'llOrderGroup'");
    view = finder.findRequiredView(source, R.id.vpFlGroup, "field 'vpFlGroup'");
    target.vpFlGroup = finder.castView(view, R.id.vpFlGroup, "field 'vpFlGroup'");
    // The id cheecking is bound last, but it is the fourth page in the fragment's order.
    view = finder.findRequiredView(source, R.id.cheecking, "field 'cheecking' and method 'onClick'");
    target.cheecking = finder.castView(view, R.id.cheecking, "field 'cheecking'");
    inner.cheeckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return inner;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps its own reference to each clickable view, because the fragment's fields are nulled
   * during unbinding while the listeners still need removing.
   */
  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.order.myorder.MyOrderFragment>
      implements Unbinder {
    private T target;

    View tvOrdeAllView;

    View tvOrderWaitPayView;

    View waitCheckInView;

    View tvHasFinishView;

    View tvHasCancelView;

    View cheeckingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared, so no click can reach a fragment whose
     * views are gone.
     */
    protected void unbind(T target) {
      tvOrdeAllView.setOnClickListener(null);
      target.tvOrdeAll = null;
      tvOrderWaitPayView.setOnClickListener(null);
      target.tvOrderWaitPay = null;
      waitCheckInView.setOnClickListener(null);
      target.waitCheckIn = null;
      tvHasFinishView.setOnClickListener(null);
      target.tvHasFinish = null;
      tvHasCancelView.setOnClickListener(null);
      target.tvHasCancel = null;
      target.llOrderGroup = null;
      target.vpFlGroup = null;
      cheeckingView.setOnClickListener(null);
      target.cheecking = null;
    }
  }
}
