/*
 * Sends feedback from About us as a logged-in customer and checks what the server keeps: the
 * trimmed text together with a thank-you toast, or nothing at all when the text is blank.
 */
package com.cyrotor.chengduteam.my.feedback;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Feedback, sent from About us by a logged-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private final AppDriver driver = new AppDriver();

    private void openFeedBack(String phone) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.login(phone);
        MyScreens.openPersonCenter(driver);
        driver.click(R.id.crlaboutus);
        driver.settle();
        driver.click(R.id.rlfeedBack);
        driver.settle();
        assertTrue(driver.top() instanceof FeedBackActivity);
    }

    @Test
    public void sentFeedbackIsKeptByTheServerAndItsAnswerShows() {
        openFeedBack("13900001101");
        // Leading and trailing spaces are typed so the test can show they are trimmed before
        // sending.
        driver.type(R.id.etFeedBack, "  早餐可以再丰富一些  ");
        driver.click(R.id.ctvConfirme);
        // suggestions stays null until the server stores some for the phone, so this waits for the
        // send to arrive.
        TestBackend.waitFor(() -> TestData.suggestions(TestBackend.server(), "13900001101") != null);
        driver.settle();
        assertEquals(Collections.singletonList("早餐可以再丰富一些"), TestData.suggestions(TestBackend.server(), "13900001101"));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackIsRefusedOnTheScreen() {
        openFeedBack("13900001102");
        driver.type(R.id.etFeedBack, "   ");
        driver.click(R.id.ctvConfirme);
        driver.settle();
        assertEquals("请输入投诉与建议", ShadowToast.getTextOfLatestToast());
        // Null, not an empty list, shows that no feedback was stored for this phone.
        assertNull(TestData.suggestions(TestBackend.server(), "13900001102"));
    }
}
