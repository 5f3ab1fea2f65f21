/*
 * Callbacks for the outcomes of a list load: data, all empty, page empty, error.
 */
package com.cyrotor.chengduteam.base.http.iml;

import java.util.List;

public interface ListDataPreser<T> {
    void onListDataSuccess(List<T> t);

    void onListDataAllEmpty();

    void onListDataLoadEmpty();

    void onListDataError();

}
