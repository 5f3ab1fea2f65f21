/*
 * Walks from the finished tab of my orders into one order's complaint screen and sends complaints
 * to the test backend. The two sending tests save the backend's orders first and restore them in
 * finally, since a sent complaint stays stored. After the click they poll until the complaint
 * screen leaves the top. They then read the stored complaint back and compare its text and its
 * uploaded file's bytes with what was typed and photographed. The third test sends nothing and
 * checks the refusal toast and that no complaint was stored.
 */
package com.cyrotor.chengduteam.order.complain;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.OrderPhotos;
import com.cyrotor.chengduteam.order.hasfinish.HhxLoveZF1314;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A complaint about a finished order, from its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderComplainTest {

    /**
     * The order every complaint here is filed under, and the key used to read complaints back from
     * the backend.
     */
    private static final String ORDER = "2026110200104";

    private final AppDriver driver = new AppDriver();

    /**
     * Shared path to the complaint form; each screen is asserted on the way, so a wrong turn fails
     * at the step that went wrong, not at a later click.
     */
    private void openComplaint() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        driver.click(R.id.tvHasFinish);
        driver.settle();
        driver.clickInRow("黄龙溪·古镇水岸民宿", R.id.rlOrderItem);
        driver.settle();
        assertEquals(HhxLoveZF1314.class, driver.top().getClass());
        driver.click(R.id.clOrderComplain);
        driver.settle();
        assertEquals(OrderComplain.class, driver.top().getClass());
    }

    @Test
    public void aComplaintWithTagsTextAndAPhotoReachesTheStandIn() throws Exception {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            openComplaint();
            List<String> texts = driver.texts();
            // The form lists the order number, the product and five reason tags; the whole text
            // list goes into the message so a missing one is easy to spot.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单号：" + ORDER, "黄龙溪·古镇水岸民宿",
                    "房间卫生差", "服务态度差", "设施与描述不符", "入住等待过久", "其他")));
            driver.clickInRow("服务态度差", R.id.tvTitle);
            driver.type(R.id.etEvaluate, "前台等了半小时");
            byte[] photo = {1, 2, 3, 4, 5, 6, 7, 8};
            OrderPhotos.takePhoto(driver, photo);
            driver.click(R.id.ctvComplain);
            // Sending has not finished when the click returns: each poll runs the main looper for
            // 100 ms and stops once the complaint screen has left the top.
            TestBackend.waitFor(() -> {
                driver.run(100);
                return !(driver.top() instanceof OrderComplain);
            });
            assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
            List<JsonObject> complaints = TestData.complaints(TestBackend.server(), ORDER);
            assertEquals(1, complaints.size());
            // The stored suggestion is the typed text, a comma, then the ticked tag: 前台等了半小时 and
            // 服务态度差 give 前台等了半小时,服务态度差.
            assertEquals("前台等了半小时,服务态度差", complaints.get(0).get("suggestion").getAsString());
            // imgs holds a reference the backend resolves to the uploaded file, whose bytes must
            // equal the eight that takePhoto wrote for the camera.
            assertArrayEquals(photo, TestData.file(TestBackend.server(), complaints.get(0).get("imgs").getAsString()));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void aComplaintWithAnAlbumPictureOnlyReachesTheStandIn() throws Exception {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            openComplaint();
            driver.type(R.id.etEvaluate, "房间有异味");
            byte[] photo = {9, 8, 7, 6, 5, 4, 3, 2};
            // No tag is ticked here: typed text plus an album picture must be enough to send.
            OrderPhotos.pickFromAlbum(driver, photo);
            assertEquals(OrderComplain.class, driver.top().getClass());
            driver.click(R.id.ctvComplain);
            TestBackend.waitFor(() -> {
                driver.run(100);
                return !(driver.top() instanceof OrderComplain);
            });
            List<JsonObject> complaints = TestData.complaints(TestBackend.server(), ORDER);
            assertEquals(1, complaints.size());
            assertArrayEquals(photo, TestData.file(TestBackend.server(), complaints.get(0).get("imgs").getAsString()));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    /**
     * Saves nothing beforehand, so it relies on the form refusing before anything reaches the
     * backend; the empty complaint list checks that.
     */
    @Test
    public void aComplaintNeedsAReasonOrText() {
        openComplaint();
        driver.click(R.id.ctvComplain);
        driver.settle();
        assertEquals("请选择投诉理由或描述信息", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderComplain.class, driver.top().getClass());
        assertTrue(TestData.complaints(TestBackend.server(), ORDER).isEmpty());
    }
}
