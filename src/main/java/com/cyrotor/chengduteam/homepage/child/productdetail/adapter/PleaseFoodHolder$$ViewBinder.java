/*
 * Binds the single LinearLayout field of a PleaseFoodHolder to the view with id productItemGroup,
 * and returns an unbinder that clears it. The lookup is required, so bind fails on a layout
 * without that id.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class PleaseFoodHolder$$ViewBinder<T extends PleaseFoodHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PleaseFoodHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.productItemGroup, "field 'productItemGroup'");
    // castView converts the found view to the field's LinearLayout type.
    target.productItemGroup = finder.castView(view, R.id.productItemGroup, "field 'productItemGroup'");
    return unbinder;
  }

  protected PleaseFoodHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PleaseFoodHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PleaseFoodHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.productItemGroup = null;
    }
  }
}
