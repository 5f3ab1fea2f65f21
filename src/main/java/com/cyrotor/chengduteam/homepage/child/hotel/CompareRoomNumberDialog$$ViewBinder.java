/*
 * Butter Knife binder for CompareRoomNumberDialog. bind finds the info text and the two buttons in
 * the given source, stores the text view on the dialog and sends both buttons' clicks to the
 * dialog's onClick through debouncing listeners. The returned InnerUnbinder holds on to the button
 * views so that unbind can remove their listeners and clear the dialog's field, and a second
 * unbind throws.
 */
package com.cyrotor.chengduteam.homepage.child.hotel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class CompareRoomNumberDialog$$ViewBinder<T extends CompareRoomNumberDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.tvRoomNumberInfo, "field 'tvRoomNumberInfo'");
    target.tvRoomNumberInfo = (TextView) finder.castView(view, R.id.tvRoomNumberInfo, "field 'tvRoomNumberInfo'");
    view = finder.findRequiredView(source, R.id.tvPointOut, "method 'onClick'");
    // The button is kept on the unbinder because the dialog has no field for it, and unbind still
    // needs it to remove the listener.
    unbinder.tvPointOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvContimueChosieRoom, "method 'onClick'");
    unbinder.tvContimueChosieRoomView = view;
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

  protected static class InnerUnbinder<T extends CompareRoomNumberDialog> implements Unbinder {
    private T target;

    View tvPointOutView;

    View tvContimueChosieRoomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is null once unbind has run, which is how a
      // repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvRoomNumberInfo = null;

      tvPointOutView.setOnClickListener(null);
      tvContimueChosieRoomView.setOnClickListener(null);
    }
  }
}
