/*
 * Connects Main2Activity's ivTans view to its onViewClicked method and returns an unbinder that
 * undoes that link. bind must run before unbind, and unbind may run only once.
 */
package com.cyrotor.chengduteam.test;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.cyrotor.chengduteam.R;

// Generated code from Butter Knife. Do not modify!
public final class Main2Activity$$ViewBinder<T extends Main2Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view2131296568;
    // Fails with an error that names the method string if the layout lacks ivTans.
    view2131296568 = (View) finder.findRequiredView(source, R.id.ivTans, "method 'onViewClicked'");
    unbinder.view2131296568 = view2131296568;
    // The debouncing listener drops clicks that arrive in quick succession.
    view2131296568.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
      target.onViewClicked();
      }
    });
    return unbinder;
  }
  protected static final class InnerUnbinder<T extends Main2Activity> implements Unbinder {
    View view2131296568;
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the listener drops the view's reference to target, so the activity can be
      // released.
      this.view2131296568.setOnClickListener(null);
      this.target = null;
    }
  }
}
