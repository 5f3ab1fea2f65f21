/*
 * Binds the presenter's annotated views from an inflated layout, wires its two clickable views to
 * the presenter's onClick, and returns an unbinder that later detaches them. bind must run first,
 * because it records the clickable views on the unbinder so that unbind can clear their listeners
 * and null every bound field exactly once.
 */
package com.cyrotor.chengduteam.order.createorder.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class AddContractPresenter$$ViewBinder<T extends com.cyrotor.chengduteam.order.createorder.presenter.AddContractPresenter> implements ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from source and puts the quoted description
   * in the error; castView then checks the found view against the field type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cflAddContractPersoner, "field 'cflAddContractPersoner' and method 'onClick'");
    target.cflAddContractPersoner = finder.castView(view, R.id.cflAddContractPersoner, "field 'cflAddContractPersoner'");
    unbinder.cflAddContractPersonerView = view;
    // Repeat taps are ignored until the listener re-enables itself on the next main-thread post,
    // so onClick sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llContractItemGroup and tvAddContractInfo get no listener, so the unbinder keeps no view
    // reference for them.
    view = finder.findRequiredView(source, R.id.llContractItemGroup, "field 'llContractItemGroup'");
    target.llContractItemGroup = finder.castView(view, R.id.llContractItemGroup, "field 'llContractItemGroup'");
    view = finder.findRequiredView(source, R.id.addContractGroup, "field 'addContractGroup' and method 'onClick'");
    target.addContractGroup = finder.castView(view, R.id.addContractGroup, "field 'addContractGroup'");
    unbinder.addContractGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddContractInfo, "field 'tvAddContractInfo'");
    target.tvAddContractInfo = finder.castView(view, R.id.tvAddContractInfo, "field 'tvAddContractInfo'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.order.createorder.presenter.AddContractPresenter> implements Unbinder {
    private T target;

    View cflAddContractPersonerView;

    View addContractGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails fast instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      cflAddContractPersonerView.setOnClickListener(null);
      target.cflAddContractPersoner = null;
      target.llContractItemGroup = null;
      addContractGroupView.setOnClickListener(null);
      target.addContractGroup = null;
      target.tvAddContractInfo = null;
    }
  }
}
