/*
 * Butter Knife binder for HomePageFragment. bind finds the recycler view, the web-view icon and
 * viewInsCreen in the source, then assigns them to the fragment's fields. It also sends debounced
 * clicks on the icon to target.onClick. The InnerUnbinder it returns remembers the icon view so
 * that unbind can detach the listener and null the fields; it can be used only once.
 */
package com.cyrotor.chengduteam.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.example.xrecyclerview.XRecyclerView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ivWebView, "field 'ivWebView' and method 'onClick'");
    target.ivWebView = finder.castView(view, R.id.ivWebView, "field 'ivWebView'");
    // Kept so unbind can still clear the click listener after target.ivWebView has been nulled.
    unbinder.ivWebViewView = view;
    // Debounced, so a burst of taps within one frame calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.viewInsCreen, "field 'viewInsCreen'");
    target.viewInsCreen = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageFragment> implements Unbinder {
    private T target;

    View ivWebViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target acts as the still-bound flag. It is nulled after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;

      ivWebViewView.setOnClickListener(null);
      target.ivWebView = null;
      target.viewInsCreen = null;
    }
  }
}
