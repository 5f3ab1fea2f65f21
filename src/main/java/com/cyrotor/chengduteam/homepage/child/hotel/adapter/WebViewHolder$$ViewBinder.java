/*
 * Wires a WebViewHolder's views to its fields and its click handler, and undoes that wiring later.
 * bind finds each required view in source by resource id and casts it into the matching target
 * field. It also puts a debouncing listener on llSelectTime that calls target.onClick, and returns
 * an InnerUnbinder that holds the target and that clickable view. Calling unbind on the result
 * removes the listener and nulls every bound field. A second call throws, because the target
 * reference is cleared after the first.
 */
package com.cyrotor.chengduteam.homepage.child.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.view.RecyclerViewWebView;

public class WebViewHolder$$ViewBinder<T extends com.cyrotor.chengduteam.homepage.child.hotel.adapter.WebViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so it can record the clickable view while the
    // bindings are made.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvHotelName = finder.castView(finder.findRequiredView(source, R.id.tvHotelName, "field 'tvHotelName'"), R.id.tvHotelName, "field 'tvHotelName'");
    target.tvSelectTime = finder.castView(finder.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime'"), R.id.tvSelectTime, "field 'tvSelectTime'");
    target.tvSelectTotalTime = finder.castView(finder.findRequiredView(source, R.id.tvSelectTotalTime, "field 'tvSelectTotalTime'"), R.id.tvSelectTotalTime, "field 'tvSelectTotalTime'");
    View view;
    // The view is kept in a local because it is both a field and the click source, and the
    // unbinder needs it later to remove the listener.
    view = finder.findRequiredView(source, R.id.llSelectTime, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = finder.castView(view, R.id.llSelectTime, "field 'llSelectTime'");
    unbinder.view2131296618 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, and
    // WebViewHolder.onClick adds its own 500 ms check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llRoomSelectGroup = finder.castView(finder.findRequiredView(source, R.id.llRoomSelectGroup, "field 'llRoomSelectGroup'"), R.id.llRoomSelectGroup, "field 'llRoomSelectGroup'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.llWebViewGroup = finder.castView(finder.findRequiredView(source, R.id.llWebViewGroup, "field 'llWebViewGroup'"), R.id.llWebViewGroup, "field 'llWebViewGroup'");
    target.tvRoomType = finder.castView(finder.findRequiredView(source, R.id.tvRoomType, "field 'tvRoomType'"), R.id.tvRoomType, "field 'tvRoomType'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass of this binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.homepage.child.hotel.adapter.WebViewHolder> implements Unbinder {
    private T target;

    /**
     * Holds the llSelectTime view so unbind can clear its click listener after the target field is
     * gone.
     */
    View view2131296618;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind fails at once instead of
      // touching a cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHotelName = null;
      target.tvSelectTime = null;
      target.tvSelectTotalTime = null;
      // The listener is removed first so the view no longer reaches the target through the
      // anonymous listener once the fields are nulled.
      view2131296618.setOnClickListener(null);
      target.llSelectTime = null;
      target.llRoomSelectGroup = null;
      target.webView = null;
      target.llWebViewGroup = null;
      target.tvRoomType = null;
    }
  }
}
