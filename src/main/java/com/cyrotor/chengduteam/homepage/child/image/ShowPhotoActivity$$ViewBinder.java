/*
 * Binds ShowPhotoActivity's pager and counter fields from the layout and routes clicks on the
 * close and download views to its onViewClicked through debouncing listeners. The returned
 * unbinder keeps those two clicked views so that unbind can remove their listeners and clear the
 * bound fields. Every view is looked up with findRequiredView, so each of these ids must be
 * present in the layout.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPage, "field 'mViewPager'"), R.id.viewPage, "field 'mViewPager'");
    target.mTvcurrentNumber = finder.castView(finder.findRequiredView(source, R.id.tvNumber, "field 'mTvcurrentNumber'"), R.id.tvNumber, "field 'mTvcurrentNumber'");
    unbinder.cflFinishView = finder.findRequiredView(source, R.id.cflFinish, "method 'onViewClicked'");
    unbinder.cflFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.cflDownloadView = finder.findRequiredView(source, R.id.cflDownload, "method 'onViewClicked'");
    unbinder.cflDownloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder holding extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowPhotoActivity> implements Unbinder {
    private T target;

    View cflFinishView;

    View cflDownloadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time throws, since target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
      target.mTvcurrentNumber = null;

      cflFinishView.setOnClickListener(null);
      cflDownloadView.setOnClickListener(null);
    }
  }
}
