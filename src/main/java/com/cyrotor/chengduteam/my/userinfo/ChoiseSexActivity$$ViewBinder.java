/*
 * Hooks up ChoiseSexActivity. The two check images are stored in its fields. Four tappable views
 * (cancel, finish, the male row and the female row) all call its onClick(View) with the tapped
 * view. The returned unbinder clears the image fields and the four listeners.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cyrotor.chengduteam.R;

public class ChoiseSexActivity$$ViewBinder<T extends ChoiseSexActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        // findRequiredView throws when the id is missing, and castView fails if the found view
        // cannot be cast to the field's type, here ImageView.
        target.ivSexChoiseMan = finder.castView(finder.findRequiredView(source, R.id.ivSexChoiseMan, "field 'ivSexChoiseMan'"), R.id.ivSexChoiseMan, "field 'ivSexChoiseMan'");
        target.ivSexChoiseWoman = finder.castView(finder.findRequiredView(source, R.id.ivSexChoiseWoman, "field 'ivSexChoiseWoman'"), R.id.ivSexChoiseWoman, "field 'ivSexChoiseWoman'");
        View view;
        // These four views are not stored on the activity; only the unbinder keeps them, so it can
        // remove their listeners.
        view = finder.findRequiredView(source, R.id.tvCalcel, "method 'onClick'");
        inner.tvCalcel = view;
        // The debouncing listener drops a tap that comes too soon after another, so a quick double
        // tap on ctvFinish starts one save, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctvFinish, "method 'onClick'");
        inner.ctvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlMan, "method 'onClick'");
        inner.rlMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlWoman, "method 'onClick'");
        inner.rlWoman = view;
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

    protected static class InnerUnbinder<T extends ChoiseSexActivity> implements Unbinder {
        private T target;

        View tvCalcel;
        View ctvFinish;
        View rlMan;
        View rlWoman;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Calling unbind() a second time throws, since target is set to null after the first call.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the activity's image fields first, then the four listeners. The views stay
         * referenced by this unbinder.
         */
        protected void unbind(T target) {
            target.ivSexChoiseMan = null;
            target.ivSexChoiseWoman = null;

            tvCalcel.setOnClickListener(null);
            ctvFinish.setOnClickListener(null);
            rlMan.setOnClickListener(null);
            rlWoman.setOnClickListener(null);
        }
    }
}
