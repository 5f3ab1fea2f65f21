package com.cyrotor.chengduteam.order;

import android.widget.TextView;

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
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.click(R.id.homePageItem);
        driver.settle();
        driver.click(R.id.ctvOrderHotel);
        driver.settle();
        assertTrue(driver.top() instanceof HotelDetail);
        driver.login(phone);
        if (rooms.contains(",")) {
            driver.click(R.id.flRoom02);
        }
        pageOffers(rooms);
        TestBackend.waitFor(() -> !"0.00".equals(text(R.id.tvMoney)));
        hotelMoney = text(R.id.tvMoney);
        driver.click(R.id.ctvOrdelHotel);
        TestBackend.waitFor(() -> shadowOf(driver.top().getApplication()).peekNextStartedActivity() != null);
        driver.settle();
        assertTrue(driver.top() instanceof CreateOrderActivity);
        return this;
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
     * Fills in the booker, ticks the agreement and submits the order form.
     */
    public void submit(String name, String phone) {
        driver.type(R.id.etNmae, name);
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.crlwriteorderAgreement);
        driver.click(R.id.ctvorderwrite);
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

    private String text(int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }

    /**
     * The room page tells the app the rooms it offers ("<number>_<id>,…").
     */
    private void pageOffers(String rooms) {
        Object bridge = shadowOf((android.webkit.WebView) driver.top().findViewById(R.id.webView)).getJavascriptInterface("linkAndroid");
        try {
            Method send = bridge.getClass().getMethod("sendMessage", String.class);
            send.setAccessible(true);
            send.invoke(bridge, rooms);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        driver.settle();
    }
}
