/*
 * Checks changing the logged-in customer's phone from the settings screen. A code sent to the new
 * phone changes the number at the server and in the app, and a phone that another customer already
 * holds is refused before any code is sent.
 */
package com.cyrotor.chengduteam.my.changephone;

import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.my.settting.SettingActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void aCodeForTheNewPhoneChangesItAndTheSettingsShowIt() {
        String phone = "13900000606";
        String newPhone = "13900000616";
        openChangePhone(phone);
        driver.type(R.id.etNewPhone, newPhone);
        driver.click(R.id.tvSendSmsCode);
        // The first wait is for the server to record a code, and the second is for the progress
        // dialog to close, so the countdown has started.
        TestBackend.waitFor(() -> TestData.smsCode(TestBackend.server(), newPhone) != null);
        TestBackend.waitFor(() -> driver.dialog() == null);
        // After 2.5 s of simulated time the countdown has ticked; the pattern accepts 55s to 59s
        // rather than one exact value.
        driver.run(2500);
        TextView button = driver.top().findViewById(R.id.tvSendSmsCode);
        assertTrue(button.getText().toString(), button.getText().toString().matches("5[5-9]s"));

        driver.type(R.id.etSmsCode, TestData.smsCode(TestBackend.server(), newPhone));
        driver.click(R.id.ctvConfirme);
        // Confirming leads to the settings screen once the server answers, and the short runs let
        // that reply arrive.
        TestBackend.waitFor(() -> {
            driver.run(50);
            return driver.top() instanceof SettingActivity;
        });
        driver.settle();
        assertTrue(driver.texts().contains(newPhone));
        assertEquals(newPhone, UserUtils.getInstance().getPhone());
        // The old phone no longer finds a customer record, and the record is now found under the
        // new phone.
        assertNull(TestData.customerField(TestBackend.server(), phone, "phone"));
        assertEquals(newPhone, TestData.customerField(TestBackend.server(), newPhone, "phone"));
    }

    @Test
    public void aPhoneAnotherCustomerHasIsRefusedWithTheStandInsMessage() {
        openChangePhone("13900000626");
        driver.type(R.id.etNewPhone, "13800000001");
        driver.click(R.id.tvSendSmsCode);
        TestBackend.waitFor(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        driver.settle();
        assertTrue(driver.top() instanceof ChangePhone);
        TextView button = driver.top().findViewById(R.id.tvSendSmsCode);
        // The button still shows its original label, so no countdown started for the refused
        // phone.
        assertEquals(driver.top().getString(R.string.get_sms_code), button.getText().toString());
    }

    private void openChangePhone(String phone) {
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.crlSetting);
        MyScreens.tap(driver, R.id.rlBindPhone);
        assertTrue(driver.top() instanceof ChangePhone);
        // The current phone shows on the screen before any change is made.
        assertTrue(driver.texts().contains(phone));
    }
}
