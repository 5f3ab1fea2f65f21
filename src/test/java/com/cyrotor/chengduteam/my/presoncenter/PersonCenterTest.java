/*
 * Checks the person center's rows under Robolectric in both login states. Logged in, the profile's
 * nickname and signature show, and the user-info and setting rows open their screens. Logged out,
 * the setting row leads to the login screen, back returns to the person center, and about-us opens
 * with no login.
 */
package com.cyrotor.chengduteam.my.presoncenter;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.aboutus.AboutUs;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.settting.SettingActivity;
import com.cyrotor.chengduteam.my.userinfo.UserInfoActivity;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showsTheLoggedInCustomerAndOpensTheRowsThatNeedALogin() {
        MyScreens.loggedInPersonCenter(driver, "13800000001");
        assertTrue(driver.texts().contains("成都行客"));
        assertTrue(driver.texts().contains("山水之间，慢慢走"));

        MyScreens.tap(driver, R.id.rlUserInfo);
        assertTrue(driver.top() instanceof UserInfoActivity);
        // Closes the user info screen and settles so the person center is on top before the next
        // row is tapped.
        driver.top().finish();
        driver.settle();
        MyScreens.tap(driver, R.id.crlSetting);
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @Test
    public void loggedOutTheRowsThatNeedALoginOpenTheLoginScreenTheOthersTheirScreens() {
        driver.launchToMain();
        MyScreens.openPersonCenter(driver);
        // Logged out, the screen's texts include the person-center string resource.
        assertTrue(driver.texts().contains(driver.top().getString(R.string.person_center)));

        MyScreens.tap(driver, R.id.crlSetting);
        assertTrue(driver.top() instanceof LoginActivity);
        // Backing out of the login screen without logging in returns to the person center.
        driver.top().onBackPressed();
        driver.settle();
        assertTrue(driver.top() instanceof PersonCenterActivity);

        MyScreens.tap(driver, R.id.crlaboutus);
        assertTrue(driver.top() instanceof AboutUs);
    }
}
