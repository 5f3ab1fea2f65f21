/*
 * Opens orders from the my-orders list and checks the texts of each order's detail screen by
 * status, then the charges and payments tabs of the fees screen. detailOf taps the product's row,
 * settles and returns texts(), which include views scrolled out of view, so fields low on a detail
 * page count too. back finishes that screen to reach the list again. Only the test that adds an
 * order snapshots and restores the server's orders.
 */
package com.cyrotor.chengduteam.order.orderdetail;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.orderpaydetail.OrderPayDetailActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The detail screen of each order status, opened from its row in my orders, and the fees and
 * payments screen opened from a detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailTest {

    private final AppDriver driver = new AppDriver();

    private List<String> detailOf(String product) {
        driver.clickInRow(product, R.id.rlOrderItem);
        driver.settle();
        return driver.texts();
    }

    private void back() {
        driver.top().finish();
        driver.settle();
    }

    @Test
    public void eachStatusDetailShowsTheOrderAndOtherProductsToTry() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        List<String> waiting = detailOf("青城山·云栖山居");
        assertTrue(waiting.toString(), waiting.containsAll(Arrays.asList("取消订单", "智能房控", "待入住", "山景大床房",
                "12.24 至 12.26 2晚/1间", "¥1576.00", "2026121500101", "张三", "13800000001", "APP",
                "2026-12-15 10:20", "2026-12-15 10:25", "猜你想去", "都江堰·岷江别院", "天府新区·麓湖酒店", "2715")));
        // Each detailOf needs the list on top, since clickInRow searches only the top screen.
        back();
        List<String> staying = detailOf("宽窄巷子·锦里客栈");
        assertTrue(staying.toString(), staying.containsAll(Arrays.asList("入住中", "庭院双床房", "¥1116.00", "2026121000102")));
        back();
        List<String> refunded = detailOf("西岭雪山·雪岭木屋");
        assertTrue(refunded.toString(), refunded.containsAll(Arrays.asList("已取消", "退款已原路退回到您的账户", "退款总额",
                "¥1396.00", "重新预订")));
        back();
        List<String> unpaid = detailOf("街子古镇·竹林小院");
        assertTrue(unpaid.toString(), unpaid.containsAll(Arrays.asList("已取消", "2026120500106")));
        // An unpaid cancelled order shows no payment time.
        assertFalse(unpaid.contains("付款时间"));
        back();
        List<String> finished = detailOf("黄龙溪·古镇水岸民宿");
        assertTrue(finished.toString(), finished.containsAll(Arrays.asList("已完成", "查看评价", "消费总额", "73", "再次预订")));
    }

    @Test
    public void anOrderWaitingForPaymentShowsTheTimeLeftAndTheSumDue() {
        String phone = "13800000102";
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            // The added order has status 0 and checks in in three days; it is the one whose detail
            // waits for payment.
            MyScreens.loggedInMyOrders(driver, phone, () -> TestData.addOrder(TestBackend.server(), phone, "0", LocalDate.now().plusDays(3)));
            List<String> texts = detailOf("青城山·云栖山居");
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待付金额", "¥ 888.00", "取消订单")));
            // The pattern accepts anything from 00:14:00 to 00:15:59 left.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("剩余时间 : 00:1[45]:\\d\\d")));
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }

    @Test
    public void theFeesScreenListsChargesAndPayments() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        detailOf("宽窄巷子·锦里客栈");
        // clickText taps the view showing 明细, or its nearest clickable parent.
        driver.clickText("明细");
        driver.settle();
        assertEquals(OrderPayDetailActivity.class, driver.top().getClass());
        List<String> charges = driver.shownTexts();
        // 1151.00 is the detail's ¥1116.00 plus the 35.00 零食饮品 charge.
        assertTrue(charges.toString(), charges.containsAll(Arrays.asList("A301", "房费", "2026-12-16", "458.00",
                "零食饮品", "35.00", "押金", "200.00", "合计", "1151.00")));
        driver.click(R.id.payInfomation);
        driver.settle();
        List<String> payments = driver.shownTexts();
        assertTrue(payments.toString(), payments.containsAll(Arrays.asList("app-微信", "2026-12-10", "1151.00")));
        // shownTexts drops the charges page once the payments tab is shown, so its charge rows are
        // absent.
        assertFalse(payments.contains("零食饮品"));
    }

    @Test
    public void aFinishedOrdersFeesScreenKeepsItsPaymentsTab() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        detailOf("黄龙溪·古镇水岸民宿");
        driver.clickText("明细");
        driver.settle();
        driver.click(R.id.payInfomation);
        driver.settle();
        // The tab label still reads 付款信息 after the tap on a finished order.
        assertEquals("付款信息", driver.text(R.id.payInfomation));
    }
}
