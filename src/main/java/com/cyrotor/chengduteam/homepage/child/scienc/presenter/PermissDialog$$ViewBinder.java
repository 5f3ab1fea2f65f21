/*
 * Wires a PermissDialog to its inflated layout and later unwires it. bind looks up the required
 * centre text view and the cancel and request views, and stores the text view in the dialog. It
 * sends clicks on both buttons through debouncing listeners to the dialog's single onClick. The
 * returned InnerUnbinder keeps the two button views so that unbind can remove their listeners.
 * unbind works once and throws IllegalStateException on a second call.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class PermissDialog$$ViewBinder<T extends com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is absent from the layout, so the layout must contain
    // tvCenterText, tvCancle and requesetPresimmion.
    target.tvCenterText = finder.castView(view = finder.findRequiredView(source, R.id.tvCenterText, "field 'tvCenterText'"), R.id.tvCenterText, "field 'tvCenterText'");
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.requesetPresimmion, "method 'onClick'");
    unbinder.permissionView = view;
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

  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.homepage.child.scienc.presenter.PermissDialog> implements Unbinder {
    private T target;

    View cancelView;

    View permissionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null makes any later unbind call throw at the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvCenterText = null;

      cancelView.setOnClickListener(null);
      permissionView.setOnClickListener(null);
    }
  }
}
