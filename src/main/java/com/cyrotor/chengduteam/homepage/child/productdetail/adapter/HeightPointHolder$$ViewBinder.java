/*
 * ButterKnife binding for HeightPointHolder. bind finds tvProductBrightPoint in the source and
 * stores it in the holder, failing if the layout lacks that id. The returned unbinder sets the
 * field back to null. It may run once; a second unbind throws IllegalStateException because its
 * target is cleared.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class HeightPointHolder$$ViewBinder<T extends HeightPointHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
    
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvProductBrightPoint, "field 'tvProductBrightPoint'");
        target.tvProductBrightPoint = finder.castView(view, R.id.tvProductBrightPoint, "field 'tvProductBrightPoint'");
        return unbinder;
    }

    /**
     * Protected factory so that a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HeightPointHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
      }

      protected void unbind(T target) {
        target.tvProductBrightPoint = null;
      }
    }
  }
