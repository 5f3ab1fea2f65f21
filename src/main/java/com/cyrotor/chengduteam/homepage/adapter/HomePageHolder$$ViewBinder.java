/*
 * Butter Knife binder for HomePageHolder. bind finds six required views in the item layout by id
 * and casts each one into the matching holder field; it fails if an id is missing or its view has
 * the wrong type. The returned InnerUnbinder nulls those fields once, and a second unbind throws.
 */
package com.cyrotor.chengduteam.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class HomePageHolder$$ViewBinder<T extends HomePageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No listeners are set here, so the unbinder only needs the target in order to null its fields
    // later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when this id is missing from the
    // item layout.
    view = finder.findRequiredView(source, R.id.iv_picture_bg, "field 'ivPictureBg'");
    // castView casts to the field's declared type, ImageView here, and reports the id and
    // description if the view is some other type.
    target.ivPictureBg = finder.castView(view, R.id.iv_picture_bg, "field 'ivPictureBg'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.step, "field 'step'");
    target.step = finder.castView(view, R.id.step, "field 'step'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvlevel, "field 'tvlevel'");
    target.tvlevel = finder.castView(view, R.id.tvlevel, "field 'tvlevel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target stays non-null until the first unbind, which is what makes a repeated call
      // detectable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPictureBg = null;
      target.tvAddress = null;
      target.step = null;
      target.tvScore = null;
      target.tvName = null;
      target.tvlevel = null;
    }
  }
}
