/*
 * Connects AppPrivacyProtocolDialog to its inflated layout. It looks up the agree button, progress
 * bar and web view by id and stores them in the dialog's fields. Both the agree and the disagree
 * button get debounced listeners that call target.onClick(View). The returned unbinder keeps the
 * two button views so it can remove their listeners later, and it nulls the fields; it can unbind
 * only once.
 */
package com.cyrotor.chengduteam.base.start;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class AppPrivacyProtocolDialog$$ViewBinder<T extends AppPrivacyProtocolDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout; the string names the binding in
    // that error.
    view = finder.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tvAgree, "field 'tvAgree'");
    // Kept here so unbind can remove this listener even after the field has been nulled.
    unbinder.view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.pb_progress, "field 'mProgressBar'"), R.id.pb_progress, "field 'mProgressBar'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webview_detail, "field 'webView'"), R.id.webview_detail, "field 'webView'");
    // The disagree button gets no field on the dialog, so only the unbinder holds a reference to
    // it.
    view = finder.findRequiredView(source, R.id.tvNotAgree, "method 'onClick'");
    unbinder.view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppPrivacyProtocolDialog> implements Unbinder {
    private T target;

    View view2131296868;

    View view2131296918;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed along with the nulled fields so the views stop calling into the
     * dialog.
     */
    protected void unbind(T target) {
      view2131296868.setOnClickListener(null);
      target.tvAgree = null;
      target.mProgressBar = null;
      target.webView = null;
      view2131296918.setOnClickListener(null);
    }
  }
}
