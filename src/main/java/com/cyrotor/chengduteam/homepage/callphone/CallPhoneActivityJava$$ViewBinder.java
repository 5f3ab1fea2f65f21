/*
 * Wires CallPhoneActivityJava's views: bind looks up each required view by id, stores it in the
 * activity's fields, and sends clicks on the close area, phone number and cancel label to the
 * activity's onClick. It returns an InnerUnbinder that keeps its own references to the three
 * clickable views, so it can strip their listeners and null every bound field. unbind may run only
 * once.
 */
package com.cyrotor.chengduteam.homepage.callphone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class CallPhoneActivityJava$$ViewBinder<T extends CallPhoneActivityJava> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; protected so a
    // subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the id is absent from the inflated layout; the description text only names the
    // field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.rlClose, "field 'rlClose' and method 'onClick'");
    target.rlClose = view;
    // Kept on the unbinder so the listener can still be removed after the activity's field has
    // been set to null.
    unbinder.rlCloseView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onClick'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
    unbinder.tvPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCalcel, "field 'tvCalcel' and method 'onClick'");
    target.tvCalcel = (TextView) finder.castView(view, R.id.tvCalcel, "field 'tvCalcel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no click handler, so the unbinder keeps no view reference for it.
    target.llWihteAnimView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llWihteAnimView, "field 'llWihteAnimView'"), R.id.llWihteAnimView, "field 'llWihteAnimView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallPhoneActivityJava> implements Unbinder {
    private T target;

    View rlCloseView;

    View tvPhoneNumberView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of touching views that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      rlCloseView.setOnClickListener(null);
      target.rlClose = null;
      tvPhoneNumberView.setOnClickListener(null);
      target.tvPhoneNumber = null;
      tvCancelView.setOnClickListener(null);
      target.tvCalcel = null;
      target.llWihteAnimView = null;
    }
  }
}
