/*
 * Cancels a waiting-for-check-in order through the app's screens, driven by AppDriver against the
 * TestBackend server, and checks both what the screens show and the order the server keeps. Each
 * test snapshots the server's orders first and restores them in its finally block, so a cancelled
 * or added order never reaches the next test, even when an assertion fails. tapCancel takes every
 * test from login through my orders and the order's detail screen to its cancel button.
 */
package com.cyrotor.chengduteam.order.ordercancel;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Cancelling an order waiting for check-in from its detail screen: the reasons from the config,
 * the fee tip when cancelling costs a fee, and the order cancelled afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderCancelTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Logs the phone in (afterLogin then sets up its data), opens its order at 青城山·云栖山居 from
     * my orders and taps the order's cancel button.
     */
    private void tapCancel(String phone, Runnable afterLogin) {
        MyScreens.loggedInMyOrders(driver, phone, afterLogin);
        driver.clickInRow("青城山·云栖山居", R.id.rlOrderItem);
        // Without settling, the detail screen the tap started is not yet on the driver's stack,
        // and orderCancel would be looked up on the list screen.
        driver.settle();
        driver.click(R.id.orderCancel);
        driver.settle();
    }

    private void back() {
        // Finishing the top screen and settling lets the driver destroy it and resume the one
        // below, without going through onBackPressed.
        driver.top().finish();
        driver.settle();
    }

    @Test
    public void aCancelledOrderShowsUnderCancelledWithItsRefund() {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            tapCancel("13800000001", () -> { });
            assertEquals(OrderCalcelActivity.class, driver.top().getClass());
            List<String> texts = driver.texts();
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("行程有变", "订错房型", "找到更合适的住处", "价格不合适", "其他原因")));
            driver.clickInRow("订错房型", R.id.tvTitle);
            driver.type(R.id.etOtherReason, "改期");
            driver.click(R.id.ctvOrderCalcel);
            driver.settle();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.order_cancel_success), ShadowToast.getTextOfLatestToast());
            assertEquals(WaitCheckingActivity.class, driver.top().getClass());
            JsonObject order = TestData.order(TestBackend.server(), "2026121500101");
            // The stored reason puts the typed text before the chosen reason, joined by a comma:
            // 改期 and 订错房型 give 改期,订错房型.
            assertEquals("改期,订错房型", order.get("cancelReason").getAsString());
            back();
            driver.click(R.id.tvHasCancel);
            driver.settle();
            // shownTexts skips the pager pages that are not on screen, so these texts come from
            // the cancelled tab alone.
            List<String> cancelled = driver.shownTexts();
            assertTrue(cancelled.toString(), cancelled.containsAll(Arrays.asList("青城山·云栖山居", "退款中")));
            driver.clickInRow("青城山·云栖山居", R.id.rlOrderItem);
            driver.settle();
            List<String> detail = driver.texts();
            // ¥1576.00 is also the sum this order's waiting detail shows, so the whole amount is
            // listed as to be refunded.
            assertTrue(detail.toString(), detail.containsAll(Arrays.asList("需退总额", "¥1576.00")));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void cancellingCloseToCheckInShowsTheFeeTipFirst() {
        String phone = "13800000103";
        Object saved = TestData.saveOrders(TestBackend.server());
        // A one-element array, since the afterLogin lambda cannot assign a local variable; it
        // carries the added order's id out to the assertions.
        String[] id = new String[1];
        try {
            // The added order has the waiting status 1 and checks in tomorrow, close enough that
            // cancelling costs a fee.
            tapCancel(phone, () -> id[0] = TestData.addOrder(TestBackend.server(), phone, "1", LocalDate.now().plusDays(1)));
            assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("提示", "暂不取消", "继续取消")));
            // Backing out of the tip leaves the detail screen on top, so the cancel button is
            // tapped again to reach the reasons.
            driver.click(R.id.cancle_order);
            driver.settle();
            assertEquals(WaitCheckingActivity.class, driver.top().getClass());
            driver.click(R.id.orderCancel);
            driver.settle();
            driver.click(R.id.confirmeCancelOrder);
            driver.settle();
            driver.clickInRow("行程有变", R.id.tvTitle);
            // A chosen reason with nothing typed is enough to submit.
            driver.click(R.id.ctvOrderCalcel);
            driver.settle();
            // The first night stays paid: 688 of 888 (with the deposit) is kept, 200 comes back.
            JsonObject order = TestData.order(TestBackend.server(), id[0]);
            assertEquals("3", order.get("stauts").getAsString());
            assertEquals("200.00", order.getAsJsonObject("orderPayVo").get("refundMoney").getAsString());
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void noReasonNoCancel() {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            tapCancel("13800000001", () -> { });
            // Submits with no reason chosen and nothing typed.
            driver.click(R.id.ctvOrderCalcel);
            driver.settle();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choise_select_ordercancel_reason), ShadowToast.getTextOfLatestToast());
            assertEquals(OrderCalcelActivity.class, driver.top().getClass());
            // The stauts is still 1, as before the attempt: without a reason the order stays
            // uncancelled.
            assertEquals("1", TestData.order(TestBackend.server(), "2026121500101").get("stauts").getAsString());
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }
}
