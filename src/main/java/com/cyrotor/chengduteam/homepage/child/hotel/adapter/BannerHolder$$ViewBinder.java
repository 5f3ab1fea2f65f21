/*
 * Butter Knife binder for BannerHolder. bind finds the banner, the page counter, the title and the
 * group view in the given source, casts each one to its field type and assigns it to the holder.
 * No listeners are attached, so the returned InnerUnbinder only sets those four fields to null,
 * and a second unbind throws IllegalStateException because the target reference is cleared after
 * the first.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyrotor.chengduteam.R;

public class BannerHolder$$ViewBinder<T extends BannerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing, and castView throws if the view found has a
    // different type.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvPageNumber, "field 'tvPageNumber'");
    target.tvPageNumber = (TextView) finder.castView(view, R.id.tvPageNumber, "field 'tvPageNumber'");
    view = finder.findRequiredView(source, R.id.tvBainnerTitle, "field 'tvBainnerTitle'");
    target.tvBainnerTitle = (TextView) finder.castView(view, R.id.tvBainnerTitle, "field 'tvBainnerTitle'");
    view = finder.findRequiredView(source, R.id.bannerGroup, "field 'bannerGroup'");
    target.bannerGroup = (RelativeLayout) finder.castView(view, R.id.bannerGroup, "field 'bannerGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting these four fields to null releases the holder's references to the bound views.
     */
    protected void unbind(T target) {
      target.banner = null;
      target.tvPageNumber = null;
      target.tvBainnerTitle = null;
      target.bannerGroup = null;
    }
  }
}
