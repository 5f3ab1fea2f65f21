/*
 * Wires a UserPersonalitedSignleActivity's input box and counter into its fields and makes the
 * cancel and finish views call its onClick. The two click views are not fields of the activity.
 * The returned InnerUnbinder keeps them only so that unbind can remove their listeners after
 * nulling the two fields. A second unbind throws.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class UserPersonalitedSignleActivity$$ViewBinder<T extends UserPersonalitedSignleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.etInputNickName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etInputNickName, "field 'etInputNickName'"), R.id.etInputNickName, "field 'etInputNickName'");
    target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'");
    // Looked up only for its click handler, so the description names just the method and no target
    // field is set.
    unbinder.tvCalcelView = (View) finder.findRequiredView(source, R.id.tvCalcel, "method 'onClick'");
    unbinder.tvCalcelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ctvFinishView = (View) finder.findRequiredView(source, R.id.ctvFinish, "method 'onClick'");
    unbinder.ctvFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserPersonalitedSignleActivity> implements Unbinder {
    private T target;

    View tvCalcelView;

    View ctvFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; throwing here stops the listeners from being
      // cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the two fields and removes both listeners; the click views themselves are dropped only
     * when this unbinder is discarded.
     */
    protected void unbind(T target) {
      target.etInputNickName = null;
      target.tvNumber = null;
      tvCalcelView.setOnClickListener(null);
      ctvFinishView.setOnClickListener(null);
    }
  }
}
