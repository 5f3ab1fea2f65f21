/*
 * Butter Knife binder for ClickRoomNumberHolder. bind finds the four room frames flRoom01 to
 * flRoom04, stores each on the holder and gives each a debouncing click listener that forwards to
 * the holder's onClick. The InnerUnbinder keeps its own reference to each frame, so unbind can
 * remove the listeners even though it also sets the holder's fields to null, and a second unbind
 * throws.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class ClickRoomNumberHolder$$ViewBinder<T extends ClickRoomNumberHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so the error for a missing id covers
    // both uses.
    view = finder.findRequiredView(source, R.id.flRoom01, "field 'flRoom01' and method 'onClick'");
    target.flRoom01 = (FrameLayout) finder.castView(view, R.id.flRoom01, "field 'flRoom01'");
    unbinder.flRoom01View = view;
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flRoom02, "field 'flRoom02' and method 'onClick'");
    target.flRoom02 = (FrameLayout) finder.castView(view, R.id.flRoom02, "field 'flRoom02'");
    unbinder.flRoom02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flRoom03, "field 'flRoom03' and method 'onClick'");
    target.flRoom03 = (FrameLayout) finder.castView(view, R.id.flRoom03, "field 'flRoom03'");
    unbinder.flRoom03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flRoom04, "field 'flRoom04' and method 'onClick'");
    target.flRoom04 = (FrameLayout) finder.castView(view, R.id.flRoom04, "field 'flRoom04'");
    unbinder.flRoom04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClickRoomNumberHolder> implements Unbinder {
    private T target;

    View flRoom01View;

    View flRoom02View;

    View flRoom03View;

    View flRoom04View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null once bindings are cleared, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, not through the holder's fields, and each
     * frame's listener is cleared before its field is set to null.
     */
    protected void unbind(T target) {
      flRoom01View.setOnClickListener(null);
      target.flRoom01 = null;
      flRoom02View.setOnClickListener(null);
      target.flRoom02 = null;
      flRoom03View.setOnClickListener(null);
      target.flRoom03 = null;
      flRoom04View.setOnClickListener(null);
      target.flRoom04 = null;
    }
  }
}
