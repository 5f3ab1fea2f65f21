package com.cyrotor.chengduteam.order;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.hotel.HotelDetail;
import com.cyrotor.chengduteam.order.createorder.CreateOrderActivity;
import com.cyrotor.chengduteam.my.lievein.model.ChoiseRoomType;
import com.cyrotor.chengduteam.order.payorder.PayOrderActivity;
import com.cyrotor.chengduteam.order.payorder.presenter.PayOrderPresenter;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import backend.TestData;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Books room A101 (or others) of the main screen's first product (青城山·云栖山居, hotel 101 of
 * the stand-in) for the hotel detail's stay, as a person does. The hotel's room picker is a web page that can't
 * be had here: the room it offers is handed to the app's bridge as the page would.
 */
public final class Booking {

    private final AppDriver driver;
    /**
     * The price the hotel detail showed for the stay (nights and deposit).
     */
    public String hotelMoney;
    private String phone;

    /**
     * The app starts as a new process would: no screen of an earlier test listens for events, and
     * no room selection or price list is left over.
     */
    public Booking(AppDriver driver) {
        this.driver = driver;
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ChoiseRoomType.getInstance().clear();
        PayOrderPresenter.list = null;
    }

    /**
     * From the main screen through the hotel detail (logged in with the phone) and its book
     * button to the order form.
     */
    public Booking openOrderForm(String phone) {
        return openOrderForm(phone, "A101_101101");
    }

    /**
     * As openOrderForm(phone), with the rooms the page offers ("<number>_<id>,…"; two of them
     * after asking for two rooms).
     */
    public Booking openOrderForm(String phone, String rooms) {
        this.phone = phone;
        openHotel(driver);
        driver.login(phone);
        if (rooms.contains(",")) {
            driver.click(R.id.flRoom02);
        }
        page(driver, rooms);
        TestBackend.waitFor(() -> !"0.00".equals(driver.text(R.id.tvMoney)));
        hotelMoney = driver.text(R.id.tvMoney);
        driver.click(R.id.ctvOrdelHotel);
        TestBackend.waitFor(() -> shadowOf(driver.top().getApplication()).peekNextStartedActivity() != null);
        driver.settle();
        assertTrue(driver.top() instanceof CreateOrderActivity);
        return this;
    }

    /**
     * From the main screen (its update dialog put off) through its first product's book button
     * to the hotel detail.
     */
    public static void openHotel(AppDriver driver) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.click(R.id.homePageItem);
        driver.settle();
        driver.click(R.id.ctvOrderHotel);
        driver.settle();
        assertTrue(driver.top() instanceof HotelDetail);
    }

    /**
     * Takes away the orders the test made, so the room is free again for the next test.
     */
    public void removeOrders() {
        if (phone != null) {
            TestData.removeOrders(TestBackend.server(), phone);
        }
    }

    /**
     * Fills in the booker, ticks the agreement and taps the order form's submit button.
     */
    public void sendForm(String name, String phone) {
        driver.type(R.id.etNmae, name);
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.crlwriteorderAgreement);
        driver.click(R.id.ctvorderwrite);
    }

    /**
     * Fills in the booker, ticks the agreement and submits the order form; the pay screen opens.
     */
    public void submit(String name, String phone) {
        sendForm(name, phone);
        TestBackend.waitFor(() -> shadowOf(driver.top().getApplication()).peekNextStartedActivity() != null);
        driver.settle();
        assertTrue(driver.top() instanceof PayOrderActivity);
    }

    /**
     * Opens the pay screen of a new order made by the phone's customer, booked by 张三.
     */
    public void toPayScreen(String phone) {
        openOrderForm(phone);
        submit("张三", phone);
    }

    /**
     * Calls the hotel detail's room page's bridge to the app (the object the app gave the page as
     * "linkAndroid").
     */
    public static Object bridge(AppDriver driver, String method, String... args) {
        Object bridge = shadowOf((android.webkit.WebView) driver.top().findViewById(R.id.webView)).getJavascriptInterface("linkAndroid");
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            Method m = bridge.getClass().getMethod(method, types);
            m.setAccessible(true);
            return m.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The room page tells the app the rooms it chose ("<number>_<id>,…"), "000_<number>_<id>" for
     * no room free, or "" for none chosen.
     */
    public static void page(AppDriver driver, String message) {
        bridge(driver, "sendMessage", message);
        driver.settle();
    }
}
