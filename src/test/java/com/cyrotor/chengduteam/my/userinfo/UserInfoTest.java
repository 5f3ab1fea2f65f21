/*
 * Edits the profile fields on the user info screen and checks both the screen and the customer
 * fields stored by the test backend. Each edit screen saves on finish and returns to user info,
 * which the tests wait for with waitForTop before reading the backend. The birthday goes out as
 * the user info screen closes. Refused or cancelled input must leave the stored value as it was,
 * including a new customer's empty sex.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Each field is saved through the stand-in; after a log-off and a new login the user info
     * screen shows them again from the stand-in's profile.
     */
    @Test
    public void nicknameSexSignatureAndBirthdayAreSavedAndShownAgainAfterANewLogin() {
        String phone = "13900000604";
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.rlUserInfo);

        MyScreens.tap(driver, R.id.llNickNameClick);
        driver.type(R.id.etInputNickName, "山城旅人");
        driver.click(R.id.ctvFinish);
        // Waiting for the user info screen first means the save request has finished before the
        // backend field is read.
        MyScreens.waitForTop(driver, UserInfoActivity.class);
        assertEquals("山城旅人", TestData.customerField(TestBackend.server(), phone, "nickName"));

        MyScreens.tap(driver, R.id.llSix);
        driver.click(R.id.rlWoman);
        driver.click(R.id.ctvFinish);
        MyScreens.waitForTop(driver, UserInfoActivity.class);
        // Picking the woman row stores sex as "2" on the backend, while the screen shows 女.
        assertEquals("2", TestData.customerField(TestBackend.server(), phone, "sex"));

        MyScreens.tap(driver, R.id.llPresonSingleAture);
        // The signature screen reuses the etInputNickName field id for its input.
        driver.type(R.id.etInputNickName, "看遍成都的山水");
        driver.click(R.id.ctvFinish);
        MyScreens.waitForTop(driver, UserInfoActivity.class);
        assertEquals("看遍成都的山水", TestData.customerField(TestBackend.server(), phone, "personSign"));

        driver.click(R.id.llBirthday);
        DatePickerDialog picker = (DatePickerDialog) driver.dialog();
        // DatePicker months count from zero, so (1995, 2, 8) is 8 March, shown and stored as
        // 1995-03-08.
        picker.updateDate(1995, 2, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        // Kept to compare with the screen after the new login.
        List<String> shown = Arrays.asList("山城旅人", "女", "1995-03-08", "看遍成都的山水");
        assertTrue(driver.texts().containsAll(shown));

        // Leaving the screen sends the profile with the birthday.
        driver.top().finish();
        driver.settle();
        // The person center shows the saved nickname and signature, and the birthday is polled
        // because it is sent on close.
        assertTrue(driver.texts().containsAll(Arrays.asList("山城旅人", "看遍成都的山水")));
        TestBackend.waitFor(() -> "1995-03-08".equals(TestData.customerField(TestBackend.server(), phone, "birthday")));

        // Log off clears the local user. The user info screen then sends the profile as it
        // closes, without a token: the stand-in's 10001 brings up the logout dialog, whose login
        // leads to the main screen; the profile comes back from the stand-in.
        MyScreens.tap(driver, R.id.rlUserInfo);
        driver.click(R.id.btnLogOff);
        MyScreens.tap(driver, R.id.login);
        // After the logout dialog the person center is on top, with the local user cleared and the
        // nickname an empty string.
        assertTrue(driver.top() instanceof PersonCenterActivity);
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals("", UserUtils.getInstance().getNickName());
        // A second tap on the login row opens the login screen itself.
        MyScreens.tap(driver, R.id.login);
        assertTrue(driver.top() instanceof LoginActivity);
        driver.loginHere(phone);
        MyScreens.openPersonCenter(driver);
        MyScreens.tap(driver, R.id.rlUserInfo);
        // After logging in again the user info screen shows all four values as loaded from the
        // backend.
        assertTrue(driver.texts().containsAll(shown));
    }

    @Test
    public void anEmptyNicknameIsRefusedAndTheSignatureCountsItsFiftyCharacters() {
        String phone = "13900000614";
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.rlUserInfo);
        // The stored nickname before the edit, used to show that the refused input changed
        // nothing.
        String nickName = UserUtils.getInstance().getNickName();

        MyScreens.tap(driver, R.id.llNickNameClick);
        // Input of only spaces counts as empty. It is refused with a toast, the nickname screen
        // stays, and the backend keeps the old nickname.
        driver.type(R.id.etInputNickName, "  ");
        driver.click(R.id.ctvFinish);
        driver.settle();
        assertEquals(driver.top().getString(R.string.please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof SettingNickNameActivity);
        assertEquals(nickName, TestData.customerField(TestBackend.server(), phone, "nickName"));
        driver.top().finish();
        driver.settle();

        MyScreens.tap(driver, R.id.llPresonSingleAture);
        // tvNumber shows how many of the 50 signature characters are left.
        TextView left = driver.top().findViewById(R.id.tvNumber);
        driver.type(R.id.etInputNickName, "锦里");
        // Two characters typed leave 48.
        assertEquals("48", left.getText().toString());
        // The text is 52 characters: ten numerals five times, then two more. The counter reads 0,
        // not -2.
        driver.type(R.id.etInputNickName, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多余");
        assertEquals("0", left.getText().toString());
    }

    /**
     * A new customer has no sex yet: a pick cancelled leaves none, shown or sent.
     */
    @Test
    public void aCancelledSexPickKeepsTheSexBefore() {
        String phone = "13900000617";
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.rlUserInfo);
        MyScreens.tap(driver, R.id.llSix);
        driver.click(R.id.rlMan);
        driver.click(R.id.tvCalcel);
        MyScreens.waitForTop(driver, UserInfoActivity.class);
        // "-" is what the screen shows for a customer with no sex.
        assertEquals("-", driver.text(R.id.tvSix));

        driver.top().finish();
        driver.settle();
        // Closing sends the profile. Once the backend has the field, it must be an empty string,
        // so the cancelled pick of man was never sent.
        TestBackend.waitFor(() -> TestData.customerField(TestBackend.server(), phone, "sex") != null);
        assertEquals("", TestData.customerField(TestBackend.server(), phone, "sex"));
    }
}
