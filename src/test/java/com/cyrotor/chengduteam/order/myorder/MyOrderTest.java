/*
 * Checks my orders across its status tabs, with the seed customer's orders and with extra orders
 * added for other phones. Helpers find the one visible XRecyclerView of the tab shown, count its
 * order rows apart from date rows, and swipe it until a second page arrives. Tests that add or
 * delete orders save the backend's orders first and restore them in finally. Other tests follow a
 * row or its bottom buttons to the detail, map, room-control, product, evaluation and pay screens,
 * and check the payment countdowns.
 */
package com.cyrotor.chengduteam.order.myorder;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.checking.CheckingActivity;
import com.cyrotor.chengduteam.order.hascancel.HasCancelActivity;
import com.cyrotor.chengduteam.order.hasfinish.EvaluateOrderActivity;
import com.cyrotor.chengduteam.order.hasfinish.HhxLoveZF1314;
import com.cyrotor.chengduteam.order.myevaluate.MyEvaluateActivity;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity;
import com.cyrotor.chengduteam.order.waitpay.WaitPayActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * My orders, from the person centre's orders row, with the seed customer's orders: waiting for
 * check-in, checked in, cancelled (unpaid, and refunded), finished (not reviewed, and reviewed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Settles after the click so the new tab's list has loaded before its texts are read.
     */
    private void tab(int id) {
        driver.click(id);
        driver.settle();
    }

    /**
     * Finishes the top activity as a back step would, then settles so the screen beneath is on top
     * again.
     */
    private void back() {
        driver.top().finish();
        driver.settle();
    }

    @Test
    public void eachTabListsItsStatusOrdersUnderTheirDays() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        List<String> all = driver.shownTexts();
        assertTrue(all.toString(), all.containsAll(Arrays.asList(
                "2026-12-15", "待入住", "青城山·云栖山居", "山景大床房", "12.24 至 12.26 2晚/1间", "1576.00", "到这去", "智能房控")));
        // Day headings come newest first, so each later day in the list has a larger index than
        // the one shown above it.
        assertTrue(all.indexOf("2026-12-15") < all.indexOf("2026-12-10"));
        assertTrue(all.indexOf("2026-12-10") < all.indexOf("2026-11-02"));
        assertTrue(all.containsAll(Arrays.asList("宽窄巷子·锦里客栈", "街子古镇·竹林小院", "都江堰·岷江别院",
                "西岭雪山·雪岭木屋", "黄龙溪·古镇水岸民宿", "去评价", "查看评价")));

        tab(R.id.tvHasCancel);
        List<String> cancelled = driver.shownTexts();
        assertTrue(cancelled.toString(), cancelled.containsAll(Arrays.asList(
                "街子古镇·竹林小院", "无退款", "西岭雪山·雪岭木屋", "已退款", "删除", "重新预订")));
        // Cancelled orders only: an order waiting for check-in must not appear here.
        assertFalse(cancelled.contains("青城山·云栖山居"));

        tab(R.id.wait_checkIn);
        List<String> waiting = driver.shownTexts();
        assertTrue(waiting.contains("青城山·云栖山居"));
        // The waiting tab leaves out the checked-in order.
        assertFalse(waiting.contains("宽窄巷子·锦里客栈"));

        tab(R.id.tvOrderWaitPay);
        assertFalse(driver.shownTexts().contains("青城山·云栖山居"));
    }

    @Test
    public void recreatedMyOrdersShowsEachOrderOnce() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        List<String> before = driver.shownTexts();
        // Rebuilding the activity must not load the list a second time; the texts are compared
        // whole, order included, so a duplicate row fails.
        driver.recreate();
        assertEquals(before, driver.shownTexts());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        String phone = "13800000104";
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            // Twelve orders of status 1, all ten days ahead, are added through the callback that
            // loggedInMyOrders takes.
            MyScreens.loggedInMyOrders(driver, phone, () -> {
                for (int i = 0; i < 12; i++) {
                    TestData.addOrder(TestBackend.server(), phone, "1", LocalDate.now().plusDays(10));
                }
            });
            RecyclerView list = shownList();
            // A page holds ten orders: twelve give 10 on the first page and 2 more after the next
            // load.
            assertEquals(10, rows(list));
            scrollForMore(list);
            assertEquals(12, rows(list));
            // All twelve are of one day: the second page goes on under the first page's date row.
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            // View type 0 is a date row, so exactly one means the second page's rows joined the
            // existing day instead of repeating its date heading.
            assertEquals(1, IntStream.range(0, adapter.getItemCount()).filter(i -> adapter.getItemViewType(i) == 0).count());
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void backFromAnOrderAfterTheSecondPageKeepsEveryOrder() {
        // Thirteen orders: a page of ten, then three more. Opening an order and coming back
        // reloads the list to its first page, and paging again must still reach all thirteen.
        String phone = "13800000105";
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            MyScreens.loggedInMyOrders(driver, phone, () -> {
                for (int i = 0; i < 13; i++) {
                    TestData.addOrder(TestBackend.server(), phone, "1", LocalDate.now().plusDays(10));
                }
            });
            scrollForMore(shownList());
            driver.clickInRow("青城山·云栖山居", R.id.rlOrderItem);
            driver.settle();
            back();
            RecyclerView list = shownList();
            assertEquals(10, rows(list));
            scrollForMore(list);
            assertEquals(13, rows(list));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    /**
     * Drags the list of a first page (10 orders) up to its end until the next page has come.
     */
    private void scrollForMore(RecyclerView list) {
        // Stops once the count moves off ten, or after five swipes of 3000 pixels upward, so a
        // list that never loads more ends the loop and the count check that follows fails.
        for (int i = 0; i < 5 && rows(list) == 10; i++) {
            driver.swipe(list, 0, -3000);
            driver.settle();
        }
    }

    /**
     * The order list of the tab shown.
     */
    private RecyclerView shownList() {
        driver.shownTexts();
        List<View> found = new ArrayList<>();
        collectLists(driver.top().getWindow().getDecorView(), found);
        // Exactly one list must be visible; lists of the tabs not shown are dropped by
        // collectLists.
        assertEquals(1, found.size());
        return (RecyclerView) found.get(0);
    }

    private static void collectLists(View view, List<View> found) {
        // A view with no visible area is skipped together with all its children, which is how the
        // hidden tabs' lists drop out.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A list found is not searched further, so nothing nested inside it is collected.
        if (view instanceof XRecyclerView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * The orders the list holds (date rows left out).
     */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 1 marks an order row; date rows have type 0 and are not counted.
            if (adapter.getItemViewType(i) == 1) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void aRowOpensTheDetailScreenOfItsStatus() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        String[] rows = {"青城山·云栖山居", "宽窄巷子·锦里客栈", "西岭雪山·雪岭木屋", "黄龙溪·古镇水岸民宿"};
        // Each row's status picks its detail screen: waiting for check-in, checked in, cancelled,
        // and HhxLoveZF1314 for the finished one.
        Class<?>[] screens = {WaitCheckingActivity.class, CheckingActivity.class, HasCancelActivity.class, HhxLoveZF1314.class};
        for (int i = 0; i < rows.length; i++) {
            driver.clickInRow(rows[i], R.id.rlOrderItem);
            driver.settle();
            assertEquals(screens[i], driver.top().getClass());
            // Back to the list each time, so the next row is clicked on my orders and not on a
            // detail screen.
            back();
        }
    }

    @Test
    public void goThereOffersTheMapsForTheProductsPlace() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        tab(R.id.wait_checkIn);
        driver.clickInRow("青城山·云栖山居", R.id.tvBottomLeft);
        driver.settle();
        // The go-there button opens a dialog of map choices rather than a new screen.
        assertNotNull(driver.dialog());
        assertTrue(driver.shownTexts().toString(), driver.shownTexts().contains("高德地图"));
    }

    @Test
    public void roomControlOpensTheRoomControlPage() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        tab(R.id.cheecking);
        driver.clickInRow("宽窄巷子·锦里客栈", R.id.tvBottomReight);
        driver.settle();
        assertEquals(WebViewActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("智能房控"));
        // The page's url ends with ?orderId= and this checked-in order's id.
        assertTrue(driver.top().getIntent().getStringExtra("url").endsWith("?orderId=2026121000102"));
    }

    @Test
    public void deleteTakesTheOrderOffTheList() {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            MyScreens.loggedInMyOrders(driver, "13800000001");
            tab(R.id.tvHasFinish);
            // On the finished tab the left button deletes: that order leaves the list while the
            // other finished order stays.
            driver.clickInRow("都江堰·岷江别院", R.id.tvBottomLeft);
            driver.settle();
            List<String> texts = driver.shownTexts();
            assertFalse(texts.toString(), texts.contains("都江堰·岷江别院"));
            assertTrue(texts.contains("黄龙溪·古镇水岸民宿"));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void bookAgainOpensTheProduct() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        tab(R.id.tvHasCancel);
        // On a cancelled order the right button books again and opens the product's detail.
        driver.clickInRow("西岭雪山·雪岭木屋", R.id.tvBottomReight);
        driver.settle();
        assertEquals(ProductDetailActivity.class, driver.top().getClass());
    }

    @Test
    public void aFinishedOrderOffersItsReviewOrToReview() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        tab(R.id.tvHasFinish);
        // The right button shows the evaluation of an evaluated order, and opens the evaluation
        // form for one not yet evaluated.
        driver.clickInRow("黄龙溪·古镇水岸民宿", R.id.tvBottomReight);
        driver.settle();
        assertEquals(MyEvaluateActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("古镇夜景很美，房间推窗就是河。"));
        back();
        driver.clickInRow("都江堰·岷江别院", R.id.tvBottomReight);
        driver.settle();
        // The finished order's screen opens, and over it the review form.
        assertEquals(EvaluateOrderActivity.class, driver.top().getClass());
        // Leaving the form uncovers the finished order's screen, which shows it was opened beneath
        // the form.
        back();
        assertEquals(HhxLoveZF1314.class, driver.top().getClass());
    }

    @Test
    public void anOrderWaitingForPaymentCountsDownAndOffersToPay() {
        String phone = "13800000101";
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            // One unpaid order (status 0) three days ahead gives the waiting-for-payment tab a
            // row.
            MyScreens.loggedInMyOrders(driver, phone, () -> TestData.addOrder(TestBackend.server(), phone, "0", LocalDate.now().plusDays(3)));
            tab(R.id.tvOrderWaitPay);
            List<String> texts = driver.shownTexts();
            assertTrue(texts.toString(), texts.contains("待支付"));
            // The pattern accepts minute 15 or 14, so the countdown may have passed a minute
            // boundary since the order was made.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("剩余时间  00:1[45]:\\d\\d")));
            // The right button goes to paying; a tap on the row itself opens the
            // waiting-for-payment detail.
            driver.clickInRow("青城山·云栖山居", R.id.tvBottomReight);
            driver.settle();
            assertEquals(PayOrderActivity.class, driver.top().getClass());
            back();
            driver.clickInRow("青城山·云栖山居", R.id.rlOrderItem);
            driver.settle();
            assertEquals(WaitPayActivity.class, driver.top().getClass());
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void eachOrderWaitingForPaymentCountsDownItsOwnTime() {
        String phone = "13800000106";
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            MyScreens.loggedInMyOrders(driver, phone, () -> {
                TestData.addOrder(TestBackend.server(), phone, "0", LocalDate.now().plusDays(3));
                String soon = TestData.addOrder(TestBackend.server(), phone, "0", LocalDate.now().plusDays(4));
                // setPayWithin with 5 gives the second order a shorter window, so its row counts
                // down from about five minutes while the first keeps about fifteen.
                TestData.setPayWithin(TestBackend.server(), soon, 5);
            });
            tab(R.id.tvOrderWaitPay);
            List<String> texts = driver.shownTexts();
            // Both patterns must match, so the two rows cannot be showing one shared countdown.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("剩余时间  00:1[45]:\\d\\d")));
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("剩余时间  00:0[45]:\\d\\d")));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }
}
