/*
 * Binds IntudurceActivity to its layout. It looks up the pager, the two enter controls, three
 * plain views, the indicator row and the two title texts by id; each one is required. The two
 * enter controls also get debounced click listeners that call target.onClick(View). The unbinder
 * keeps those two views so it can remove their listeners. Unbinding nulls every bound field and
 * works only once.
 */
package com.cyrotor.chengduteam.base.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class IntudurceActivity$$ViewBinder<T extends IntudurceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView converts the found view to the field's type and reports the binding name if the
    // types do not match.
    target.vpIntudurce = finder.castView(finder.findRequiredView(source, R.id.vpIntudurce, "field 'vpIntudurce'"), R.id.vpIntudurce, "field 'vpIntudurce'");
    view = finder.findRequiredView(source, R.id.ctvEnterMainActivity, "field 'ctvEnterMainActivity', method 'onClick', and method 'onClick'");
    target.ctvEnterMainActivity = finder.castView(view, R.id.ctvEnterMainActivity, "field 'ctvEnterMainActivity'");
    // Kept so unbind can clear this listener without reading the activity's field.
    unbinder.view2131296404 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap opens the
    // next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound the same way as ctvEnterMainActivity and goes to the same onClick(View).
    view = finder.findRequiredView(source, R.id.tvEnter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = finder.castView(view, R.id.tvEnter, "field 'tvEnter'");
    unbinder.view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View fields need no cast, so the found view is assigned directly.
    target.view01 = finder.findRequiredView(source, R.id.view01, "field 'view01'");
    target.view02 = finder.findRequiredView(source, R.id.view02, "field 'view02'");
    target.view03 = finder.findRequiredView(source, R.id.view03, "field 'view03'");
    target.llBottomGridGoup = finder.castView(finder.findRequiredView(source, R.id.llBottomGridGoup, "field 'llBottomGridGoup'"), R.id.llBottomGridGoup, "field 'llBottomGridGoup'");
    target.tvBigTilte = finder.castView(finder.findRequiredView(source, R.id.tvBigTilte, "field 'tvBigTilte'"), R.id.tvBigTilte, "field 'tvBigTilte'");
    target.tvsmallTitle = finder.castView(finder.findRequiredView(source, R.id.tvsmallTitle, "field 'tvsmallTitle'"), R.id.tvsmallTitle, "field 'tvsmallTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IntudurceActivity> implements Unbinder {
    private T target;

    View view2131296404;

    View view2131296895;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call sets target to null, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes both listeners and nulls all eleven fields set in bind.
     */
    protected void unbind(T target) {
      target.vpIntudurce = null;
      view2131296404.setOnClickListener(null);
      target.ctvEnterMainActivity = null;
      view2131296895.setOnClickListener(null);
      target.tvEnter = null;
      target.view01 = null;
      target.view02 = null;
      target.view03 = null;
      target.llBottomGridGoup = null;
      target.tvBigTilte = null;
      target.tvsmallTitle = null;
    }
  }
}
