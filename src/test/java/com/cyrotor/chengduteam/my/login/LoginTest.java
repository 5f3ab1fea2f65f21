/*
 * Drives the login screen through AppDriver under Robolectric and checks what the shared UserUtils
 * singleton holds after each attempt, along with what the test backend recorded. Each test starts
 * the app at the main screen. Most reach the login screen from the person center's user row
 * through openLoginFromPersonCenter, which asserts that the login screen is on top before the test
 * goes on. Input checks read the latest toast. The SMS cases poll the backend for the code it
 * issued to their own phone number.
 */
package com.cyrotor.chengduteam.my.login;

import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theStandInsCodeLogsInAndStoresTheProfile() {
        driver.launchToMain();
        driver.login("13800000001");
        // Logging in from the main screen returns to the main screen and fills the UserUtils
        // profile from the backend.
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals("成都行客", UserUtils.getInstance().getNickName());
    }

    /**
     * From the person center's user row: login returns to the person center, which shows the
     * profile.
     */
    @Test
    public void loginReturnsToThePersonCenter() {
        openLoginFromPersonCenter();
        driver.loginHere("13800000001");
        assertTrue(driver.top() instanceof PersonCenterActivity);
        assertTrue(driver.texts().contains("成都行客"));
        assertTrue(driver.texts().contains("山水之间，慢慢走"));
    }

    @Test
    public void anEmptyOrMalformedPhoneOrAnEmptyCodeIsRefusedOnTheScreen() {
        openLoginFromPersonCenter();
        // The agreement row is tapped before any login attempt, as in the wrong-code test, so the
        // checks below concern only the phone and code fields.
        driver.click(R.id.crlregisterAgreement);

        // With the phone field empty, the login button and the send-code button both give the same
        // empty-phone toast.
        driver.click(R.id.cLogin);
        assertEquals(string(R.string.phone_isempty), ShadowToast.getTextOfLatestToast());
        driver.click(R.id.ctvSendSmsCode);
        assertEquals(string(R.string.phone_isempty), ShadowToast.getTextOfLatestToast());

        // This number has eleven digits but starts with 2, and both buttons refuse it with the
        // input-error toast.
        driver.type(R.id.etPhone, "23800000001");
        driver.click(R.id.cLogin);
        assertEquals(string(R.string.phone_input_error), ShadowToast.getTextOfLatestToast());
        driver.click(R.id.ctvSendSmsCode);
        assertEquals(string(R.string.phone_input_error), ShadowToast.getTextOfLatestToast());
        // Half a second of clock gives any request time to reach the backend, which then holds no
        // code for the refused number.
        driver.run(500);
        assertNull(TestData.smsCode(TestBackend.server(), "23800000001"));

        // A well-formed phone with an empty code field gets the enter-code toast, and the screen
        // stays with nobody logged in.
        driver.type(R.id.etPhone, "13800000001");
        driver.click(R.id.cLogin);
        assertEquals(string(R.string.please_input_smscode), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void getCodeAsksTheStandInAndCountsDown() {
        String phone = "13900000602";
        openLoginFromPersonCenter();
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.ctvSendSmsCode);
        // Waits until the backend has issued a code and until the dialog shown during the request
        // has closed.
        TestBackend.waitFor(() -> TestData.smsCode(TestBackend.server(), phone) != null);
        TestBackend.waitFor(() -> driver.dialog() == null);
        // After 3.5 s the button shows the seconds left. Counting down from 60 that is about 56,
        // and the pattern accepts 55s to 59s to allow for when the countdown started.
        driver.run(3500);
        TextView button = driver.top().findViewById(R.id.ctvSendSmsCode);
        assertTrue(button.getText().toString(), button.getText().toString().matches("5[5-9]s"));

        // A tap while it counts down asks for no new code.
        String code = TestData.smsCode(TestBackend.server(), phone);
        driver.click(R.id.ctvSendSmsCode);
        // One second of clock lets any request sent by the tap land before the codes are compared.
        driver.run(1000);
        assertEquals(code, TestData.smsCode(TestBackend.server(), phone));

        // A further 60 s runs the countdown out, and the button shows its normal label again.
        driver.run(60000);
        assertEquals(string(R.string.get_sms_code), button.getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheStandInsMessageAndStays() {
        String phone = "13900000612";
        openLoginFromPersonCenter();
        driver.type(R.id.etPhone, phone);
        driver.click(R.id.ctvSendSmsCode);
        TestBackend.waitFor(() -> TestData.smsCode(TestBackend.server(), phone) != null);
        TestBackend.waitFor(() -> driver.dialog() == null);
        String code = TestData.smsCode(TestBackend.server(), phone);
        // The typed code always differs from the issued one: "1111" when the backend issued
        // "0000", otherwise "0000".
        driver.type(R.id.etPassword, code.equals("0000") ? "1111" : "0000");
        driver.click(R.id.crlregisterAgreement);
        driver.click(R.id.cLogin);
        // Polled because the backend's reply, whose message the toast shows, arrives after the
        // click returns.
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        driver.settle();
        assertTrue(driver.top() instanceof LoginActivity);
        assertFalse(UserUtils.getInstance().isLogin());
    }

    /**
     * Main screen, then person center, then its user row, which opens the login screen while
     * logged out.
     */
    private void openLoginFromPersonCenter() {
        driver.launchToMain();
        MyScreens.openPersonCenter(driver);
        driver.click(R.id.rlUserInfo);
        driver.settle();
        assertTrue(driver.top() instanceof LoginActivity);
    }

    /**
     * Reads the app's own string resource, so toasts are compared with the text the app shows.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
