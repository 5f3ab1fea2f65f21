/*
 * Binds the three result-dialog views to fields of the target. bind looks up each required view by
 * id in the source, casts it to the field's type and assigns it, then returns an unbinder that
 * holds the target. Calling unbind nulls those fields and drops the target, so the bindings can be
 * cleared only once.
 */
package com.cyrotor.chengduteam.my.changephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class ChagenPhoneDialog$$ViewBinder<T extends ChagenPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.ivSendState, "field 'ivSendState'");
    target.ivSendState = finder.castView(view, R.id.ivSendState, "field 'ivSendState'");
    view = finder.findRequiredView(source, R.id.tvSendTitleStyle, "field 'tvSendTitleStyle'");
    target.tvSendTitleStyle = finder.castView(view, R.id.tvSendTitleStyle, "field 'tvSendTitleStyle'");
    view = finder.findRequiredView(source, R.id.tvSmsCodeDetailInfomation, "field 'tvSmsCodeDetailInfomation'");
    target.tvSmsCodeDetailInfomation = finder.castView(view, R.id.tvSmsCodeDetailInfomation, "field 'tvSmsCodeDetailInfomation'");
    return unbinder;
  }

  /**
   * Kept as a separate method so that a subclass binder can supply its own unbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChagenPhoneDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.ivSendState = null;
      target.tvSendTitleStyle = null;
      target.tvSmsCodeDetailInfomation = null;
    }
  }
}
