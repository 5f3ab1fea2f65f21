/*
 * Wires an IntudurceHolder to its inflated layout. bind looks up each required view in source by
 * id, casts it to the type of the holder's field and assigns it, and attaches debounced click
 * listeners to four of those views. It returns an InnerUnbinder that keeps the target and the four
 * clickable views, so a later unbind can detach the listeners and null every field that bind set.
 * bind must run before the holder reads any field. The returned unbinder works once, and a second
 * unbind throws.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class IntudurceHolder$$ViewBinder<T extends IntudurceHolder> implements ViewBinder<T> {

  /**
   * findRequiredView throws if source has no view with the given id, and castView throws if the
   * found view is not of the field's type. The quoted strings only name the field, or the field
   * and method, in those error messages. Fields are assigned in order, so a failure partway leaves
   * the earlier ones already set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.step = finder.castView(finder.findRequiredView(source, R.id.step, "field 'step'"), R.id.step, "field 'step'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvMoneyFromat = finder.castView(finder.findRequiredView(source, R.id.tvMoneyFromat, "field 'tvMoneyFromat'"), R.id.tvMoneyFromat, "field 'tvMoneyFromat'");
    // This view is both a field and a click source. It is held in the local variable so the same
    // reference can be stored on the unbinder, cast into the field and given a listener.
    view = finder.findRequiredView(source, R.id.cllinitatePrice, "field 'cllinitatePrice' and method 'onClick'");
    unbinder.view2131296371 = view;
    target.cllinitatePrice = finder.castView(view, R.id.cllinitatePrice, "field 'cllinitatePrice'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while the reset from a
    // previous click is still pending on the main thread. This listener calls the no-argument
    // onClick, which posts position 1 whichever view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvcomprehensiveScore = finder.castView(finder.findRequiredView(source, R.id.tvcomprehensive_score, "field 'tvcomprehensiveScore'"), R.id.tvcomprehensive_score, "field 'tvcomprehensiveScore'");
    target.tvcomments = finder.castView(finder.findRequiredView(source, R.id.tvcomments, "field 'tvcomments'"), R.id.tvcomments, "field 'tvcomments'");
    target.tvshowMap = finder.castView(finder.findRequiredView(source, R.id.tvshowMap, "field 'tvshowMap'"), R.id.tvshowMap, "field 'tvshowMap'");
    target.tvAddressDetail = finder.castView(finder.findRequiredView(source, R.id.tvAddressDetail, "field 'tvAddressDetail'"), R.id.tvAddressDetail, "field 'tvAddressDetail'");
    target.view01 = finder.castView(finder.findRequiredView(source, R.id.view01, "field 'view01'"), R.id.view01, "field 'view01'");
    target.llinudurceGroup = finder.castView(finder.findRequiredView(source, R.id.llinudurceGroup, "field 'llinudurceGroup'"), R.id.llinudurceGroup, "field 'llinudurceGroup'");
    target.iv01 = finder.castView(finder.findRequiredView(source, R.id.iv01, "field 'iv01'"), R.id.iv01, "field 'iv01'");
    target.tv01 = finder.castView(finder.findRequiredView(source, R.id.tv01, "field 'tv01'"), R.id.tv01, "field 'tv01'");
    target.iv02 = finder.castView(finder.findRequiredView(source, R.id.iv02, "field 'iv02'"), R.id.iv02, "field 'iv02'");
    target.tv02 = finder.castView(finder.findRequiredView(source, R.id.tv02, "field 'tv02'"), R.id.tv02, "field 'tv02'");
    target.iv03 = finder.castView(finder.findRequiredView(source, R.id.iv03, "field 'iv03'"), R.id.iv03, "field 'iv03'");
    target.tv03 = finder.castView(finder.findRequiredView(source, R.id.tv03, "field 'tv03'"), R.id.tv03, "field 'tv03'");
    target.iv04 = finder.castView(finder.findRequiredView(source, R.id.iv04, "field 'iv04'"), R.id.iv04, "field 'iv04'");
    target.tv04 = finder.castView(finder.findRequiredView(source, R.id.tv04, "field 'tv04'"), R.id.tv04, "field 'tv04'");
    // Unlike cllinitatePrice, the three remaining clickable views go to onClick(View), which picks
    // the posted position from the tapped view's id.
    view = finder.findRequiredView(source, R.id.rlBottomGroup, "field 'rlBottomGroup' and method 'onClick'");
    unbinder.view2131296720 = view;
    target.rlBottomGroup = finder.castView(view, R.id.rlBottomGroup, "field 'rlBottomGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.crlPingFen, "field 'crlPingFen' and method 'onClick'");
    unbinder.view2131296390 = view;
    target.crlPingFen = finder.castView(view, R.id.crlPingFen, "field 'crlPingFen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.crlMap, "field 'crlMap' and method 'onClick'");
    unbinder.view2131296387 = view;
    target.crlMap = finder.castView(view, R.id.crlMap, "field 'crlMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productItemGroup = finder.castView(finder.findRequiredView(source, R.id.productItemGroup, "field 'productItemGroup'"), R.id.productItemGroup, "field 'productItemGroup'");
    target.tvProductBrightPoint = finder.castView(finder.findRequiredView(source, R.id.tvProductBrightPoint, "field 'tvProductBrightPoint'"), R.id.tvProductBrightPoint, "field 'tvProductBrightPoint'");
    target.llServerItemGroup = finder.castView(finder.findRequiredView(source, R.id.llServerItemGroup, "field 'llServerItemGroup'"), R.id.llServerItemGroup, "field 'llServerItemGroup'");
    // viewServerassurance is declared as a plain View, so it is assigned without castView.
    target.viewServerassurance = finder.findRequiredView(source, R.id.viewServerassurance, "field 'viewServerassurance'");
    return unbinder;
  }

  /**
   * Lets a subclass supply its own unbinder. bind calls this once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and every view that got a click listener. unbind nulls the target's
   * fields, so it clears the listeners through these stored references instead of through those
   * fields.
   */
  protected static class InnerUnbinder<T extends IntudurceHolder> implements Unbinder {
    private T target;

    View view2131296371;

    View view2131296720;

    View view2131296390;

    View view2131296387;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call. That is how a repeat call is detected and
     * rejected with IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind field by field. Each clickable view has its listener removed before its field
     * is nulled, so the anonymous listener, which captures the target, no longer keeps the target
     * reachable from that view.
     */
    protected void unbind(T target) {
      target.tvAddress = null;
      target.step = null;
      target.tvScore = null;
      target.tvName = null;
      target.tvMoneyFromat = null;
      view2131296371.setOnClickListener(null);
      target.cllinitatePrice = null;
      target.tvcomprehensiveScore = null;
      target.tvcomments = null;
      target.tvshowMap = null;
      target.tvAddressDetail = null;
      target.view01 = null;
      target.llinudurceGroup = null;
      target.iv01 = null;
      target.tv01 = null;
      target.iv02 = null;
      target.tv02 = null;
      target.iv03 = null;
      target.tv03 = null;
      target.iv04 = null;
      target.tv04 = null;
      view2131296720.setOnClickListener(null);
      target.rlBottomGroup = null;
      view2131296390.setOnClickListener(null);
      target.crlPingFen = null;
      view2131296387.setOnClickListener(null);
      target.crlMap = null;
      target.productItemGroup = null;
      target.tvProductBrightPoint = null;
      target.llServerItemGroup = null;
      target.viewServerassurance = null;
    }
  }
}
