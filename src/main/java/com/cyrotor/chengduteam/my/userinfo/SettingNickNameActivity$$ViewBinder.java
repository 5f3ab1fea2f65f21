/*
 * Binds SettingNickNameActivity's finish button, nickname input and input frame to its fields.
 * Clicks on the finish, frame and cancel views go to its single onClick handler. The unbinder
 * holds the three clickable views so unbind can remove their listeners and null the fields; a
 * second unbind throws.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class SettingNickNameActivity$$ViewBinder<T extends SettingNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ctvFinish, "field 'ctvFinish' and method 'onClick'");
    target.ctvFinish = (TextView) finder.castView(view, R.id.ctvFinish, "field 'ctvFinish'");
    unbinder.ctvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field is only stored, with no listener, so the unbinder keeps no reference to it.
    target.etInputNickName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etInputNickName, "field 'etInputNickName'"), R.id.etInputNickName, "field 'etInputNickName'");
    view = (View) finder.findRequiredView(source, R.id.cflInputNickName, "field 'cflInputNickName' and method 'onClick'");
    target.cflInputNickName = (FrameLayout) finder.castView(view, R.id.cflInputNickName, "field 'cflInputNickName'");
    unbinder.cflInputNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view takes part only through onClick, so it is found but not stored on the
    // activity.
    view = (View) finder.findRequiredView(source, R.id.tvCalcel, "method 'onClick'");
    unbinder.tvCalcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingNickNameActivity> implements Unbinder {
    private T target;

    View ctvFinishView;

    View cflInputNickNameView;

    View tvCalcelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing each listener drops that listener's reference to the activity, and nulling the
     * fields leaves the activity holding no views.
     */
    protected void unbind(T target) {
      ctvFinishView.setOnClickListener(null);
      target.ctvFinish = null;
      target.etInputNickName = null;
      cflInputNickNameView.setOnClickListener(null);
      target.cflInputNickName = null;
      tvCalcelView.setOnClickListener(null);
    }
  }
}
