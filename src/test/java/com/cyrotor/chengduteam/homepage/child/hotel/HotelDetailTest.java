/*
 * Tests the hotel detail screen end to end under Robolectric. Each test opens the hotel with
 * Booking.openHotel and plays the room-picker page's answers through Booking.page. It then checks
 * on-screen texts, which views are shown, the JavaScript URL the app last loaded into the web
 * view, and the extras handed to the screens it starts. The helpers look views up in driver.top(),
 * the activity in front, which changes as soon as a click opens another screen. Stay dates are
 * worked out from the clock when the test runs, so expected strings follow the current day. Each
 * test that logs in uses its own phone number.
 */
package com.cyrotor.chengduteam.homepage.child.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.image.ShowPhotoActivity;
import com.cyrotor.chengduteam.homepage.child.ordertime.OrderTimeActivity;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.TimeSelectActivity;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.adapter.TimeSelectAdapter;
import com.cyrotor.chengduteam.homepage.child.threemonthselect.bean.TimeSelectBean;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.order.Booking;
import com.cyrotor.chengduteam.order.createorder.CreateOrderActivity;
import com.cyrotor.chengduteam.order.createorder.bean.CreateOrderIntentBean;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.TestData;
import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotel detail, from the main screen's first product (青城山·云栖山居, hotel 101 of the
 * stand-in) and its book button. The room picker is a web page that can't be had here: what it
 * sends to the app (linkAndroid.sendMessage) is made by Booking.page(..), as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {

    /**
     * JUnit builds a fresh instance per test, so each test gets its own driver and app run.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void closeTheApp() {
        // Runs after every test, failed ones included, so no app run leaks into the next test.
        driver.close();
    }

    /**
     * Robolectric's shadow of this view records the last URL loaded into it, which is how the
     * tests see each JavaScript call the app makes to the page.
     */
    private WebView webView() {
        return driver.top().findViewById(R.id.webView);
    }

    private boolean shown(int id) {
        // isShown is true only when the view and every ancestor are visible, so a slot hidden
        // through its parent counts as not shown.
        return driver.top().findViewById(id).isShown();
    }

    private void waitForText(int id, String expected) {
        try {
            // Polls the text until it matches; the room data reaches the screen some time after
            // the request.
            TestBackend.waitFor(() -> expected.equals(driver.text(id)));
        } catch (AssertionError e) {
            // If the wait gives up, this assertion fails with the expected and actual text side by
            // side instead of a bare timeout.
            assertEquals(expected, driver.text(id));
        }
    }

    private static String monthDay(LocalDate date) {
        // Month and day are zero-padded to two digits, so the third month prints as 03, matching
        // the stay row's format.
        return String.format("%02d月%02d日", date.getMonthValue(), date.getDayOfMonth());
    }

    /**
     * Picks the stay on the three-month calendar, opened from the stay row, and confirms it.
     */
    private void pickStay(LocalDate in, LocalDate out) {
        driver.click(R.id.llSelectTime);
        // Settling lets the calendar activity start, so top() returns it and not the hotel screen.
        driver.settle();
        assertTrue(driver.top() instanceof TimeSelectActivity);
        // Check-in is tapped before check-out, and callers always pass an earlier in than out.
        tapDay(in);
        tapDay(out);
        driver.click(R.id.ctvConfirme);
        driver.settle();
        // Confirming must close the calendar and bring the hotel screen back on top.
        assertTrue(driver.top() instanceof HotelDetail);
    }

    private void tapDay(LocalDate day) {
        RecyclerView days = driver.top().findViewById(R.id.recyclerView);
        // Each cell's date is an ISO string (yyyy-MM-dd), the same form LocalDate.toString gives,
        // so the two compare directly.
        List<TimeSelectBean> data = ((TimeSelectAdapter) days.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (day.toString().equals(data.get(i).getDate())) {
                position = i;
            }
        }
        // A RecyclerView binds only rows near the visible area, so it scrolls to the cell first;
        // otherwise findViewHolderForAdapterPosition would find no holder for a far-off day.
        days.scrollToPosition(position);
        // The pause lets the list lay out the rows it scrolled to before the holder is looked up.
        driver.run(100);
        days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llTimeGroup).performClick();
        // A second pause lets the tap be handled before the next tap or the confirm.
        driver.run(100);
    }

    @Test
    public void theBookButtonOpensTheHotelWithItsBannersNameServicesAndTonightsStay() {
        Booking.openHotel(driver);
        assertEquals("云栖山居", driver.text(R.id.tvHotelName));
        assertEquals("外景", driver.text(R.id.tvBainnerTitle));
        // Before 06:00 the night that is still going on is the default.
        LocalDate in = LocalTime.now().isBefore(LocalTime.of(6, 0)) ? LocalDate.now().minusDays(1) : LocalDate.now();
        // One night by default, written as check-in date, a dash, then the next day's date.
        assertEquals(monthDay(in) + "-" + monthDay(in.plusDays(1)), driver.text(R.id.tvSelectTime));
        assertEquals("共1晚", driver.text(R.id.tvSelectTotalTime));
        // The room types are separated by the ideographic space U+3000 and arrive only after the
        // server answers, hence the wait.
        waitForText(R.id.tvRoomType, "A 大床房\u3000B 双床房\u3000C 家庭套房");
        // Hotel id, check-in, check-out and a trailing 1, joined by underscores, in the ISO date
        // form.
        assertEquals("101_" + in + "_" + in.plusDays(1) + "_1", Booking.bridge(driver, "sendMethodParmer"));

        // The page answers with the room it offers first; the hotel's services show below it.
        Booking.page(driver, "A101_101101");
        // The services show only after the page's answer is handled, so the test waits for all
        // four.
        TestBackend.waitFor(() -> driver.texts().containsAll(Arrays.asList("免费WiFi", "免费停车", "含早餐", "行李寄存")));

        BGABanner banner = driver.top().findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter holds one page per banner
        // image.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof ShowPhotoActivity);
        String files = TestBackend.server().url() + "files/";
        // The viewer receives the full list of banner URLs, each built from the test server's base
        // URL plus "files/" and the file name.
        assertEquals(Arrays.asList(files + "banner1.png", files + "banner2.png"),
                driver.top().getIntent().getSerializableExtra("data"));
    }

    @Test
    public void theCalendarSetsTheStayAndThePageAndPricesAreAskedForItAgain() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        // Monday to Thursday: three nights at the room's usual price.
        LocalDate in = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        LocalDate out = in.plusDays(3);
        pickStay(in, out);

        assertEquals(monthDay(in) + "-" + monthDay(out), driver.text(R.id.tvSelectTime));
        assertEquals("共3晚", driver.text(R.id.tvSelectTotalTime));
        assertEquals("101_" + in + "_" + out + "_1", Booking.bridge(driver, "sendMethodParmer"));
        // After the stay changes, the app reloads the page's room count through checkroomNum.
        assertEquals("javascript:checkroomNum('1')", shadowOf(webView()).getLastLoadedUrl());
        // The page answers again after the reload, and the price is worked out for the new stay.
        Booking.page(driver, "A101_101101");
        // 3 × 688 + the deposit 200
        waitForText(R.id.tvMoney, "2264.00");
    }

    @Test
    public void roomCountAndThePagesChoiceFillTheSlotsTabsAndRoomInformation() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        // Asking for four rooms sends that count to the page at once.
        driver.click(R.id.flRoom04);
        assertEquals("javascript:checkroomNum('4')", shadowOf(webView()).getLastLoadedUrl());

        // Four rooms the app has not seen yet.
        Booking.page(driver, "A102_101102,B201_101201,B202_101202,C301_101301");
        // The slots take the rooms in the order the page sent them.
        assertEquals(Arrays.asList("A102", "B201", "B202", "C301"),
                Arrays.asList(driver.text(R.id.ctvRoom01), driver.text(R.id.ctvRoom02), driver.text(R.id.ctvRoom03), driver.text(R.id.ctvRoom04)));
        TestBackend.waitFor(() -> shown(R.id.ctvRoomNum04));
        // Compared as sets, because only which room each tab names is checked here, not the tab
        // order.
        assertEquals(new HashSet<>(Arrays.asList("A102号房", "B201号房", "B202号房", "C301号房")),
                new HashSet<>(Arrays.asList(driver.text(R.id.ctvRoomNum01), driver.text(R.id.ctvRoomNum02), driver.text(R.id.ctvRoomNum03), driver.text(R.id.ctvRoomNum04))));
        assertRoomInformationOf(driver.text(R.id.ctvRoomNum01));
        driver.click(R.id.ctvRoomNum03);
        assertRoomInformationOf(driver.text(R.id.ctvRoomNum03));
        // Scrolled down to the room information, the top bar holds the same tabs.
        NestedScrollView scroll = driver.top().findViewById(R.id.scrollGroup);
        // Scrolling by the hotel section's height brings the room information to the top, which is
        // when the top bar shows its copy of the tabs.
        scroll.scrollTo(0, driver.top().findViewById(R.id.llHotelGroup).getHeight());
        driver.settle();
        assertTrue(shown(R.id.llTopRoomGroup));
        // The top-bar tabs carry the same labels in the same order as the tabs in the page.
        assertEquals(Arrays.asList(driver.text(R.id.ctvRoomNum01), driver.text(R.id.ctvRoomNum02), driver.text(R.id.ctvRoomNum03), driver.text(R.id.ctvRoomNum04)),
                Arrays.asList(driver.text(R.id.tvRoom01), driver.text(R.id.tvRoom02), driver.text(R.id.tvRoom03), driver.text(R.id.tvRoom04)));
        driver.click(R.id.cllRoom02);
        assertRoomInformationOf(driver.text(R.id.tvRoom02));
        // Scrolling back to the top before the slots are touched.
        scroll.scrollTo(0, 0);
        driver.settle();

        // Removing a slot's room asks the page to drop it; the page answers with the rest.
        driver.click(R.id.rlroom01);
        // The slot hides at once, before the page answers.
        assertTrue(!shown(R.id.rlroom01));
        // delete_room is given the room's id (101102), not its number A102.
        assertEquals("javascript:delete_room('101102')", shadowOf(webView()).getLastLoadedUrl());
        // Once the page answers, the remaining rooms move up one slot and the fourth slot is
        // hidden.
        Booking.page(driver, "B201_101201,B202_101202,C301_101301");
        assertEquals(Arrays.asList("B201", "B202", "C301"), Arrays.asList(driver.text(R.id.ctvRoom01), driver.text(R.id.ctvRoom02), driver.text(R.id.ctvRoom03)));
        assertTrue(shown(R.id.rlroom03) && !shown(R.id.rlroom04));
        TestBackend.waitFor(() -> !shown(R.id.ctvRoomNum04));
        assertEquals(new HashSet<>(Arrays.asList("B201号房", "B202号房", "C301号房")),
                new HashSet<>(Arrays.asList(driver.text(R.id.ctvRoomNum01), driver.text(R.id.ctvRoomNum02), driver.text(R.id.ctvRoomNum03))));

        // No room free: the page shows one it can't give, the price empties.
        Booking.page(driver, "000_A101_101101");
        assertTrue(shown(R.id.currentNotRoom) && !shown(R.id.rlroom01));
        TestBackend.waitFor(() -> "面积：28 m²".equals(driver.text(R.id.tvMianji)));
        assertEquals("0.00", driver.text(R.id.tvMoney));
        // The bottom booking bar hides along with the emptied price.
        assertTrue(!shown(R.id.llHotelBottomBroup));
    }

    /**
     * The room information shows the room of this tab ("<number>号房"): its type is the number's
     * first letter.
     */
    private void assertRoomInformationOf(String tab) {
        char type = tab.charAt(0);
        // A gives 28 m², B gives 32 m², and any other first letter falls through to the 55 m²
        // suite.
        assertEquals(type == 'A' ? "面积：28 m²" : type == 'B' ? "面积：32 m²" : "面积：55 m²", driver.text(R.id.tvMianji));
        assertEquals("风格：新中式", driver.text(R.id.tvStyle));
        assertEquals(type == 'A' ? "大床房，一张1.8米大床，可住2人" : type == 'B' ? "双床房，两张单人床，可住2人" : "家庭套房，一张1.8米大床，可住4人",
                driver.text(R.id.tvRamark));
        ViewGroup services = driver.top().findViewById(R.id.iconGroup);
        // B rooms list two services and the others three; every type starts with the same service.
        assertEquals(type == 'B' ? 2 : 3, services.getChildCount());
        assertEquals("独立卫浴", ((TextView) services.getChildAt(0).findViewById(R.id.ivIconName)).getText().toString());
        // hotelRoomGroup has two children for every room type.
        assertEquals(2, ((ViewGroup) driver.top().findViewById(R.id.hotelRoomGroup)).getChildCount());
    }

    @Test
    public void thePriceCountsEachNightAndItsRowOpensTheBreakdownByRoomAndPrice() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        // Thursday to Sunday: Friday and Saturday have the rooms' day prices.
        LocalDate in = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.THURSDAY));
        pickStay(in, in.plusDays(3));
        Booking.page(driver, "A101_101101");
        // Asking for two rooms before the page offers the second.
        driver.click(R.id.flRoom02);
        Booking.page(driver, "A101_101101,B201_101201");
        // A101: 688 + 2 × 788, B201: 608 + 2 × 708, and the smaller deposit, 100
        waitForText(R.id.tvMoney, "4388.00");

        driver.click(R.id.llMoneyGroup);
        driver.settle();
        assertTrue(driver.top() instanceof OrderTimeActivity);
        // The breakdown loads from the server; B201 showing means the whole list has arrived.
        TestBackend.waitFor(() -> driver.texts().contains("B201"));
        // Per room, nights at the same price form one group with its price, night count and
        // subtotal, and the deposit comes last.
        assertEquals(Arrays.asList("返回", "费用明细",
                "A101", "¥", "688.00", "×", "1", "晚", "小计 ¥", "688.00",
                "¥", "788.00", "×", "2", "晚", "小计 ¥", "1576.00",
                "B201", "¥", "608.00", "×", "1", "晚", "小计 ¥", "608.00",
                "¥", "708.00", "×", "2", "晚", "小计 ¥", "1416.00",
                "押金：¥100.00"), driver.texts());
        // A group opens to its nights.
        RecyclerView rows = driver.top().findViewById(R.id.recyclerView);
        // Position 1 is A101's second group, the two nights at 788.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llGroup).performClick();
        driver.settle();
        // Counting the list above, that group ends at index 16, so its two nights (Friday and
        // Saturday) are inserted as indices 17 and 18.
        assertEquals(Arrays.asList(in.plusDays(1).toString(), in.plusDays(2).toString()),
                driver.texts().subList(17, 19));
    }

    @Test
    public void bookingLoggedOutOpensTheLoginScreen() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        // Without a login, the book button goes to the login screen and not to the order.
        driver.click(R.id.ctvOrdelHotel);
        driver.settle();
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void anUnpaidOrderIsOfferedForPaymentFirst() {
        Booking.openHotel(driver);
        String phone = "13800000801";
        driver.login(phone);
        // The order is added on the server for this user before booking; the finally block removes
        // it again, even when the test fails.
        String orderId = TestData.addOrder(TestBackend.server(), phone, "0", java.time.LocalDate.now());
        try {
            Booking.page(driver, "A101_101101");
            driver.click(R.id.ctvOrdelHotel);
            // The offer shows only after the server has been asked about this user's orders, so
            // the test waits for its tvOrderNow button.
            TestBackend.waitFor(() -> driver.dialog() != null && driver.dialog().findViewById(R.id.tvOrderNow) != null);
            driver.click(R.id.tvOrderNow);
            driver.settle();
            assertTrue(driver.top() instanceof PayOrderActivity);
            // The payment screen gets the id of the order that was just added.
            assertEquals(orderId, driver.top().getIntent().getStringExtra("orderId"));
        } finally {
            TestData.removeOrder(TestBackend.server(), orderId);
        }
    }

    @Test
    public void fewerRoomsThanAskedForAsksWhetherToBookTheChosenOnes() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        driver.login("13800000802");
        // Two rooms are asked for, but the page answers with one.
        driver.click(R.id.flRoom02);
        // The page has only the one room free.
        Booking.page(driver, "A101_101101");
        driver.click(R.id.ctvOrdelHotel);
        assertEquals("您需要2间房，目前只选中了1间，是否按已选房间预订？", ((TextView) driver.dialog().findViewById(R.id.tvRoomNumberInfo)).getText().toString());
        // Accepting books only the chosen room, so the order carries A101's id alone.
        driver.click(R.id.tvPointOut);
        assertEquals("101101", createOrderIntent().getRoomId());
    }

    @Test
    public void bookingTheRoomsAskedForOpensTheOrderWithTheStayRoomsAndMoney() {
        Booking.openHotel(driver);
        Booking.page(driver, "A101_101101");
        // Waits for the one-room price first, so the next wait can tell when the second room has
        // changed it.
        TestBackend.waitFor(() -> !"0.00".equals(driver.text(R.id.tvMoney)));
        String oneRoom = driver.text(R.id.tvMoney);
        driver.login("13800000803");
        driver.click(R.id.flRoom02);
        Booking.page(driver, "A101_101101,B201_101201");
        TestBackend.waitFor(() -> !oneRoom.equals(driver.text(R.id.tvMoney)));
        String money = driver.text(R.id.tvMoney);
        driver.click(R.id.ctvOrdelHotel);
        CreateOrderIntentBean order = createOrderIntent();
        // Same default night as in the first test: before 06:00 the stay starts the previous day.
        LocalDate in = LocalTime.now().isBefore(LocalTime.of(6, 0)) ? LocalDate.now().minusDays(1) : LocalDate.now();
        assertEquals("101", order.getHotelId());
        assertEquals("1", order.getProductId());
        assertEquals(in.toString(), order.getBeginTime());
        assertEquals(in.plusDays(1).toString(), order.getEndTime());
        assertEquals("青城山·云栖山居", order.getTitle());
        assertEquals("云栖山居", order.getHotelName());
        // Room ids and numbers keep the page's order, each number followed by its type in
        // brackets.
        assertEquals("101101,101201", order.getRoomId());
        assertEquals("A101(大床房),B201(双床房)", order.getRoomNumber());
        assertEquals("2间", order.getRoomNumberSize());
        assertEquals(2, order.getSelectRoomSize());
        assertEquals(1, order.getTotalEveningNumber());
        assertEquals("  (共1晚)", order.getTotalEvaning());
        // The order carries the money shown on screen unchanged.
        assertEquals(money, order.getMoney());
        // The deposit is the smaller of the two, written with one decimal, unlike the screen's
        // two.
        assertEquals("100.0", order.getDeposti());
    }

    /**
     * The order screen the app opened, and the stay it was handed.
     */
    private CreateOrderIntentBean createOrderIntent() {
        // Either a start has been requested but not yet run, or the order screen is already in
        // front; settling afterwards brings it to the top.
        TestBackend.waitFor(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so the start still goes
            // ahead.
            Intent next = shadowOf(driver.top().getApplication()).peekNextStartedActivity();
            return next != null || driver.top() instanceof CreateOrderActivity;
        });
        driver.settle();
        Activity top = driver.top();
        assertTrue(top instanceof CreateOrderActivity);
        return (CreateOrderIntentBean) top.getIntent().getSerializableExtra("data");
    }

    @Test
    public void withNoRoomChosenThePriceAndTheBookButtonAskForOne() {
        Booking.openHotel(driver);
        driver.login("13800000804");
        Booking.page(driver, "A101_101101");
        // An empty answer means no room is chosen.
        Booking.page(driver, "");
        assertEquals("0.00", driver.text(R.id.tvMoney));
        assertTrue(!shown(R.id.rlroom01));
        driver.click(R.id.llMoneyGroup);
        // Resetting clears this toast, so the next check can only pass on the book button's own
        // toast.
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        driver.click(R.id.ctvOrdelHotel);
        assertEquals("请选择房间", ShadowToast.getTextOfLatestToast());
        // Without a room, neither the price row nor the book button leaves the hotel screen.
        assertTrue(driver.top() instanceof HotelDetail);
    }
}
