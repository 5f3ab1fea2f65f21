/*
 * Binds ScienFragment's recyclerView field to the R.id.recyclerView view found in the given source
 * and returns an unbinder that clears that field. The unbinder holds the fragment only until
 * unbind, so a second unbind throws IllegalStateException.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.example.xrecyclerview.XRecyclerView;

public class ScienFragment$$ViewBinder<T extends ScienFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the layout has no view with this id, so a bind that succeeds
    // never leaves the field null.
    target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScienFragment> implements Unbinder {
    private T target;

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
    }
  }
}
