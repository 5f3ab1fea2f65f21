/*
 * Wires CropperImageActivity's views to its fields and click handler through ButterKnife. bind
 * looks up each required view in the source and casts it into the activity's field. Clicks on five
 * views all go to the single onClick method, which tells them apart by view id. The returned
 * unbinder keeps the clickable views so that unbind can clear their listeners and null the fields
 * once; a second unbind call throws.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.yalantis.ucrop.view.UCropView;

public class CropperImageActivity$$ViewBinder<T extends CropperImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as it is
    // found. createUnbinder is protected, so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.ucropView = (UCropView) finder.castView((View) finder.findRequiredView(source, R.id.ucropView, "field 'ucropView'"), R.id.ucropView, "field 'ucropView'");
    view = (View) finder.findRequiredView(source, R.id.tvRecycler, "field 'tvRecycler' and method 'onClick'");
    target.tvRecycler = (TextView) finder.castView(view, R.id.tvRecycler, "field 'tvRecycler'");
    unbinder.tvRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llBottomGroup, "field 'llBottomGroup' and method 'onClick'");
    target.llBottomGroup = (LinearLayout) finder.castView(view, R.id.llBottomGroup, "field 'llBottomGroup'");
    unbinder.llBottomGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = (TextView) finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    unbinder.tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rotate and cancel views get only a click listener and no field, so the unbinder is the
    // only holder of them here.
    view = (View) finder.findRequiredView(source, R.id.flRota, "method 'onClick'");
    unbinder.flRotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CropperImageActivity> implements Unbinder {
    private T target;

    View tvRecyclerView;

    View llBottomGroupView;

    View tvFinishView;

    View flRotaView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears in the same view order as bind. Removing each listener drops that listener's
     * reference to the activity, and nulling the fields leaves the activity holding no views.
     */
    protected void unbind(T target) {
      target.ucropView = null;
      tvRecyclerView.setOnClickListener(null);
      target.tvRecycler = null;
      llBottomGroupView.setOnClickListener(null);
      target.llBottomGroup = null;
      tvFinishView.setOnClickListener(null);
      target.tvFinish = null;
      flRotaView.setOnClickListener(null);
      tvCancelView.setOnClickListener(null);
    }
  }
}
