/*
 * Connects a SelectRoomGroupHolder to its inflated layout. bind looks up each required view by id
 * through the Finder, casts it into the holder's package-private fields, and attaches click
 * listeners to the four room rows that forward to the holder's onClick. The returned InnerUnbinder
 * keeps the four clickable row views so that unbind can remove their listeners and null every
 * field that bind set. unbind may run only once; a second call throws.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class SelectRoomGroupHolder$$ViewBinder<T extends SelectRoomGroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    target.ctvRoom01 = finder.castView(finder.findRequiredView(source, R.id.ctvRoom01, "field 'ctvRoom01'"), R.id.ctvRoom01, "field 'ctvRoom01'");
    target.ctvRoom02 = finder.castView(finder.findRequiredView(source, R.id.ctvRoom02, "field 'ctvRoom02'"), R.id.ctvRoom02, "field 'ctvRoom02'");
    view = finder.findRequiredView(source, R.id.rlroom02, "field 'rlroom02' and method 'onClick'");
    target.rlroom02 = finder.castView(view, R.id.rlroom02, "field 'rlroom02'");
    // The raw view is kept on the unbinder because unbind must still reach it to remove the
    // listener after it nulls target.rlroom02.
    unbinder.rlroom02View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap normally
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctvRoom03 = finder.castView(finder.findRequiredView(source, R.id.ctvRoom03, "field 'ctvRoom03'"), R.id.ctvRoom03, "field 'ctvRoom03'");
    view = finder.findRequiredView(source, R.id.rlroom03, "field 'rlroom03' and method 'onClick'");
    target.rlroom03 = finder.castView(view, R.id.rlroom03, "field 'rlroom03'");
    unbinder.rlroom03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctvRoom04 = finder.castView(finder.findRequiredView(source, R.id.ctvRoom04, "field 'ctvRoom04'"), R.id.ctvRoom04, "field 'ctvRoom04'");
    view = finder.findRequiredView(source, R.id.rlroom04, "field 'rlroom04' and method 'onClick'");
    target.rlroom04 = finder.castView(view, R.id.rlroom04, "field 'rlroom04'");
    unbinder.rlroom04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent, so binding rlroom01 after the other rows does not change
    // behaviour.
    target.currentNotRoom = finder.castView(finder.findRequiredView(source, R.id.currentNotRoom, "field 'currentNotRoom'"), R.id.currentNotRoom, "field 'currentNotRoom'");
    view = finder.findRequiredView(source, R.id.rlroom01, "field 'rlroom01' and method 'onClick'");
    target.rlroom01 = finder.castView(view, R.id.rlroom01, "field 'rlroom01'");
    unbinder.rlroom01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectRoomGroupHolder> implements Unbinder {
    /**
     * This is set to null after the first unbind, and that null marks the bindings as cleared.
     */
    private T target;

    View rlroom02View;

    View rlroom03View;

    View rlroom04View;

    View rlroom01View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard stops a second unbind from running against fields that have already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ctvRoom01 = null;
      target.ctvRoom02 = null;
      // Removing the listener drops the anonymous class's reference to target, so the holder is no
      // longer held by the view.
      rlroom02View.setOnClickListener(null);
      target.rlroom02 = null;
      target.ctvRoom03 = null;
      rlroom03View.setOnClickListener(null);
      target.rlroom03 = null;
      target.ctvRoom04 = null;
      rlroom04View.setOnClickListener(null);
      target.rlroom04 = null;
      target.currentNotRoom = null;
      rlroom01View.setOnClickListener(null);
      target.rlroom01 = null;
    }
  }
}
