/*
 * Opens two orders of the seed customer from my orders and checks the room-control entry on each
 * detail screen. A checked-in order opens a page titled 智能房控 whose url ends with that order's id.
 * An order still waiting for check-in shows the entry on grey, answers a tap with a toast only,
 * and stays on its detail screen. Both tests reach the detail screen through openDetail.
 */
package com.cyrotor.chengduteam.order.checking;

import android.graphics.drawable.ColorDrawable;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.waitcheckin.WaitCheckingActivity;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Room control from an order's detail screen: open while the customer is checked in, not yet
 * while the order waits for check-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RoomControlTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Logs in, switches my orders to the given tab, and taps the whole row (rlOrderItem) of the
     * product named, so the detail screen of that order's status opens.
     */
    private void openDetail(int tab, String product) {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        driver.click(tab);
        driver.settle();
        driver.clickInRow(product, R.id.rlOrderItem);
        driver.settle();
    }

    @Test
    public void checkedInTheRoomControlPageOpens() {
        openDetail(R.id.cheecking, "宽窄巷子·锦里客栈");
        assertEquals(CheckingActivity.class, driver.top().getClass());
        driver.clickText("智能房控");
        driver.settle();
        assertEquals(WebViewActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("智能房控"));
        assertTrue(driver.top().getIntent().getStringExtra("url").endsWith("?orderId=2026121000102"));
    }

    @Test
    public void beforeCheckInRoomControlIsGreyedAndSaysSo() {
        openDetail(R.id.wait_checkIn, "青城山·云栖山居");
        assertEquals(WaitCheckingActivity.class, driver.top().getClass());
        // The cast assumes the entry's background is a plain ColorDrawable; its colour is compared
        // with the grey colour resource.
        assertEquals(driver.top().getColor(R.color.bg_4d4d4d),
                ((ColorDrawable) driver.top().findViewById(R.id.ctvZhinengFangkong).getBackground()).getColor());
        // Tapping the greyed entry must still answer, with the toast below, and open nothing.
        driver.click(R.id.ctvZhinengFangkong);
        driver.settle();
        assertEquals("智能房控暂不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(WaitCheckingActivity.class, driver.top().getClass());
    }
}
