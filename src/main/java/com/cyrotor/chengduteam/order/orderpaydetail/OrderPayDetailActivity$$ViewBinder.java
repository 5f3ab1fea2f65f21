/*
 * Wires OrderPayDetailActivity's views and clicks with ButterKnife. bind looks up each required
 * view in source and stores it in the activity field. For clickable views it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The views that got listeners are kept
 * on an InnerUnbinder, which unbind uses to remove those listeners and null the activity fields.
 * bind has to run after the layout is in place, because findRequiredView fails on a missing view.
 */
package com.cyrotor.chengduteam.order.orderpaydetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class OrderPayDetailActivity$$ViewBinder<T extends OrderPayDetailActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each found view can be stored on it, ready for later
    // listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    unbinder.cViewFinishView = finder.findRequiredView(source, R.id.cViewFinish, "field 'cViewFinish' and method 'onClick'");
    // cViewFinish is a plain View field, so it needs no castView, unlike the typed fields below.
    target.cViewFinish = unbinder.cViewFinishView;
    unbinder.cViewFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.cflCloseView = finder.findRequiredView(source, R.id.cflClose, "field 'cflClose' and method 'onClick'");
    target.cflClose = finder.castView(unbinder.cflCloseView, R.id.cflClose, "field 'cflClose'");
    unbinder.cflCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.feiyongXiangqingView = finder.findRequiredView(source, R.id.feiyongXiangqing, "field 'feiyongXiangqing' and method 'onClick'");
    target.feiyongXiangqing = finder.castView(unbinder.feiyongXiangqingView, R.id.feiyongXiangqing, "field 'feiyongXiangqing'");
    unbinder.feiyongXiangqingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.payInfomationView = finder.findRequiredView(source, R.id.payInfomation, "field 'payInfomation' and method 'onClick'");
    target.payInfomation = finder.castView(unbinder.payInfomationView, R.id.payInfomation, "field 'payInfomation'");
    unbinder.payInfomationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pager and timeSelectBottomGroup get no listener, so only their fields are set and nothing is
    // kept on the unbinder.
    target.pager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    target.timeSelectBottomGroup = finder.castView(finder.findRequiredView(source, R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'"), R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'");
    // flReightClick has no activity field. It is found only to attach the click handler, and the
    // unbinder keeps it so that the listener can be removed later.
    unbinder.flReightClickView = finder.findRequiredView(source, R.id.flReightClick, "method 'onClick'");
    unbinder.flReightClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderPayDetailActivity> implements Unbinder {
    private T target;

    View cViewFinishView;

    View cflCloseView;

    View feiyongXiangqingView;

    View payInfomationView;

    View flReightClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every listener set in bind and nulls each bound activity field. flReightClick only
     * loses its listener, since no field holds it.
     */
    protected void unbind(T target) {
      this.cViewFinishView.setOnClickListener(null);
      target.cViewFinish = null;
      this.cflCloseView.setOnClickListener(null);
      target.cflClose = null;
      this.feiyongXiangqingView.setOnClickListener(null);
      target.feiyongXiangqing = null;
      this.payInfomationView.setOnClickListener(null);
      target.payInfomation = null;
      target.pager = null;
      target.timeSelectBottomGroup = null;
      this.flReightClickView.setOnClickListener(null);
    }
  }
}
