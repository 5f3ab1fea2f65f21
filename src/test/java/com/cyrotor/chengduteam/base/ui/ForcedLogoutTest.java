package com.cyrotor.chengduteam.base.ui;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A reply with a logout code (here 10001: the stand-in took the token back, as when the account
 * logs in on another device) ends the session wherever the app is.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theTopScreenShowsTheLogoutDialogWhoseLoginLeadsBackToTheMainScreen() {
        String phone = "13900000603";
        endedSessionOnThePersonCenter(phone);
        MyScreens.tap(driver, R.id.login);
        assertTrue(driver.top() instanceof LoginActivity);
        driver.loginHere(phone);
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals(phone, UserUtils.getInstance().getPhone());
    }

    @Test
    public void cancelOnTheLogoutDialogOpensTheMainScreenLoggedOut() {
        endedSessionOnThePersonCenter("13900000613");
        MyScreens.tap(driver, R.id.tvCancle);
        assertTrue(driver.top() instanceof MainActivity);
        assertFalse(UserUtils.getInstance().isLogin());
    }

    /**
     * Logs in on the main screen, has the stand-in take the token back, then opens the person
     * center, whose profile call gets code 10001.
     */
    private void endedSessionOnThePersonCenter(String phone) {
        driver.launchToMain();
        driver.login(phone);
        MainActivity main = (MainActivity) driver.top();
        TestData.endLogins(TestBackend.server(), phone);
        MyScreens.openPersonCenter(driver);
        TestBackend.waitFor(() -> driver.dialog() != null);
        driver.settle();
        assertTrue(driver.top() instanceof PersonCenterActivity);
        assertNotNull(driver.dialog());
        assertTrue(driver.texts().contains("登录已失效或账号已在其他设备登录，请重新登录"));
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals("", UserUtils.getInstance().getNickName());
        assertTrue(main.isFinishing());
    }
}
