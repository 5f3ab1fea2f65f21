/*
 * Connects the eleven view fields of OrderComplain to their views by id through ButterKnife, and
 * clears them again when the returned unbinder is used.
 */
package com.cyrotor.chengduteam.order.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

/**
 * The type bound lets bind write the target's package-private fields directly.
 */
public class OrderComplain$$ViewBinder<T extends com.cyrotor.chengduteam.order.complain.OrderComplain> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the returned unbinder holds the same target whose fields are set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks the view up, throwing with the quoted field name if the id is absent, then
    // casts it to the field's type.
    view = finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderCode = finder.castView(view, R.id.tvOrderCode, "field 'tvOrderCode'");
    view = finder.findRequiredView(source, R.id.productDetail, "field 'productDetail'");
    target.productDetail = finder.castView(view, R.id.productDetail, "field 'productDetail'");
    view = finder.findRequiredView(source, R.id.productTitle, "field 'productTitle'");
    target.productTitle = finder.castView(view, R.id.productTitle, "field 'productTitle'");
    view = finder.findRequiredView(source, R.id.productSmallTitle, "field 'productSmallTitle'");
    target.productSmallTitle = finder.castView(view, R.id.productSmallTitle, "field 'productSmallTitle'");
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.llOrderGroup, "field 'llOrderGroup'");
    target.llOrderGroup = finder.castView(view, R.id.llOrderGroup, "field 'llOrderGroup'");
    view = finder.findRequiredView(source, R.id.rcComplainTag, "field 'rcComplainTag'");
    target.rcComplainTag = finder.castView(view, R.id.rcComplainTag, "field 'rcComplainTag'");
    view = finder.findRequiredView(source, R.id.etEvaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.etEvaluate, "field 'etEvaluate'");
    view = finder.findRequiredView(source, R.id.ctvComplain, "field 'ctvComplain'");
    target.ctvComplain = finder.castView(view, R.id.ctvComplain, "field 'ctvComplain'");
    view = finder.findRequiredView(source, R.id.rlImage, "field 'rlImage'");
    target.rlImage = finder.castView(view, R.id.rlImage, "field 'rlImage'");
    // The caller keeps this unbinder to clear the fields later.
    return unbinder;
  }

  /**
   * Protected hook that a subclass binder can override to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; the fields it clears must mirror those set in bind.
   */
  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.order.complain.OrderComplain> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, since the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so the activity no longer holds the
      // views.
      unbind(target);
      target = null;
    }

    /**
     * Overridable so a subclass can clear extra fields as well.
     */
    protected void unbind(T target) {
      target.tvOrderCode = null;
      target.productDetail = null;
      target.productTitle = null;
      target.productSmallTitle = null;
      target.orderTime = null;
      target.price = null;
      target.llOrderGroup = null;
      target.rcComplainTag = null;
      target.etEvaluate = null;
      target.ctvComplain = null;
      target.rlImage = null;
    }
  }
}
