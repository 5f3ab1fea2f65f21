/*
 * Taps each protocol row on the person center and checks that it starts the web view activity with
 * the expected page loaded and title shown. assertOpens closes that screen and settles after each
 * row, so the next row is tapped on the person center again.
 */
package com.cyrotor.chengduteam.my.presoncenter;

import android.webkit.WebView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.webview.WebViewActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The protocol rows beside About us on the person centre.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolRowsTest {

    private final AppDriver driver = new AppDriver();

    private void assertOpens(int row, String title, String url) {
        driver.click(row);
        driver.settle();
        assertTrue(driver.top() instanceof WebViewActivity);
        // The URL comes from Robolectric's WebView shadow, which records the last URL the view was
        // asked to load.
        assertEquals(url, shadowOf((WebView) driver.top().findViewById(R.id.webView)).getLastLoadedUrl());
        // The on-screen text list is the failure message.
        assertTrue(driver.texts().toString(), driver.texts().contains(title));
        driver.top().finish();
        driver.settle();
    }

    @Test
    public void theProtocolRowsOpenTheirPagesWithTheirTitles() {
        driver.launchToMain();
        // Dismisses the main screen's update prompt before the person center is opened.
        driver.click(R.id.tvNotUpdate);
        MyScreens.openPersonCenter(driver);
        assertOpens(R.id.crlPrivateProtocol, "隐私协议", "https://www.app-host.example/mobile/dt/login_private.html");
        assertOpens(R.id.crlUserProtocol, "注册协议", "https://www.app-host.example/mobile/dt/login_protocol.html");
    }
}
