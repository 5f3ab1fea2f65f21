/*
 * The same four list-load outcomes, as received by the screen that shows the list.
 */
package com.cyrotor.chengduteam.base.http.iml;

import java.util.List;

public interface ListDataView<T> {
    void onListDataSuccess(List<T> t);

    void onListDataAllEmpty();

    void onListDataLoadEmpty();

    void onListDataError();

}
