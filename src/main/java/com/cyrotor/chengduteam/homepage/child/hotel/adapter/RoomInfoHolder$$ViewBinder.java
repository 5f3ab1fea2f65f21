/*
 * Binds a RoomInfoHolder's three text fields, its service icon container and its picture container
 * from an inflated view. The unbinder only sets those fields back to null, and it may run once per
 * bind.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.view.AutoLinefeedLayout;

public class RoomInfoHolder$$ViewBinder<T extends RoomInfoHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvMianji = finder.castView(finder.findRequiredView(source, R.id.tvMianji, "field 'tvMianji'"), R.id.tvMianji, "field 'tvMianji'");
    target.tvStyle = finder.castView(finder.findRequiredView(source, R.id.tvStyle, "field 'tvStyle'"), R.id.tvStyle, "field 'tvStyle'");
    target.tvRamark = finder.castView(finder.findRequiredView(source, R.id.tvRamark, "field 'tvRamark'"), R.id.tvRamark, "field 'tvRamark'");
    // The view with id iconGroup is stored in the field named parent.
    target.parent = finder.castView(finder.findRequiredView(source, R.id.iconGroup, "field 'parent'"), R.id.iconGroup, "field 'parent'");
    target.hotelRoomGroup = finder.castView(finder.findRequiredView(source, R.id.hotelRoomGroup, "field 'hotelRoomGroup'"), R.id.hotelRoomGroup, "field 'hotelRoomGroup'");
    // None of these views gets a listener, so the unbinder keeps no view references.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RoomInfoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails because target was set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvMianji = null;
      target.tvStyle = null;
      target.tvRamark = null;
      target.parent = null;
      target.hotelRoomGroup = null;
    }
  }
}
