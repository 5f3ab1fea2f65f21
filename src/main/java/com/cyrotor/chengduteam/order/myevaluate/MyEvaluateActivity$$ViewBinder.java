/*
 * Binds MyEvaluateActivity's views from its layout into the activity's fields and wires a
 * debounced click on the product row to the activity's onClick. bind fills each field through the
 * finder and returns an InnerUnbinder that holds the clicked row. Calling unbind once later clears
 * the fields and the listener; a second call throws.
 */
package com.cyrotor.chengduteam.order.myevaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class MyEvaluateActivity$$ViewBinder<T extends MyEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when an id is absent from the layout, and
    // castView converts the view to the field's declared type, so field types and layout widgets
    // must match.
    target.productDetail = finder.castView(finder.findRequiredView(source, R.id.productDetail, "field 'productDetail'"), R.id.productDetail, "field 'productDetail'");
    target.productTitle = finder.castView(finder.findRequiredView(source, R.id.productTitle, "field 'productTitle'"), R.id.productTitle, "field 'productTitle'");
    target.productSmallTitle = finder.castView(finder.findRequiredView(source, R.id.productSmallTitle, "field 'productSmallTitle'"), R.id.productSmallTitle, "field 'productSmallTitle'");
    target.orderTime = finder.castView(finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'"), R.id.orderTime, "field 'orderTime'");
    target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
    target.ivUserHead = finder.castView(finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'"), R.id.ivUserHead, "field 'ivUserHead'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.userEvalutateScore = finder.castView(finder.findRequiredView(source, R.id.userEvalutateScore, "field 'userEvalutateScore'"), R.id.userEvalutateScore, "field 'userEvalutateScore'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.llImageGroup = finder.castView(finder.findRequiredView(source, R.id.llImageGroup, "field 'llImageGroup'"), R.id.llImageGroup, "field 'llImageGroup'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    // The row is kept only on the unbinder, not on the activity, because it is needed later just
    // to detach its listener.
    unbinder.cLlProduct = finder.findRequiredView(source, R.id.cLlProduct, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    unbinder.cLlProduct.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyEvaluateActivity> implements Unbinder {
    private T target;

    View cLlProduct;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Setting target to null after the field reset marks the bindings as cleared, and that is
      // what makes a repeated unbind throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that resets every field assigned in bind and detaches the row listener, so
     * the activity holds no view references after unbinding.
     */
    protected void unbind(T target) {
      target.productDetail = null;
      target.productTitle = null;
      target.productSmallTitle = null;
      target.orderTime = null;
      target.price = null;
      target.ivUserHead = null;
      target.tvUserName = null;
      target.userEvalutateScore = null;
      target.tvTime = null;
      target.llImageGroup = null;
      target.tvContent = null;

      cLlProduct.setOnClickListener(null);
    }
  }
}
