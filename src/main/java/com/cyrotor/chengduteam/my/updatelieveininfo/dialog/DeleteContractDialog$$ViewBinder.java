/*
 * Binds the two buttons of DeleteContractDialog. tvCancle and tvDelete both call the dialog's
 * onClick(View) with the tapped view, so the dialog tells them apart by id. No dialog fields are
 * set.
 */
package com.cyrotor.chengduteam.my.updatelieveininfo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class DeleteContractDialog$$ViewBinder<T extends DeleteContractDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // The description string is only used in the error raised when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
        inner.tvCancle = view;
        // Debouncing drops a tap that comes right after another one, so a quick double tap on a
        // button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        inner.tvDelete = view;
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

    protected static class InnerUnbinder<T extends DeleteContractDialog> implements Unbinder {
        private T target;

        View tvCancle;
        View tvDelete;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only the listeners are cleared, because bind set no references on the dialog that would
         * need nulling.
         */
        protected void unbind(T target) {
            tvCancle.setOnClickListener(null);
            tvDelete.setOnClickListener(null);
        }
    }
}
