/*
 * Binds a NavactionHolder to its view. Each of four views is looked up by id, cast to TextView,
 * assigned to the holder and given a debounced listener that calls onViewClicked with the tapped
 * view. The returned InnerUnbinder keeps those four views so unbind can detach their listeners and
 * null the holder's fields. It works once and throws on a second call.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class NavactionHolder$$ViewBinder<T extends NavactionHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is both a field and a click source, so each one is recorded on the unbinder
    // before its listener is set.
    view = finder.findRequiredView(source, R.id.ctvProductFeature, "field 'ctvProductFeature' and method 'onViewClicked'");
    unbinder.view2131296411 = view;
    target.ctvProductFeature = finder.castView(view, R.id.ctvProductFeature, "field 'ctvProductFeature'");
    // All four listeners call the same onViewClicked, which tells the views apart by the id of the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pleasurefood, "field 'pleasurefood' and method 'onViewClicked'");
    unbinder.view2131296699 = view;
    target.pleasurefood = finder.castView(view, R.id.pleasurefood, "field 'pleasurefood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvchargeDetails, "field 'ctvchargeDetails' and method 'onViewClicked'");
    unbinder.view2131296427 = view;
    target.ctvchargeDetails = finder.castView(view, R.id.ctvchargeDetails, "field 'ctvchargeDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvnoticeNeedKnow, "field 'ctvnoticeNeedKnow' and method 'onViewClicked'");
    unbinder.view2131296429 = view;
    target.ctvnoticeNeedKnow = finder.castView(view, R.id.ctvnoticeNeedKnow, "field 'ctvnoticeNeedKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Lets a subclass supply its own unbinder. bind calls this once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NavactionHolder> implements Unbinder {
    private T target;

    View view2131296411;

    View view2131296699;

    View view2131296427;

    View view2131296429;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, which is how a repeat call is detected and
     * rejected.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, each before its field is nulled. This drops
     * the reference each listener holds to the target.
     */
    protected void unbind(T target) {
      view2131296411.setOnClickListener(null);
      target.ctvProductFeature = null;
      view2131296699.setOnClickListener(null);
      target.pleasurefood = null;
      view2131296427.setOnClickListener(null);
      target.ctvchargeDetails = null;
      view2131296429.setOnClickListener(null);
      target.ctvnoticeNeedKnow = null;
    }
  }
}
