/*
 * ButterKnife binding for BannerHolder. bind looks up banner, tvPageNumber, bannerGroup and
 * ivPicFull by id in the source and assigns them to the holder's package-private fields.
 * findRequiredView fails if any of those ids is missing from the layout. The returned unbinder
 * nulls the four fields again; it works once, and a second unbind throws IllegalStateException
 * because its target was cleared.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyrotor.chengduteam.R;

public class BannerHolder$$ViewBinder<T extends BannerHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and holds the same target that the lookups below fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
    
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = (View) finder.findRequiredView(source, R.id.tvPageNumber, "field 'tvPageNumber'");
        target.tvPageNumber = finder.castView(view, R.id.tvPageNumber, "field 'tvPageNumber'");
        view = (View) finder.findRequiredView(source, R.id.bannerGroup, "field 'bannerGroup'");
        target.bannerGroup = finder.castView(view, R.id.bannerGroup, "field 'bannerGroup'");
        view = (View) finder.findRequiredView(source, R.id.ivPicFull, "field 'ivPicFull'");
        target.ivPicFull = finder.castView(view, R.id.ivPicFull, "field 'ivPicFull'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BannerHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        // Clearing the target marks the bindings as released, which makes a repeat unbind throw.
        this.target = null;
      }

      protected void unbind(T target) {
        target.banner = null;
        target.tvPageNumber = null;
        target.bannerGroup = null;
        target.ivPicFull = null;
      }
    }
  }
