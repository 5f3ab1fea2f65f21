/*
 * Butter Knife binder for AppNeedUpdateDialog. bind looks up tvUpdateInfo in the inflated view and
 * wires tvUpdateNow and tvNotUpdate to the dialog's onClick through debouncing listeners. It
 * returns an InnerUnbinder that remembers those two views. Calling unbind clears the field and
 * both listeners, and a second call throws.
 */
package com.cyrotor.chengduteam.my.aboutus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class AppNeedUpdateDialog$$ViewBinder<T extends com.cyrotor.chengduteam.my.aboutus.AppNeedUpdateDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the layout must contain all three ids.
    target.tvUpdateInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvUpdateInfo, "field 'tvUpdateInfo'"), R.id.tvUpdateInfo, "field 'tvUpdateInfo'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvUpdateNow, "method 'onClick'");
    unbinder.tvUpdateNow = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvNotUpdate, "method 'onClick'");
    unbinder.tvNotUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.my.aboutus.AppNeedUpdateDialog> implements Unbinder {
    View tvUpdateNow;

    View tvNotUpdate;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, this check rejects any repeated
      // unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvUpdateInfo = null;
      tvUpdateNow.setOnClickListener(null);
      tvNotUpdate.setOnClickListener(null);
    }
  }
}
