/*
 * Wires SciencMapActivity to its layout. bind looks up each view by id in source, casts it and
 * stores it in the activity's fields, and attaches click listeners that all route to
 * onViewClicked. The views that get listeners are kept in an InnerUnbinder, whose unbind later
 * detaches those listeners and nulls the activity's fields. bind must run before the activity
 * touches any bound field, and unbind can succeed only once per binding.
 */
package com.cyrotor.chengduteam.homepage.child.scienc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps2d.MapView;
import com.cyrotor.chengduteam.R;

public class SciencMapActivity$$ViewBinder<T extends SciencMapActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an exception naming the quoted field when the id is missing
        // from source, and castView checks the found view against the field's type.
        target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        target.mTvSmallContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSmallContent, "field 'mTvSmallContent'"), R.id.tvSmallContent, "field 'mTvSmallContent'");
        // One local is reused for every view that also needs a click listener, because the same
        // View must be cast into a field and also handed to the unbinder.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ctvscient, "field 'mCtvscient' and method 'onViewClicked'");
        target.mCtvscient = (TextView) finder.castView(view, R.id.ctvscient, "field 'mCtvscient'");
        unbinder.ctvscientView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view,
        // and onViewClicked tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ctvpleasure, "field 'mCtvpleasure' and method 'onViewClicked'");
        target.mCtvpleasure = (TextView) finder.castView(view, R.id.ctvpleasure, "field 'mCtvpleasure'");
        unbinder.ctvpleasureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ctvmeishi, "field 'mCtvmeishi' and method 'onViewClicked'");
        target.mCtvmeishi = (TextView) finder.castView(view, R.id.ctvmeishi, "field 'mCtvmeishi'");
        unbinder.ctvmeishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ctvshopping, "field 'mCtvshopping' and method 'onViewClicked'");
        target.mCtvshopping = (TextView) finder.castView(view, R.id.ctvshopping, "field 'mCtvshopping'");
        unbinder.ctvshoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These four views get no listener, so only their fields are set and nothing is stored in
        // the unbinder.
        target.mLlBottomGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBottomGroup1, "field 'mLlBottomGroup'"), R.id.llBottomGroup1, "field 'mLlBottomGroup'");
        target.mViewLine = (View) finder.findRequiredView(source, R.id.viewLine, "field 'mViewLine'");
        target.flContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'"), R.id.flContainer, "field 'flContainer'");
        target.llTopExproClick = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTopExproClick, "field 'llTopExproClick'"), R.id.llTopExproClick, "field 'llTopExproClick'");
        // The next three views are bound only for clicks. The activity has no field for them, so
        // the unbinder holds the only reference used to clear their listeners.
        view = (View) finder.findRequiredView(source, R.id.cflFinish, "method 'onViewClicked'");
        unbinder.cflFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cflshowDialog, "method 'onViewClicked'");
        unbinder.cflshowDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cflRequestLocation, "method 'onViewClicked'");
        unbinder.cflRequestLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the seven views whose listeners must be removed when the binding ends.
     */
    protected static class InnerUnbinder<T extends SciencMapActivity> implements Unbinder {
        private T target;
        View ctvscientView;
        View ctvpleasureView;
        View ctvmeishiView;
        View ctvshoppingView;
        View cflFinishView;
        View cflshowDialogView;
        View cflRequestLocationView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {

            // Clearing target after the first call makes any second call throw instead of touching
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removing the listeners drops the anonymous classes that capture target, and the activity
         * fields are nulled in the same order bind set them.
         */
        protected void unbind(T target) {
            target.mapView = null;
            target.mTvSmallContent = null;
            ctvscientView.setOnClickListener(null);
            target.mCtvscient = null;
            ctvpleasureView.setOnClickListener(null);
            target.mCtvpleasure = null;
            ctvmeishiView.setOnClickListener(null);
            target.mCtvmeishi = null;
            ctvshoppingView.setOnClickListener(null);
            target.mCtvshopping = null;
            target.mLlBottomGroup = null;
            target.mViewLine = null;
            target.flContainer = null;
            target.llTopExproClick = null;
            cflFinishView.setOnClickListener(null);
            cflshowDialogView.setOnClickListener(null);
            cflRequestLocationView.setOnClickListener(null);
        }
    }
}
