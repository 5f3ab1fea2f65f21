/*
 * Passes each list-load callback, unchanged and with no added logic, to the view given in the
 * constructor.
 */
package com.cyrotor.chengduteam.base.http.iml;

import java.util.List;

public class ListPreserImpl<T> implements ListDataPreser<T> {
    /**
     * Set only by the constructor; if it is null, every callback throws NullPointerException.
     */
    protected ListDataView<T> view;

    public ListPreserImpl(ListDataView<T> view) {
        this.view = view;
    }

    @Override
    public void onListDataSuccess(List<T> t) {
        view.onListDataSuccess(t);
    }

    @Override
    public void onListDataAllEmpty() {
        view.onListDataAllEmpty();

    }

    @Override
    public void onListDataLoadEmpty() {
        view.onListDataLoadEmpty();
    }

    @Override
    public void onListDataError() {
        view.onListDataError();

    }
}
