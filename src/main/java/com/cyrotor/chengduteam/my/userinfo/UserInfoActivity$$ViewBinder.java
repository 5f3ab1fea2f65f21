/*
 * Wires the profile screen's views into a UserInfoActivity and later undoes that wiring. bind
 * looks up each view by id in source and casts it into the matching target field. For the six
 * clickable rows and the button, it attaches a debouncing listener that forwards every click to
 * target.onClick. Those six views are also kept in the returned InnerUnbinder, whose unbind
 * detaches the listeners and nulls the fields. bind must run first, and unbind may run only once
 * per bind.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; unbind needs those references later to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from source, and castView fails when the view
    // is not an ImageView; the quoted description names the field in either error.
    target.ivUserHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUserHead, "field 'ivUserHead'"), R.id.ivUserHead, "field 'ivUserHead'");
    // The raw View is kept in the unbinder, apart from the target's field, so unbind can still
    // reach it to clear its listener whatever the activity has done with its own field.
    unbinder.llHeaderClickView = (View) finder.findRequiredView(source, R.id.llHeaderClick, "field 'llHeaderClick' and method 'onClick'");
    target.llHeaderClick = (LinearLayout) finder.castView(unbinder.llHeaderClickView, R.id.llHeaderClick, "field 'llHeaderClick'");
    // Each of the six listeners calls the same target.onClick, which tells the rows apart by view
    // id; the debouncing base class drops a click that follows another too closely.
    unbinder.llHeaderClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNackName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNackName, "field 'tvNackName'"), R.id.tvNackName, "field 'tvNackName'");
    unbinder.llNickNameClickView = (View) finder.findRequiredView(source, R.id.llNickNameClick, "field 'llNickNameClick' and method 'onClick'");
    target.llNickNameClick = (LinearLayout) finder.castView(unbinder.llNickNameClickView, R.id.llNickNameClick, "field 'llNickNameClick'");
    unbinder.llNickNameClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSix, "field 'tvSix'"), R.id.tvSix, "field 'tvSix'");
    unbinder.llSixView = (View) finder.findRequiredView(source, R.id.llSix, "field 'llSix' and method 'onClick'");
    target.llSix = (LinearLayout) finder.castView(unbinder.llSixView, R.id.llSix, "field 'llSix'");
    unbinder.llSixView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'"), R.id.tvBirthday, "field 'tvBirthday'");
    unbinder.llBirthdayView = (View) finder.findRequiredView(source, R.id.llBirthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = (LinearLayout) finder.castView(unbinder.llBirthdayView, R.id.llBirthday, "field 'llBirthday'");
    unbinder.llBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonSignatuer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPersonSignatuer, "field 'tvPersonSignatuer'"), R.id.tvPersonSignatuer, "field 'tvPersonSignatuer'");
    unbinder.llPresonSingleAtureView = (View) finder.findRequiredView(source, R.id.llPresonSingleAture, "field 'llPresonSingleAture' and method 'onClick'");
    target.llPresonSingleAture = (LinearLayout) finder.castView(unbinder.llPresonSingleAtureView, R.id.llPresonSingleAture, "field 'llPresonSingleAture'");
    unbinder.llPresonSingleAtureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view id is btnLogOff while the target field is btnLoginOff; the id and the field name
    // differ, and both are used as they stand.
    unbinder.btnLogOffView = (View) finder.findRequiredView(source, R.id.btnLogOff, "field 'btnLoginOff' and method 'onClick'");
    target.btnLoginOff = (Button) finder.castView(unbinder.btnLogOffView, R.id.btnLogOff, "field 'btnLoginOff'");
    unbinder.btnLogOffView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype; bind relies only on it
   * holding the six view fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View llHeaderClickView;

    View llNickNameClickView;

    View llSixView;

    View llBirthdayView;

    View llPresonSingleAtureView;

    View btnLogOffView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the double-unbind check always runs: a second call finds target null and throws
     * IllegalStateException instead of touching the views again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that step throws, the bindings still
      // count as live.
      this.target = null;
    }

    /**
     * Clears each listener before nulling the matching field, in the order bind set them; a
     * subclass can extend this hook while the null check stays in unbind().
     */
    protected void unbind(T target) {
      target.ivUserHead = null;
      llHeaderClickView.setOnClickListener(null);
      target.llHeaderClick = null;
      target.tvNackName = null;
      llNickNameClickView.setOnClickListener(null);
      target.llNickNameClick = null;
      target.tvSix = null;
      llSixView.setOnClickListener(null);
      target.llSix = null;
      target.tvBirthday = null;
      llBirthdayView.setOnClickListener(null);
      target.llBirthday = null;
      target.tvPersonSignatuer = null;
      llPresonSingleAtureView.setOnClickListener(null);
      target.llPresonSingleAture = null;
      btnLogOffView.setOnClickListener(null);
      target.btnLoginOff = null;
    }
  }
}
