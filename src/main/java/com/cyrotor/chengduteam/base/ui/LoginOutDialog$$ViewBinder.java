/*
 * ButterKnife binder for LoginOutDialog. bind finds the required tvCancle and login views and
 * routes clicks on both to target.onClick through DebouncingOnClickListener. The returned
 * InnerUnbinder holds both views so their listeners can be cleared later.
 */
package com.cyrotor.chengduteam.base.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class LoginOutDialog$$ViewBinder<T extends LoginOutDialog> implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Throws if the view is absent; the description text is used in that error.
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    viewBinding.tvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    viewBinding.login = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginOutDialog> implements Unbinder {
    private T target;

    View tvCancle;

    View login;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this; here it only clears the two click listeners.
     */
    protected void unbind(T target) {
      tvCancle.setOnClickListener(null);
      login.setOnClickListener(null);
    }
  }
}
