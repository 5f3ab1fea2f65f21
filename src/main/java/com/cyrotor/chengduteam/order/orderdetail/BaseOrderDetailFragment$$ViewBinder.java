/*
 * Connects a BaseOrderDetailFragment to its inflated layout: bind looks up each required view by
 * id, casts it to the field's type and stores it in the fragment, then gives three clickable views
 * listeners that forward to the fragment's onClick. The returned InnerUnbinder remembers those
 * three views so unbind can later clear the fragment's fields and the listeners. Each bind is
 * meant to be followed by exactly one unbind.
 */
package com.cyrotor.chengduteam.order.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class BaseOrderDetailFragment$$ViewBinder<T extends BaseOrderDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views found below can be stored on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the field when the id is absent from source,
    // and castView fails the same way when the view has another class, so a layout mismatch shows
    // up at bind time instead of as a null later.
    target.tvHotelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHotelName, "field 'tvHotelName'"), R.id.tvHotelName, "field 'tvHotelName'");
    target.tvOrderPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderPerson, "field 'tvOrderPerson'"), R.id.tvOrderPerson, "field 'tvOrderPerson'");
    target.tvPhoneNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'"), R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvOrderCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'"), R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
    target.tvPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'"), R.id.tvPayTime, "field 'tvPayTime'");
    target.tvGetScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGetScore, "field 'tvGetScore'"), R.id.tvGetScore, "field 'tvGetScore'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.llOrderScrollGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOrderScrollGroup, "field 'llOrderScrollGroup'"), R.id.llOrderScrollGroup, "field 'llOrderScrollGroup'");
    target.rlOrderRooGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlOrderRooGroup, "field 'rlOrderRooGroup'"), R.id.rlOrderRooGroup, "field 'rlOrderRooGroup'");
    // The fragment has no fields for these three views, so the unbinder holds them to remove their
    // listeners later.
    unbinder.crlIntentPorductView = (View) finder.findRequiredView(source, R.id.crlIntentPorduct, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, then passes the view on; onClick tells the three views apart by id.
    unbinder.crlIntentPorductView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.cllNavactionHotelView = (View) finder.findRequiredView(source, R.id.cllNavactionHotel, "method 'onClick'");
    unbinder.cllNavactionHotelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ctvDetailView = (View) finder.findRequiredView(source, R.id.ctvDetail, "method 'onClick'");
    unbinder.ctvDetailView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being a protected method, this lets a subclass binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BaseOrderDetailFragment> implements Unbinder {
    private T target;

    View crlIntentPorductView;

    View cllNavactionHotelView;

    View ctvDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHotelName = null;
      target.tvOrderPerson = null;
      target.tvPhoneNumber = null;
      target.tvOrderCode = null;
      target.tvCreateTime = null;
      target.tvPayTime = null;
      target.tvGetScore = null;
      target.recyclerView = null;
      target.llOrderScrollGroup = null;
      target.rlOrderRooGroup = null;

      // Removing the listeners drops the views' references to the anonymous classes that hold the
      // fragment.
      crlIntentPorductView.setOnClickListener(null);
      cllNavactionHotelView.setOnClickListener(null);
      ctvDetailView.setOnClickListener(null);
    }
  }
}
