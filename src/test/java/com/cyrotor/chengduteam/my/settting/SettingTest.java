/*
 * Checks the setting screen for a logged-in customer. It shows the customer's phone. Logging out
 * returns to the main screen, empties the local user, and makes the backend drop the token. The
 * WeChat row opens the unbind screen only once a WeChat name is shown.
 */
package com.cyrotor.chengduteam.my.settting;

import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showsThePhoneAndLogsOut() {
        String phone = "13900000607";
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.crlSetting);
        assertTrue(driver.texts().contains(phone));
        // The token is read before logging out, because the backend check afterwards needs it.
        String token = UserUtils.getInstance().getAuth();

        MyScreens.tap(driver, R.id.tvExitLoguout);
        assertTrue(driver.top() instanceof MainActivity);
        assertFalse(UserUtils.getInstance().isLogin());
        // After logout the stored phone reads as an empty string, not null.
        assertEquals("", UserUtils.getInstance().getPhone());
        assertFalse(TestData.hasToken(TestBackend.server(), token));
    }

    @Test
    public void theUnbindWechatScreenOpensOnlyWhenAWechatNameShows() {
        MyScreens.loggedInPersonCenter(driver, "13800000001");
        MyScreens.tap(driver, R.id.crlSetting);
        MyScreens.tap(driver, R.id.rlboundWechat);
        // With this customer's WeChat text as loaded, tapping the row leaves the setting screen on
        // top.
        assertTrue(driver.top() instanceof SettingActivity);

        ((TextView) driver.top().findViewById(R.id.tvWatcher)).setText("微信用户");
        MyScreens.tap(driver, R.id.rlboundWechat);
        assertTrue(driver.top() instanceof UnbindWechat);
    }
}
