/*
 * Wires the order-cancel screen's views into the activity after its layout is set. bind looks up
 * the list, the reason input and the submit view by id, stores them in the target's fields, and
 * routes debounced clicks on the submit view to the activity's onClick. The returned unbinder
 * keeps the submit view so it can detach that listener later. unbind may be called only once,
 * because a second call throws.
 */
package com.cyrotor.chengduteam.order.ordercancel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class OrderCalcelActivity$$ViewBinder<T extends OrderCalcelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.etOtherReason = finder.castView(finder.findRequiredView(source, R.id.etOtherReason, "field 'etOtherReason'"), R.id.etOtherReason, "field 'etOtherReason'");
    // The submit view is kept in a local so the same instance can be cast into the field, saved
    // for unbinding and given the click listener.
    View view = finder.findRequiredView(source, R.id.ctvOrderCalcel, "field 'ctvOrderCalcel' and method 'onClick'");
    target.ctvOrderCalcel = finder.castView(view, R.id.ctvOrderCalcel, "field 'ctvOrderCalcel'");
    unbinder.ctvOrderCalcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderCalcelActivity> implements Unbinder {
    private T target;

    View ctvOrderCalcelView;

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
      target.recyclerView = null;
      target.etOtherReason = null;
      // Uses the view saved during bind, because the target's field is cleared in the next step.
      ctvOrderCalcelView.setOnClickListener(null);
      target.ctvOrderCalcel = null;
    }
  }
}
