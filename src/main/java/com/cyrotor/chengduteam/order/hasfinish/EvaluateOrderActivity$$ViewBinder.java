/*
 * Binds EvaluateOrderActivity's view fields from the layout by id, wires its click handlers, and
 * returns an InnerUnbinder that later clears them. bind looks up each required view through the
 * Finder, casts it to the field's type and stores it on the target. Three views (cflDelete, close
 * and ctvSubmit) also get a DebouncingOnClickListener that forwards to target.onClick. The
 * unbinder keeps those three views so it can detach their listeners before nulling the fields, and
 * it can be used only once per bind.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.view.RatingBarUserScore;

public class EvaluateOrderActivity$$ViewBinder<T extends EvaluateOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that clickable views can be recorded on it as they are bound.
    EvaluateOrderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView likewise names the field when the view's type does not
    // match.
    view = (View) finder.findRequiredView(source, R.id.rlEvalaute, "field 'rlEvalaute'");
    target.rlEvalaute = (RecyclerView) finder.castView(view, R.id.rlEvalaute, "field 'rlEvalaute'");
    view = (View) finder.findRequiredView(source, R.id.cflDelete, "field 'cflDelete' and method 'onClick'");
    target.cflDelete = (FrameLayout) finder.castView(view, R.id.cflDelete, "field 'cflDelete'");
    // Kept on the unbinder so this listener can be removed in unbind.
    unbinder.cflDeleteView = view;
    // The debouncing listener suppresses clicks that come in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hotelScore, "field 'hotelScore'");
    target.hotelScore = (RatingBarUserScore) finder.castView(view, R.id.hotelScore, "field 'hotelScore'");
    view = (View) finder.findRequiredView(source, R.id.tvHodetal, "field 'tvHodetal'");
    target.tvHodetal = (TextView) finder.castView(view, R.id.tvHodetal, "field 'tvHodetal'");
    view = (View) finder.findRequiredView(source, R.id.sciencScore, "field 'sciencScore'");
    target.sciencScore = (RatingBarUserScore) finder.castView(view, R.id.sciencScore, "field 'sciencScore'");
    view = (View) finder.findRequiredView(source, R.id.tvscienc, "field 'tvscienc'");
    target.tvscienc = (TextView) finder.castView(view, R.id.tvscienc, "field 'tvscienc'");
    view = (View) finder.findRequiredView(source, R.id.serviceAttitudeScore, "field 'serviceAttitudeScore'");
    target.serviceAttitudeScore = (RatingBarUserScore) finder.castView(view, R.id.serviceAttitudeScore, "field 'serviceAttitudeScore'");
    view = (View) finder.findRequiredView(source, R.id.tvserviceAttitude, "field 'tvserviceAttitude'");
    target.tvserviceAttitude = (TextView) finder.castView(view, R.id.tvserviceAttitude, "field 'tvserviceAttitude'");
    view = (View) finder.findRequiredView(source, R.id.nearByPlayerScore, "field 'nearByPlayerScore'");
    target.nearByPlayerScore = (RatingBarUserScore) finder.castView(view, R.id.nearByPlayerScore, "field 'nearByPlayerScore'");
    view = (View) finder.findRequiredView(source, R.id.tvNearbyPlayer, "field 'tvNearbyPlayer'");
    target.tvNearbyPlayer = (TextView) finder.castView(view, R.id.tvNearbyPlayer, "field 'tvNearbyPlayer'");
    view = (View) finder.findRequiredView(source, R.id.etEvaluate, "field 'etEvaluate'");
    target.etEvaluate = (EditText) finder.castView(view, R.id.etEvaluate, "field 'etEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // close is declared as a plain View, so no cast is needed.
    target.close = view;
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'");
    target.timeSelectBottomGroup = (LinearLayout) finder.castView(view, R.id.timeSelectBottomGroup, "field 'timeSelectBottomGroup'");
    // ctvSubmit has no field on the activity: only its listener is bound, and the view is kept
    // solely so it can be unbound.
    view = (View) finder.findRequiredView(source, R.id.ctvSubmit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder type.
   */
  protected EvaluateOrderActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new EvaluateOrderActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends EvaluateOrderActivity> implements Unbinder {
    private T target;

    View cflDeleteView;

    View closeView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after unbinding so the unbinder no longer refers to the activity, which makes the
      // next call fail at the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlEvalaute = null;
      // Each listener is removed before its field is nulled, so these views stop calling into the
      // activity.
      cflDeleteView.setOnClickListener(null);
      target.cflDelete = null;
      target.hotelScore = null;
      target.tvHodetal = null;
      target.sciencScore = null;
      target.tvscienc = null;
      target.serviceAttitudeScore = null;
      target.tvserviceAttitude = null;
      target.nearByPlayerScore = null;
      target.tvNearbyPlayer = null;
      target.etEvaluate = null;
      closeView.setOnClickListener(null);
      target.close = null;
      target.timeSelectBottomGroup = null;
      submitView.setOnClickListener(null);
    }
  }
}
