/*
 * Wires UnbindWechat's views. bind looks up three required views in source, stores them in the
 * activity's fields and sends taps on ctvUnBind to onClick(). The InnerUnbinder it returns later
 * clears those fields and that listener.
 */
package com.cyrotor.chengduteam.my.settting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class UnbindWechat$$ViewBinder<T extends UnbindWechat> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the raw ctvUnBind view can be kept in it for removing
        // the listener later.
        InnerUnbinder<T> inner = createUnbinder(target);
        // findRequiredView throws when the id is missing, so the layout must contain all three
        // ids.
        target.bandWechat = finder.castView(finder.findRequiredView(source, R.id.bandWechat, "field 'bandWechat'"), R.id.bandWechat, "field 'bandWechat'");
        target.rlboundWechat = finder.castView(finder.findRequiredView(source, R.id.rlboundWechat, "field 'rlboundWechat'"), R.id.rlboundWechat, "field 'rlboundWechat'");
        View view;
        view = finder.findRequiredView(source, R.id.ctvUnBind, "field 'ctvUnBind' and method 'onClick'");
        target.ctvUnBind = finder.castView(view, R.id.ctvUnBind, "field 'ctvUnBind'");
        inner.ctvUnBind = view;
        // ButterKnife's DebouncingOnClickListener drops a tap that follows another too quickly, so
        // a fast double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UnbindWechat> implements Unbinder {
        private T target;

        View ctvUnBind;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() throws here, because target is set to null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.bandWechat = null;
            target.rlboundWechat = null;

            ctvUnBind.setOnClickListener(null);
            target.ctvUnBind = null;
        }
    }
}
