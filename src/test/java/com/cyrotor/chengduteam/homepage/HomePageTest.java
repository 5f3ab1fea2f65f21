/*
 * Exercises the main screen's home tab through AppDriver against TestBackend. The product list is
 * checked by paging with swipes until the footer reads "没有更多了", by a pull-down refresh back to
 * page 1, and by opening a product's detail. The room-control icon is checked for a logged-in
 * customer with an order whose status the tests set. Orders added through TestData are removed in
 * finally so the backend is left as it was.
 */
package com.cyrotor.chengduteam.homepage;

import android.view.View;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's home tab: the product list and the room-control icon.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    private final AppDriver driver = new AppDriver();

    /**
     * launchToMain leaves the update dialog open, and tapping tvNotUpdate closes it so the tab can
     * be used.
     */
    private void toHomeTab() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
    }

    /** The products the list shows (the adapter's rows, without the list's header and footer). */
    private int rows() {
        XRecyclerView list = driver.top().findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void theListPagesRefreshesAndOpensAProductsDetail() {
        toHomeTab();
        assertEquals(10, rows());
        assertTrue(driver.texts().contains("青城山·云栖山居"));

        // A long upward fling reaches the end and loads page 2, so 10 rows grow to 12.
        driver.swipe(R.id.recyclerView, 0, -3000);
        TestBackend.waitFor(() -> rows() == 12);
        assertFalse(driver.texts().contains("没有更多了"));
        // The next fling finds no further rows, and the footer then shows the end text.
        driver.swipe(R.id.recyclerView, 0, -3000);
        TestBackend.waitFor(() -> driver.texts().contains("没有更多了"));
        assertEquals(12, rows());

        ((XRecyclerView) driver.top().findViewById(R.id.recyclerView)).scrollToPosition(0);
        driver.settle();
        driver.swipe(R.id.refresh, 0, 1500);
        // A refresh reloads only page 1: 12 rows drop to 10 and the end text disappears.
        TestBackend.waitFor(() -> rows() == 10);
        assertFalse(driver.texts().contains("没有更多了"));
        driver.settle();

        // The first matching view is the top row, whose product id is "1".
        driver.click(R.id.homePageItem);
        driver.settle();
        assertTrue(driver.top() instanceof ProductDetailActivity);
        assertEquals("1", driver.top().getIntent().getStringExtra("id"));
        assertTrue(driver.texts().contains("推窗见山，枕着松涛入眠"));
    }

    @Test
    public void aCheckedInCustomerGetsTheRoomControlIcon() {
        String phone = "13900070001";
        toHomeTab();
        driver.login(phone);
        assertEquals(View.GONE, driver.top().findViewById(R.id.ivWebView).getVisibility());

        // An order dated today with status "2", the state this test treats as checked in.
        String order = TestData.addOrder(TestBackend.server(), phone, "2", java.time.LocalDate.now());
        try {
            // The system recreates the main screen (e.g. night mode switched): the restored tab
            // checks before it has loaded its list.
            driver.recreate();
            assertTrue(driver.top() instanceof MainActivity);
            // The order check runs asynchronously after the recreate, so the icon is polled for.
            TestBackend.waitFor(() -> driver.top().findViewById(R.id.ivWebView).getVisibility() == View.VISIBLE);
            // The recreated screen shows the update dialog again, and it has to be closed before
            // the icon can be tapped.
            driver.click(R.id.tvNotUpdate);
            driver.click(R.id.ivWebView);
            driver.settle();
            assertTrue(driver.top() instanceof WebViewActivity);
            assertTrue(driver.texts().contains("智能房控"));
        } finally {
            TestData.removeOrder(TestBackend.server(), order);
        }
    }

    @Test
    public void anOrderNotYetCheckedInGivesNoIcon() {
        String phone = "13900070002";
        toHomeTab();
        driver.login(phone);
        String order = TestData.addOrder(TestBackend.server(), phone, "1", java.time.LocalDate.now());
        try {
            // Relaunching makes the home tab check orders again with the status "1" order in
            // place.
            driver.launchToMain();
            assertEquals(View.GONE, driver.top().findViewById(R.id.ivWebView).getVisibility());
        } finally {
            TestData.removeOrder(TestBackend.server(), order);
        }
    }
}
