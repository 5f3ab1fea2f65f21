/*
 * Binds EvaluateSuccessActivity's three views by id and sends clicks on two of them to its
 * onClick. It returns an unbinder that later clears those bindings. bind looks up each view and
 * stores it in the target field. For each clickable view it also keeps the raw view in the
 * unbinder, so the listener can be removed later. The unbinder may run only once; a second call
 * throws.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class EvaluateSuccessActivity$$ViewBinder<T extends EvaluateSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.cViewFinish, "field 'cViewFinish' and method 'onClick'");
    target.cViewFinish = view;
    unbinder.cViewFinishView = view;
    // DebouncingOnClickListener ignores a click that comes right after a handled one, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cflClose, "field 'cflClose' and method 'onClick'");
    target.cflClose = finder.<FrameLayout>castView(view, R.id.cflClose, "field 'cflClose'");
    unbinder.cflCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no listener, so the unbinder keeps no reference to it and only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'");
    target.timeSelectBottomGroup = finder.<RelativeLayout>castView(view, R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateSuccessActivity> implements Unbinder {
    private T target;

    View cViewFinishView;

    View cflCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a repeated unbind into
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      cViewFinishView.setOnClickListener(null);
      target.cViewFinish = null;

      cflCloseView.setOnClickListener(null);
      target.cflClose = null;

      target.timeSelectBottomGroup = null;
    }
  }
}
