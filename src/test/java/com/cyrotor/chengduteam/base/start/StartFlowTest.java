/*
 * Follows the launch path from StartActivity, with its privacy dialog on a first launch, to the
 * IntudurceActivity intro or straight to MainActivity. Each test sets the starting state through
 * KEY_IS_PRIVACY and the first-enter flag, then advances the app's clock with AppDriver. The
 * timing checks bracket the splash delay: at 1900 ms after the answer or the launch the splash is
 * still on top, and at 2100 ms it has moved on. Later tests check the intro's pages and dots, and
 * the main screen's products and update dialog, which depend on the app version the backend
 * reports.
 */
package com.cyrotor.chengduteam.base.start;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.cyrotor.chengduteam.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.TestData;

import static com.cyrotor.chengduteam.base.start.StartActivityKt.KEY_IS_PRIVACY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the launcher to the main screen, as the app runs on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * button is the dialog's agree or decline view, and stored is the value KEY_IS_PRIVACY must
     * then hold (1 for agree, 2 for decline); the splash delay is timed from the click, not from
     * the launch.
     */
    private void answerPrivacyAndReachIntro(int button, int stored) {
        driver.launch();
        driver.settle();
        assertTrue(driver.dialog().findViewById(R.id.tvAgree).isShown());
        long answered = SystemClock.uptimeMillis();
        driver.click(button);
        assertNull(driver.dialog());
        assertEquals(stored, PrefUtils.getIntValue(KEY_IS_PRIVACY));
        // Just under two seconds after the answer the splash must still be showing, and just over
        // two seconds the intro must be on top.
        driver.runUntil(answered + 1900);
        assertTrue(driver.top() instanceof StartActivity);
        driver.runUntil(answered + 2100);
        assertTrue(driver.top() instanceof IntudurceActivity);
    }

    @Test
    public void firstLaunchAsksForPrivacyAndAgreeingLeadsToTheIntro() {
        answerPrivacyAndReachIntro(R.id.tvAgree, 1);
    }

    @Test
    public void decliningPrivacyIsStoredAndAlsoLeadsToTheIntro() {
        answerPrivacyAndReachIntro(R.id.tvNotAgree, 2);
    }

    @Test
    public void aLaterLaunchAsksNothingAndSkipsAnIntroAlreadySeen() {
        // A stored answer suppresses the dialog, so here the delay is timed from the launch
        // itself.
        PrefUtils.putInt(KEY_IS_PRIVACY, 1);
        long launched = SystemClock.uptimeMillis();
        driver.launch();
        driver.runUntil(launched + 1900);
        assertNull(driver.dialog());
        assertTrue(driver.top() instanceof StartActivity);
        driver.runUntil(launched + 2100);
        assertTrue(driver.top() instanceof IntudurceActivity);

        // Once the intro counts as seen, the next launch goes to MainActivity after the same
        // delay.
        UserUtils.getInstance().setFirstEnter();
        driver.launch();
        driver.run(2100);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void homeDuringTheSplashAndBackAgainStillLeadsOn() {
        PrefUtils.putInt(KEY_IS_PRIVACY, 1);
        Activity splash = driver.launch();
        driver.run(1000);
        // Home stops the splash; coming back to the app restarts it.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pause and stop stand in for pressing Home; 3000 ms in the background is longer than the
        // delay, yet the splash must still be on top.
        system.callActivityOnPause(splash);
        system.callActivityOnStop(splash);
        driver.run(3000);
        assertTrue(driver.top() instanceof StartActivity);
        system.callActivityOnRestart(splash);
        system.callActivityOnStart(splash);
        // After the resume the app must still move on to the intro within 2100 ms.
        system.callActivityOnResume(splash);
        driver.run(2100);
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof IntudurceActivity);
    }

    @Test
    public void theIntroShowsThreePagesAndItsEnterTextOpensTheMainScreen() {
        PrefUtils.putInt(KEY_IS_PRIVACY, 2);
        driver.launch();
        driver.settle();
        IntudurceActivity intro = (IntudurceActivity) driver.top();
        ViewPager pager = intro.findViewById(R.id.vpIntudurce);
        LinearLayout dots = intro.findViewById(R.id.llBottomGridGoup);
        View enter = intro.findViewById(R.id.tvEnter);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"走出城市，沃野山川随心选", "想你所想，度假旅途花样多", "hey，很高兴遇到你"};
        // Walking back from the last page makes every setCurrentItem a change from the page shown
        // before.
        for (int page = 2; page >= 0; page--) {
            pager.setCurrentItem(page, false);
            driver.run(100);
            assertEquals(titles[page], ((TextView) intro.findViewById(R.id.tvBigTilte)).getText().toString());
            for (int dot = 0; dot < 3; dot++) {
                int width = dots.getChildAt(dot).getLayoutParams().width;
                // The active dot is the one wider than its right-hand neighbour, wrapping with %
                // 3; e.g. on page 1, dot 1 is wider than dot 2, dot 0 is not wider than dot 1, and
                // dot 2 is not wider than dot 0.
                assertEquals("dot " + dot + " on page " + page, dot == page, width > dots.getChildAt((dot + 1) % 3).getLayoutParams().width);
            }
            // The enter text is visible only on the last page.
            assertEquals(page == 2, enter.getVisibility() == View.VISIBLE);
        }
        // The loop ends on page 0, where the enter text is hidden, so the pager goes back to the
        // last page before the tap.
        pager.setCurrentItem(2, false);
        driver.click(R.id.tvEnter);
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void theIntroBottomOpensTheMainScreenAndIsNotShownAgain() {
        PrefUtils.putInt(KEY_IS_PRIVACY, 1);
        driver.launch();
        driver.settle();
        driver.click(R.id.ctvEnterMainActivity);
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);

        // A relaunch reaching MainActivity shows that the bottom button also records the intro as
        // seen.
        driver.launch();
        driver.run(2100);
        assertTrue(driver.top() instanceof MainActivity);
    }

    /**
     * Sets both flags so the launch lands on MainActivity, and collects the texts after settle,
     * once the first list page has been shown.
     */
    private List<String> mainScreenTexts() {
        PrefUtils.putInt(KEY_IS_PRIVACY, 1);
        UserUtils.getInstance().setFirstEnter();
        driver.launch();
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
        return driver.texts();
    }

    @Test
    public void theHomeTabListsProductsAndANewerVersionOffersTheUpdate() {
        List<String> texts = mainScreenTexts();
        assertTrue(texts.toString(), texts.contains("青城山·云栖山居"));
        assertTrue(texts.contains("四川省 成都市"));
        assertTrue(texts.contains("4.8分"));
        // The backend reports a newer version than the app, so the update dialog is open over the
        // home tab.
        assertTrue(driver.dialog().findViewById(R.id.tvUpdateNow).isShown());
        assertTrue(texts.toString(), texts.contains("V2.1.0\n1. 首页新增智能房控入口\n2. 优化产品详情加载速度\n3. 修复已知问题"));
    }

    @Test
    public void noUpdateIsOfferedWhenTheAppIsCurrent() {
        // setAppVersion returns the previous value, which finally restores so that later tests see
        // the backend unchanged.
        String before = TestData.setAppVersion(TestBackend.server(), "2.0.7");
        try {
            List<String> texts = mainScreenTexts();
            assertTrue(texts.contains("青城山·云栖山居"));
            assertNull(driver.dialog());
        } finally {
            TestData.setAppVersion(TestBackend.server(), before);
        }
    }
}
