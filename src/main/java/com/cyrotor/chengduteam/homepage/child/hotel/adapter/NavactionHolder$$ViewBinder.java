/*
 * Binds a NavactionHolder's four room tabs and its tab row from an inflated view, and returns an
 * unbinder that later undoes that binding. bind looks up each required view by id, casts it into
 * the holder's field and attaches a click listener that forwards to the holder's single onClick.
 * The unbinder keeps its own references to the clickable views, so it can detach their listeners
 * after it has cleared the holder's fields. unbind may run only once per bind.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class NavactionHolder$$ViewBinder<T extends NavactionHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, and the library puts
    // it in the error it raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ctvRoomNum01, "field 'ctvRoomNum01' and method 'onClick'");
    target.ctvRoomNum01 = finder.castView(view, R.id.ctvRoomNum01, "field 'ctvRoomNum01'");
    // The view is kept on the unbinder because the holder's field is set to null during unbind,
    // and the listener still has to be removed afterwards.
    unbinder.ctvRoomNum01View = view;
    // All four tabs share one handler; the holder tells them apart by view id, and the debouncing
    // base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvRoomNum02, "field 'ctvRoomNum02' and method 'onClick'");
    target.ctvRoomNum02 = finder.castView(view, R.id.ctvRoomNum02, "field 'ctvRoomNum02'");
    unbinder.ctvRoomNum02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvRoomNum03, "field 'ctvRoomNum03' and method 'onClick'");
    target.ctvRoomNum03 = finder.castView(view, R.id.ctvRoomNum03, "field 'ctvRoomNum03'");
    unbinder.ctvRoomNum03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvRoomNum04, "field 'ctvRoomNum04' and method 'onClick'");
    target.ctvRoomNum04 = finder.castView(view, R.id.ctvRoomNum04, "field 'ctvRoomNum04'");
    unbinder.ctvRoomNum04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The row container gets no listener, so the unbinder does not keep a reference to it.
    target.llmoreRoomGroup = finder.castView(finder.findRequiredView(source, R.id.llmoreRoomGroup, "field 'llmoreRoomGroup'"), R.id.llmoreRoomGroup, "field 'llmoreRoomGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NavactionHolder> implements Unbinder {
    private T target;

    View ctvRoomNum01View;

    View ctvRoomNum02View;

    View ctvRoomNum03View;

    View ctvRoomNum04View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved views, because the holder's fields are set to null
      // right after each one.
      ctvRoomNum01View.setOnClickListener(null);
      target.ctvRoomNum01 = null;
      ctvRoomNum02View.setOnClickListener(null);
      target.ctvRoomNum02 = null;
      ctvRoomNum03View.setOnClickListener(null);
      target.ctvRoomNum03 = null;
      ctvRoomNum04View.setOnClickListener(null);
      target.ctvRoomNum04 = null;
      target.llmoreRoomGroup = null;
    }
  }
}
