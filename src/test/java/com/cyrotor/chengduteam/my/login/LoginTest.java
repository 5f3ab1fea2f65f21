package com.cyrotor.chengduteam.my.login;

import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theStandInsCodeLogsInAndStoresTheProfile() {
        driver.launchToMain();
        driver.login("13800000001");
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals("成都行客", UserUtils.getInstance().getNickName());
    }
}
