/*
 * Binds ShowHeadImageActivity's views and click handling, then releases them. bind puts two views
 * into the activity's fields and gives six more views debounced click listeners, each of which
 * forwards to the activity's single onClick. Those six views are kept on an InnerUnbinder, which
 * bind returns, so that unbind can remove the same listeners it attached. bind needs the layout
 * already set, because each id must be found in source. unbind works once, and a second call
 * throws.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Because T is bound to ShowHeadImageActivity, the binder can write the activity's package-level
 * fields llBottomGroup and userHead directly.
 */
public class ShowHeadImageActivity$$ViewBinder<T extends com.cyrotor.chengduteam.my.userinfo.ShowHeadImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the error ButterKnife raises when the view is
    // missing or has the wrong type.
    target.llBottomGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBottomGroup, "field 'llBottomGroup'"), R.id.llBottomGroup, "field 'llBottomGroup'");
    target.userHead = (PhotoView) finder.castView((View) finder.findRequiredView(source, R.id.userHead, "field 'userHead'"), R.id.userHead, "field 'userHead'");
    unbinder.flCancelView = (View) finder.findRequiredView(source, R.id.flCancel, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so a
    // fast double tap does not run onClick twice. The same pattern repeats for each view below.
    unbinder.flCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.flChosiePhotoView = (View) finder.findRequiredView(source, R.id.flChosiePhoto, "method 'onClick'");
    unbinder.flChosiePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.flRotaView = (View) finder.findRequiredView(source, R.id.flRota, "method 'onClick'");
    unbinder.flRotaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvCancelView = (View) finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    unbinder.tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvRecyclerView = (View) finder.findRequiredView(source, R.id.tvRecycler, "method 'onClick'");
    unbinder.tvRecyclerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvFinishView = (View) finder.findRequiredView(source, R.id.tvFinish, "method 'onClick'");
    unbinder.tvFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is what the caller must keep in order to undo these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.my.userinfo.ShowHeadImageActivity> implements Unbinder {
    private T target;

    View flCancelView;

    View flChosiePhotoView;

    View flRotaView;

    View tvCancelView;

    View tvRecyclerView;

    View tvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call reaches this line and
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears both activity fields and removes every listener set in bind. It is protected so that
     * a subclass binder can clear more.
     */
    protected void unbind(T target) {
      target.llBottomGroup = null;
      target.userHead = null;
      flCancelView.setOnClickListener(null);
      flChosiePhotoView.setOnClickListener(null);
      flRotaView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
      tvRecyclerView.setOnClickListener(null);
      tvFinishView.setOnClickListener(null);
    }
  }
}
