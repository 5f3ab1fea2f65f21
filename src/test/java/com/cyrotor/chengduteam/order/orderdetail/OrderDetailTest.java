package com.cyrotor.chengduteam.order.orderdetail;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailTest {

    private final AppDriver driver = new AppDriver();

    private void openMyOrders(String phone) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.login(phone);
        driver.click(R.id.cflMe);
        driver.settle();
        driver.click(R.id.crlMyOrder);
        driver.settle();
    }

    @Test
    public void explore() {
        openMyOrders("13800000001");
        for (String row : new String[]{"青城山·云栖山居", "宽窄巷子·锦里客栈", "西岭雪山·雪岭木屋", "街子古镇·竹林小院", "黄龙溪·古镇水岸民宿"}) {
            driver.clickInRow(row, R.id.rlOrderItem);
            driver.settle();
            System.out.println("XX " + driver.top() + " " + driver.texts());
            try {
                driver.click(R.id.tvReightInfo);
                driver.settle();
                System.out.println("XX " + driver.top() + " " + driver.texts());
                driver.top().finish();
                driver.settle();
            } catch (Throwable e) {
                System.out.println("XX " + e);
            }
            driver.top().finish();
            driver.settle();
        }
    }
}
