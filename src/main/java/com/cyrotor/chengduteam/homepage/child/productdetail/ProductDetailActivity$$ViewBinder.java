/*
 * Binds the views of ProductDetailActivity's layout to its fields with ButterKnife and routes
 * clicks on nine of them to the activity's single onViewClicked handler. bind looks up each view
 * by id, casts it to the field's type and stores it on the target. Views that get a click listener
 * are also kept in an InnerUnbinder, which bind returns so the caller can undo the binding later.
 * InnerUnbinder.unbind detaches those listeners and nulls every bound field, and it may be called
 * only once.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

/**
 * Works for the activity or any subclass of it, since T is bounded by ProductDetailActivity and
 * only that class's fields and onViewClicked are touched.
 */
public class ProductDetailActivity$$ViewBinder<T extends com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded in it as soon
    // as it is found; createUnbinder is the hook through which a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the source view tree, and castView throws
    // if the view is not of the field's type. The quoted text names the field in that error, so a
    // layout change that drops or retypes a view fails here rather than later.
    target.scrollProductGroup = finder.castView(finder.<NestedScrollView>findRequiredView(source, R.id.scrollProductGroup, "field 'scrollProductGroup'"), R.id.scrollProductGroup, "field 'scrollProductGroup'");
    // Reused for every view that also gets a listener, because the raw View must be kept in the
    // unbinder as well as cast into the target field.
    View view;
    view = finder.findRequiredView(source, R.id.rlLeftReturClick, "field 'rlLeftReturClick' and method 'onViewClicked'");
    target.rlLeftReturClick = finder.castView(view, R.id.rlLeftReturClick, "field 'rlLeftReturClick'");
    // Kept apart from the target field because unbind nulls the target fields first but still
    // needs this reference to remove the listener.
    unbinder.rlLeftReturClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap cannot act twice. Every listener here forwards the clicked
    // view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProduct = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvProduct, "field 'tvProduct'"), R.id.tvProduct, "field 'tvProduct'");
    // Plain View fields such as the tab underlines need no cast, so the result of findRequiredView
    // is assigned directly.
    target.viewProduct = finder.findRequiredView(source, R.id.viewproduct, "field 'viewProduct'");
    view = finder.findRequiredView(source, R.id.cllProduct, "field 'cllProduct' and method 'onViewClicked'");
    target.cllProduct = finder.castView(view, R.id.cllProduct, "field 'cllProduct'");
    unbinder.cllProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvnearby = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvnearby, "field 'tvnearby'"), R.id.tvnearby, "field 'tvnearby'");
    target.viewnearby = finder.findRequiredView(source, R.id.viewnearby, "field 'viewnearby'");
    view = finder.findRequiredView(source, R.id.cllnearby, "field 'cllnearby' and method 'onViewClicked'");
    target.cllnearby = finder.castView(view, R.id.cllnearby, "field 'cllnearby'");
    unbinder.cllnearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvfree = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvfree, "field 'tvfree'"), R.id.tvfree, "field 'tvfree'");
    target.viewfree = finder.findRequiredView(source, R.id.viewfree, "field 'viewfree'");
    view = finder.findRequiredView(source, R.id.cllfree, "field 'cllfree' and method 'onViewClicked'");
    target.cllfree = finder.castView(view, R.id.cllfree, "field 'cllfree'");
    unbinder.cllfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvneedKnow = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvneedKnow, "field 'tvneedKnow'"), R.id.tvneedKnow, "field 'tvneedKnow'");
    target.viewneedKnow = finder.findRequiredView(source, R.id.viewneedKnow, "field 'viewneedKnow'");
    view = finder.findRequiredView(source, R.id.cllneedknow, "field 'cllneedknow' and method 'onViewClicked'");
    target.cllneedknow = finder.castView(view, R.id.cllneedknow, "field 'cllneedknow'");
    unbinder.cllneedknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCenterGroup = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.llCenterGroup, "field 'llCenterGroup'"), R.id.llCenterGroup, "field 'llCenterGroup'");
    // The top bar gets a click listener here, and the activity also attaches its own touch
    // listener to it for double taps.
    view = finder.findRequiredView(source, R.id.rlTopGroup, "field 'rlTopGroup' and method 'onViewClicked'");
    target.rlTopGroup = finder.castView(view, R.id.rlTopGroup, "field 'rlTopGroup'");
    unbinder.rlTopGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollection = finder.castView(finder.<ImageView>findRequiredView(source, R.id.ivCollection, "field 'ivCollection'"), R.id.ivCollection, "field 'ivCollection'");
    target.tvCollection = finder.castView(finder.<TextView>findRequiredView(source, R.id.tvCollection, "field 'tvCollection'"), R.id.tvCollection, "field 'tvCollection'");
    view = finder.findRequiredView(source, R.id.llcClollection, "field 'llcClollection' and method 'onViewClicked'");
    target.llcClollection = finder.castView(view, R.id.llcClollection, "field 'llcClollection'");
    unbinder.llcClollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llcPhoneConsult, "field 'llcPhoneConsult' and method 'onViewClicked'");
    target.llcPhoneConsult = finder.castView(view, R.id.llcPhoneConsult, "field 'llcPhoneConsult'");
    unbinder.llcPhoneConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctvOrderHotel, "field 'ctvOrderHotel' and method 'onViewClicked'");
    target.ctvOrderHotel = finder.castView(view, R.id.ctvOrderHotel, "field 'ctvOrderHotel'");
    unbinder.ctvOrderHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers and the back icon are only looked up for the activity to use; they
    // get no listener and so are not stored in the unbinder.
    target.llBottomGroup = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.llBottomGroup, "field 'llBottomGroup'"), R.id.llBottomGroup, "field 'llBottomGroup'");
    target.llProductGroup = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.llProductGroup, "field 'llProductGroup'"), R.id.llProductGroup, "field 'llProductGroup'");
    target.ivLeft = finder.castView(finder.<ImageView>findRequiredView(source, R.id.ivLeft, "field 'ivLeft'"), R.id.ivLeft, "field 'ivLeft'");
    // ProductDetailActivity.onCreate discards this value returned through ButterKnife.bind.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the nine views whose click listeners must be removed; the
   * view fields are package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View rlLeftReturClickView;

    View cllProductView;

    View cllnearbyView;

    View cllfreeView;

    View cllneedknowView;

    View rlTopGroupView;

    View llcClollectionView;

    View llcPhoneConsultView;

    View ctvOrderHotelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check and the clearing of target cannot be bypassed; subclasses
     * extend the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call throws rather than clearing fields on a target the unbinder no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind. Each listener is removed through its stored View before the matching target
     * field is set to null, so the activity stops referencing its views and the views stop
     * referencing the activity through the listeners.
     */
    protected void unbind(T target) {
      target.scrollProductGroup = null;
      rlLeftReturClickView.setOnClickListener(null);
      target.rlLeftReturClick = null;
      target.tvProduct = null;
      target.viewProduct = null;
      cllProductView.setOnClickListener(null);
      target.cllProduct = null;
      target.tvnearby = null;
      target.viewnearby = null;
      cllnearbyView.setOnClickListener(null);
      target.cllnearby = null;
      target.tvfree = null;
      target.viewfree = null;
      cllfreeView.setOnClickListener(null);
      target.cllfree = null;
      target.tvneedKnow = null;
      target.viewneedKnow = null;
      cllneedknowView.setOnClickListener(null);
      target.cllneedknow = null;
      target.llCenterGroup = null;
      rlTopGroupView.setOnClickListener(null);
      target.rlTopGroup = null;
      target.ivCollection = null;
      target.tvCollection = null;
      llcClollectionView.setOnClickListener(null);
      target.llcClollection = null;
      llcPhoneConsultView.setOnClickListener(null);
      target.llcPhoneConsult = null;
      ctvOrderHotelView.setOnClickListener(null);
      target.ctvOrderHotel = null;
      target.llBottomGroup = null;
      target.llProductGroup = null;
      target.ivLeft = null;
    }
  }
}
