/*
 * Binds ChoisePhotoDialog's three buttons (doPhoto, openGrally and tvCalcel) to the dialog's
 * single onClick(View), passing the tapped view so the dialog can branch on its id. The unbinder
 * keeps the views so it can remove their listeners.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class ChoisePhotoDialog$$ViewBinder<T extends ChoisePhotoDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups so each found view can be stored in it.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // Each id must exist in the inflated layout, otherwise findRequiredView throws with this
        // description.
        view = finder.findRequiredView(source, R.id.doPhoto, "method 'onClick'");
        inner.doPhoto = view;
        // The debouncing listener drops a tap that follows another too quickly, so a double tap
        // does not report a choice twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.openGrally, "method 'onClick'");
        inner.openGrally = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCalcel, "method 'onClick'");
        inner.tvCalcel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChoisePhotoDialog> implements Unbinder {
        private T target;

        View doPhoto;
        View openGrally;
        View tvCalcel;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, since target is set to null after the first pass.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * bind set no dialog fields, so only the listeners are removed.
         */
        protected void unbind(T target) {
            doPhoto.setOnClickListener(null);
            openGrally.setOnClickListener(null);
            tvCalcel.setOnClickListener(null);
        }
    }
}
