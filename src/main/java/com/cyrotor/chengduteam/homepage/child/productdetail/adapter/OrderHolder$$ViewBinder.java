/*
 * Binds the two TextView fields of an OrderHolder to views found in a source, and returns an
 * unbinder that later nulls those same fields. bind looks up each view by id as required, casts
 * it, and assigns it to the target.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class OrderHolder$$ViewBinder<T extends OrderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the target; createUnbinder is
    // protected so a subclass can supply its own.
    OrderHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view has this id, and the quoted field name identifies the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ctvRuZhuxiyi, "field 'ctvRuZhuxiyi'");
    target.ctvRuZhuxiyi = finder.castView(view, R.id.ctvRuZhuxiyi, "field 'ctvRuZhuxiyi'");
    view = finder.findRequiredView(source, R.id.orderNeedKnowDetail, "field 'orderNeedKnowDetail'");
    target.orderNeedKnowDetail = finder.castView(view, R.id.orderNeedKnowDetail, "field 'orderNeedKnowDetail'");
    return unbinder;
  }

  protected OrderHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OrderHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ctvRuZhuxiyi = null;
      target.orderNeedKnowDetail = null;
    }
  }
}
