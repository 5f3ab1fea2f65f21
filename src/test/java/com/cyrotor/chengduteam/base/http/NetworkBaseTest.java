/*
 * Drives the app's network layer, ConfigMode and the ListNetMode subclasses, against TestBackend
 * and records what each mode reports back through small recorder callbacks. setUp starts the
 * backend before each test. The helpers configure a mode, call loadData and return at once,
 * because the reply arrives asynchronously. The tests then use TestBackend.waitFor until a
 * recorder field changes before asserting. The cases cover a config value, an expired session that
 * only broadcasts a logout, an error code that toasts and calls onError, and list pages that
 * separate a short page, an empty end and an empty list.
 */
package com.cyrotor.chengduteam.base.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.http.dao.ListNetMode;
import com.cyrotor.chengduteam.base.http.iml.HttpResultImp;
import com.cyrotor.chengduteam.base.http.iml.ListDataPreser;
import com.cyrotor.chengduteam.base.mode.ConfigMode;
import com.cyrotor.chengduteam.homepage.bean.HomePageProduct;
import com.cyrotor.chengduteam.homepage.child.evaluate.bean.EvaluateBean;
import com.cyrotor.chengduteam.homepage.child.evaluate.model.EvaluateListMode;
import com.cyrotor.chengduteam.homepage.model.HomePageListMode;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.cyrotor.chengduteam.utils.JsonUtils;
import com.cyrotor.chengduteam.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class NetworkBaseTest {

    /** Records what a NormlNetMode hands back. */
    static class Result implements HttpResultImp<String> {
        /**
         * Stays null until onSuccess runs, so the tests poll for a non-null value as the sign that
         * a reply came.
         */
        String success;
        boolean error;

        @Override
        public void onSuccess(int errorId, String returnValue) {
            success = returnValue;
        }

        @Override
        public void onUpdateEmpty(String result) {
        }

        @Override
        public void onError() {
            error = true;
        }
    }

    /** Records what a ListNetMode reports. */
    static class ListResult<T> implements ListDataPreser<T> {
        /**
         * Keeps every callback in order, so comparing its toString, e.g. "[success]", proves that
         * exactly one callback of that kind ran.
         */
        final List<String> events = new ArrayList<>();
        List<T> rows;

        @Override
        public void onListDataSuccess(List<T> t) {
            rows = t;
            events.add("success");
        }

        @Override
        public void onListDataAllEmpty() {
            events.add("allEmpty");
        }

        @Override
        public void onListDataLoadEmpty() {
            events.add("loadEmpty");
        }

        @Override
        public void onListDataError() {
            events.add("error");
        }
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * The key and the receiver must be set before loadData, which only starts the request; the
     * returned recorder fills in later.
     */
    private Result loadConfig(boolean authHeader, String key) {
        Result result = new Result();
        ConfigMode mode = new ConfigMode(authHeader);
        mode.setValue(key);
        mode.setResultImp(result);
        mode.loadData();
        return result;
    }

    @Test
    public void configModeFetchesTheValueOfAKey() {
        Result result = loadConfig(false, "cacheKeepTime");
        TestBackend.waitFor(() -> result.success != null);
        // The reply's "data" object holds "value", so two getSingleData calls reach the string,
        // here "5000" for cacheKeepTime.
        String data = JsonUtils.getSingleData(result.success, "data");
        assertEquals("5000", JsonUtils.getSingleData(data, "value"));
    }

    @Test
    public void anExpiredSessionBroadcastsLogoutAndCallsNoCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> logouts = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                logouts.add(intent);
            }
        }, new IntentFilter(context.getString(R.string.logout_info)), Context.RECEIVER_NOT_EXPORTED);
        // A token the backend never handed out, so the authorised request comes back as an ended
        // session.
        PrefUtils.putString("AUTHO", "a-token-the-server-never-issued");

        Result result = loadConfig(true, "useCache");
        TestBackend.waitFor(() -> !logouts.isEmpty());
        // After the broadcast, the pause and a further waitFor give any callback that follows the
        // logout time to arrive before the asserts, so a late onSuccess or onError would still
        // fail the test.
        Thread.sleep(100);
        TestBackend.waitFor(() -> true);

        assertNull(result.success);
        // The logout path calls neither callback, not even onError.
        assertEquals(false, result.error);
    }

    @Test
    public void anotherErrorCodeToastsItsMessageAndCallsOnError() {
        Result result = loadConfig(false, "noSuchKey");
        TestBackend.waitFor(() -> result.error);
        assertNull(result.success);
        // The backend's message for an unknown key reaches the user as the latest toast, alongside
        // onError.
        assertEquals("配置不存在：noSuchKey", ShadowToast.getTextOfLatestToast());
    }

    private <T> ListResult<T> loadPage(ListNetMode<T> mode, int page) {
        ListResult<T> result = new ListResult<>();
        mode.setPresenter(result);
        mode.setPage(page);
        mode.loadData();
        // Waits for any callback, not only success, because empty and error loads report through
        // other methods.
        TestBackend.waitFor(() -> !result.events.isEmpty());
        return result;
    }

    @Test
    public void listNetModePagesAndTellsAnEmptyListFromTheEndOfOne() {
        ListResult<HomePageProduct> first = loadPage(new HomePageListMode(false), 1);
        // Page 1 is full at 10 rows and page 2 holds the remaining 2, so the list has 12 products
        // in all.
        assertEquals(10, first.rows.size());
        assertEquals("1", first.rows.get(0).getId());
        ListResult<HomePageProduct> second = loadPage(new HomePageListMode(false), 2);
        assertEquals(2, second.rows.size());
        // Past the end: the total with no rows, which the app's lists take as "no more".
        ListResult<HomePageProduct> end = loadPage(new HomePageListMode(false), 3);
        assertEquals("[success]", end.events.toString());
        assertEquals(0, end.rows.size());

        EvaluateListMode noCommentsLater = new EvaluateListMode(false);
        noCommentsLater.setId("2");
        // Product "2" has no comments: page 2 reports loadEmpty (nothing more to add), while the
        // same empty reply for page 1 reports allEmpty, so the page number alone decides which.
        assertEquals("[loadEmpty]", loadPage(noCommentsLater, 2).events.toString());

        EvaluateListMode noComments = new EvaluateListMode(false);
        noComments.setId("2");
        assertEquals("[allEmpty]", loadPage(noComments, 1).events.toString());
    }
}
