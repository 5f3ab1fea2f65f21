/*
 * Finds each bound view by resource id in the source, casts it into the matching HotelDetail
 * field, and routes taps on the money group and the order button to the target's onClick. bind
 * returns an InnerUnbinder that keeps its own references to those two clickable views, so unbind
 * can detach their listeners and null every bound field; a second unbind call throws.
 */
package com.cyrotor.chengduteam.homepage.child.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class HotelDetail$$ViewBinder<T extends HotelDetail> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.llHotelGroup, "field 'llHotelGroup'");
    target.llHotelGroup = finder.castView(view, R.id.llHotelGroup, "field 'llHotelGroup'");
    view = finder.findRequiredView(source, R.id.scrollGroup, "field 'scrollGroup'");
    target.scrollGroup = finder.castView(view, R.id.scrollGroup, "field 'scrollGroup'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.llMoneyGroup, "field 'llMoneyGroup' and method 'onClick'");
    target.llMoneyGroup = finder.castView(view, R.id.llMoneyGroup, "field 'llMoneyGroup'");
    // Kept on the unbinder rather than read back from the target, so the listener can still be
    // detached during unbind.
    unbinder.llMoneyGroupView = view;
    // The debouncing listener drops taps that follow another tap too closely, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvOrdelHotel, "field 'ctvOrdelHotel' and method 'onClick'");
    target.ctvOrdelHotel = finder.castView(view, R.id.ctvOrdelHotel, "field 'ctvOrdelHotel'");
    unbinder.ctvOrdelHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rlRoot, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.llHotelBottomBroup, "field 'llHotelBottomBroup'");
    target.llHotelBottomBroup = finder.castView(view, R.id.llHotelBottomBroup, "field 'llHotelBottomBroup'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HotelDetail> implements Unbinder {
    private T target;

    View llMoneyGroupView;

    View ctvOrdelHotelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the "already unbound" flag: it is nulled after the first call, and any
     * later call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view's listener is cleared before its field is nulled, so a stale listener
     * never calls back into a released target.
     */
    protected void unbind(T target) {
      target.llHotelGroup = null;
      target.scrollGroup = null;
      target.tvMoney = null;
      llMoneyGroupView.setOnClickListener(null);
      target.llMoneyGroup = null;
      ctvOrdelHotelView.setOnClickListener(null);
      target.ctvOrdelHotel = null;
      target.rlRoot = null;
      target.llHotelBottomBroup = null;
    }
  }
}
