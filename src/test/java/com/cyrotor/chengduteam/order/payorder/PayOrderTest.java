/*
 * Books a room through Booking up to the new order's pay screen, then compares that screen with
 * the order the TestBackend server created. It covers the order's fields, the fee breakdown
 * screen, the pay countdown and its expiry dialog, and the round trip of a WeChat prepay and
 * WeChat's answer. Each test books with its own phone, so order(phone) finds exactly that booking.
 * The After method closes every open screen, then calls booking.removeOrders.
 */
package com.cyrotor.chengduteam.order.payorder;

import android.os.Looper;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.ordertime.OrderTimeActivity;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.order.Booking;
import com.cyrotor.chengduteam.order.hasfinish.PayFinishActivity;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.cyrotor.chengduteam.testing.WeChat;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay screen of a new order, reached by booking room A101 from the hotel detail. WeChat is
 * not installed: only the test hands the app WeChat's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    private final AppDriver driver = new AppDriver();
    /**
     * Booking shares this driver, so its steps and the test's own act on the same screen stack.
     */
    private final Booking booking = new Booking(driver);

    @After
    public void closeAndFreeTheRoom() {
        driver.close();
        booking.removeOrders();
    }

    private JsonObject order(String phone) {
        List<JsonObject> orders = TestData.orders(TestBackend.server(), phone);
        // More or fewer than one order for the phone fails here rather than reading some other
        // order.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    private static String monthDay(String time) {
        // Keeps the date part of the server's time and shows it as the screen does: a time
        // starting 2026-12-24 gives 12-24.
        return LocalDate.parse(time.substring(0, 10)).format(DateTimeFormatter.ofPattern("MM-dd"));
    }

    @Test
    public void thePayScreenShowsTheOrderCountsDownAndHandsAWeChatPrepayToTheSdkButNothingPays() {
        String phone = "13900000921";
        booking.toPayScreen(phone);
        JsonObject order = order(phone);
        String id = order.get("id").getAsString();
        // The order number arrives after the screen opens, so the test polls until it matches the
        // server's id.
        TestBackend.waitFor(() -> driver.text(R.id.tvOrderNumber).equals("订单号：" + id));
        assertEquals("青城山·云栖山居", driver.text(R.id.tvTitle));
        assertEquals("入住酒店：云栖山居", driver.text(R.id.tvHotelName));
        assertEquals(monthDay(order.get("checkInTime").getAsString()), driver.text(R.id.tvCheckInTime));
        assertEquals(monthDay(order.get("departureTime").getAsString()), driver.text(R.id.tvCheckOutTime));
        assertEquals("1晚", driver.text(R.id.tvTotalEvening));
        assertEquals("1间", driver.text(R.id.tvTotalRoomNumber));
        assertEquals("姓名：张三", driver.text(R.id.tvReservationName));
        assertEquals("电话：" + phone, driver.text(R.id.tvReservationPhone));
        assertEquals(booking.hotelMoney, driver.text(R.id.tvMoney));
        String countdown = driver.text(R.id.ctvPayTime);
        // The pattern accepts 29:00 to 30:00, so the thirty-minute count may already have ticked
        // while the screen loaded.
        assertTrue(countdown, countdown.matches("支付：00:(29:[0-5]\\d|30:00)"));

        // The breakdown: the night's price and the deposit.
        String night = TestData.charges(TestBackend.server(), id).get(0).get("amountReceivable").getAsString();
        driver.click(R.id.llMoneyGroup);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof OrderTimeActivity);
        // One room for one night, so the night's price appears twice: as the unit price and as the
        // subtotal.
        assertEquals(Arrays.asList("返回", "费用明细", "A101", "¥", night, "×", "1", "晚", "小计 ¥", night, "押金：¥200.00"), driver.texts());
        // Unlike finishing the screen, this goes through the activity's own back handling.
        driver.top().onBackPressed();
        driver.settle();

        driver.click(R.id.ctvPayTime);
        // Tapping pay makes the app ask the server for a prepay; the test waits until the order
        // holds its prepayId, and no dialog is left showing afterwards.
        TestBackend.waitFor(() -> order(phone).has("prepayId"));
        driver.settle();
        assertNull(driver.dialog());
        // WeChat, were it here, would answer a cancelled payment so.
        WeChat.answerCancelled(order(phone).get("prepayId").getAsString());
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof PayOrderActivity);
        // After the cancelled answer the pay screen stays on top and the order's stauts is still
        // 0.
        assertEquals("0", order(phone).get("stauts").getAsString());
    }

    @Test
    public void theBreakdownListsTwoRoomsInTheOrderBooked() {
        String phone = "13900000924";
        booking.openOrderForm(phone, "A101_101101,B201_101201");
        booking.submit("张三", phone);
        TestBackend.waitFor(() -> driver.text(R.id.tvOrderNumber).startsWith("订单号："));
        driver.click(R.id.llMoneyGroup);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof OrderTimeActivity);
        // A night each: the rows of A101, then of B201.
        List<String> texts = driver.texts();
        // Each room's row spans eight texts (name, ¥, price, ×, 1, 晚, 小计 ¥, price), so after A101
        // at index 2 the next room's name is at 2 + 8 = 10.
        assertEquals(texts.toString(), Arrays.asList("A101", "B201"), Arrays.asList(texts.get(2), texts.get(10)));
    }

    @Test
    public void whenThePayTimeRunsOutItsDialogClosesTheOrderScreens() {
        booking.toPayScreen("13900000922");
        TestBackend.waitFor(() -> driver.text(R.id.ctvPayTime).startsWith("支付："));
        // Advances the main looper's clock by the full thirty minutes, so the countdown runs out
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        driver.settle();
        assertTrue(driver.texts().contains("订单支付时间已过，请重新预订"));
        // The pay screen and the hotel and product details it was booked from close.
        driver.click(R.id.cancle_order);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity);
    }

    @Test
    public void weChatsPaidAnswerOpensTheFinishScreenWhichTellsTheStandInAndOpensTheOrder() {
        String phone = "13900000923";
        booking.toPayScreen(phone);
        TestBackend.waitFor(() -> driver.text(R.id.tvOrderNumber).startsWith("订单号："));
        driver.click(R.id.ctvPayTime);
        TestBackend.waitFor(() -> order(phone).has("prepayId"));
        driver.settle();

        WeChat.answerPaid(order(phone).get("prepayId").getAsString());
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof PayFinishActivity);
        // The order's stauts may turn 1 only some time after the finish screen opens, hence the
        // polling.
        TestBackend.waitFor(() -> "1".equals(order(phone).get("stauts").getAsString()));
        JsonObject order = order(phone);
        TestBackend.waitFor(() -> driver.text(R.id.tvPayMoney).equals("¥" + booking.hotelMoney));
        assertEquals("APP预定", driver.text(R.id.tvPayWay));
        // WeChat in the app, the fees screen's code "3".
        assertEquals("3", TestData.payments(TestBackend.server(), order.get("id").getAsString()).get(0).get("paymentMethod").getAsString());

        driver.click(R.id.ctvSeeOrder);
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof WaitCheckingActivity);
        // The see-order button opens the waiting-for-check-in screen with the order id as its
        // orderCode extra.
        assertEquals(order.get("id").getAsString(), driver.top().getIntent().getStringExtra("orderCode"));
        assertTrue(driver.texts().containsAll(Arrays.asList("待入住", order.get("id").getAsString(), "¥" + booking.hotelMoney)));
    }
}
