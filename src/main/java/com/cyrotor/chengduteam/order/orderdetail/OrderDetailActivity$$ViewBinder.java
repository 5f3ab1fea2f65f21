/*
 * Binds the order detail activity's layout views to its fields by resource id and routes clicks on
 * two of them to the activity's onClick. bind looks up each view in source through Finder, casts
 * it to the field's type and stores it on the target. The views that get listeners are also
 * recorded on an InnerUnbinder, which bind returns. That unbinder can run only once: unbind clears
 * every field, detaches both listeners, then forgets the target, so a second call throws.
 */
package com.cyrotor.chengduteam.order.orderdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

/**
 * Bound to OrderDetailActivity or a subclass of it, so the same binder fills the fields and calls
 * the onClick that the subclass inherits.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // absent from source, and castView does the same when the view is not the field's type.
    target.tvpname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvpname, "field 'tvpname'"), R.id.tvpname, "field 'tvpname'");
    target.tvhName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvhName, "field 'tvhName'"), R.id.tvhName, "field 'tvhName'");
    target.tvRoomLieveInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRoomLieveInfo, "field 'tvRoomLieveInfo'"), R.id.tvRoomLieveInfo, "field 'tvRoomLieveInfo'");
    // Looked up once and reused for both the field and the click listener; the description names
    // both uses for the error message.
    view = (View) finder.findRequiredView(source, R.id.cllNavaction, "field 'cllNavaction' and method 'onClick'");
    target.cllNavaction = (LinearLayout) finder.castView(view, R.id.cllNavaction, "field 'cllNavaction'");
    // Kept so unbind can take this view's listener off again.
    unbinder.cllNavactionView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        // Both listeners send the clicked view to the same target.onClick, which tells them apart
        // by view id.
        target.onClick(v);
      }
    });
    target.llOrderPayGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOrderPayGroup, "field 'llOrderPayGroup'"), R.id.llOrderPayGroup, "field 'llOrderPayGroup'");
    target.tvOrderCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'"), R.id.tvOrderCode, "field 'tvOrderCode'");
    target.tvOrderPerson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOrderPerson, "field 'tvOrderPerson'"), R.id.tvOrderPerson, "field 'tvOrderPerson'");
    target.tvPhoneNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'"), R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    target.tvPayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'"), R.id.tvPayTime, "field 'tvPayTime'");
    target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"), R.id.tvCreateTime, "field 'tvCreateTime'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.llOrderGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llOrderGroup, "field 'llOrderGroup'"), R.id.llOrderGroup, "field 'llOrderGroup'");
    target.orderRlGroup = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.orderRlGroup, "field 'orderRlGroup'"), R.id.orderRlGroup, "field 'orderRlGroup'");
    target.tvPayTimenext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPayTimenext, "field 'tvPayTimenext'"), R.id.tvPayTimenext, "field 'tvPayTimenext'");
    target.llpayTimeGroup = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.llpayTimeGroup, "field 'llpayTimeGroup'"), R.id.llpayTimeGroup, "field 'llpayTimeGroup'");
    target.getScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.getScore, "field 'getScore'"), R.id.getScore, "field 'getScore'");
    target.rlGetScore = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlGetScore, "field 'rlGetScore'"), R.id.rlGetScore, "field 'rlGetScore'");
    // crlHotelTitle has no field on the activity; only its click listener is wired, so only the
    // unbinder holds this view.
    view = (View) finder.findRequiredView(source, R.id.crlHotelTitle, "method 'onClick'");
    unbinder.crlHotelTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the two views whose click listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.order.orderdetail.OrderDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind has run, so its null state marks the bindings as already cleared.
     */
    private T target;

    View cllNavactionView;

    View crlHotelTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields and listeners first; the target is dropped afterwards, so the
      // overridable unbind(T) still receives it.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the activity stops referring to its views. Both listeners are set
     * to null because each one refers to the target.
     */
    protected void unbind(T target) {
      target.tvpname = null;
      target.tvhName = null;
      target.tvRoomLieveInfo = null;
      cllNavactionView.setOnClickListener(null);
      target.cllNavaction = null;
      target.llOrderPayGroup = null;
      target.tvOrderCode = null;
      target.tvOrderPerson = null;
      target.tvPhoneNumber = null;
      target.tvPayTime = null;
      target.tvCreateTime = null;
      target.recyclerView = null;
      target.llOrderGroup = null;
      target.orderRlGroup = null;
      target.tvPayTimenext = null;
      target.llpayTimeGroup = null;
      target.getScore = null;
      target.rlGetScore = null;
      crlHotelTitleView.setOnClickListener(null);
    }
  }
}
