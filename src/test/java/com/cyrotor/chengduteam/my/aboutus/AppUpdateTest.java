/*
 * Drives the app's update flow under Robolectric through an AppDriver, from the main screen's
 * update dialog and from About us, both ending in a downloaded package and an install intent. The
 * helpers share the driver and the application, whose shadow records granted permissions and
 * started activities. nextStarted takes intents off the queue in the order they were started, so
 * the settings intent must be taken before the install intent. Tests that change the server's
 * version through TestData put the old value back in a finally block, so later tests see the
 * default again.
 */
package com.cyrotor.chengduteam.my.aboutus;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.main.MainActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app update, from the main screen's dialog and from About us, and what About us shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The backend serves this local file as the update package, and the downloaded copy must match
     * it byte for byte.
     */
    private static final String APK = "stubs/backend/files/cyrotor-2.1.0.apk";

    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

    private void grantStorage() {
        // Storage is granted on the shadow instead of being answered in a prompt, so the download
        // runs without one; refusing storage has its own test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File downloaded() {
        // The app is expected to save the package here under external storage, and
        // assertInstallIntent compares its bytes with APK.
        return new File(Environment.getExternalStorageDirectory(), "appVersion/cyrotor.apk");
    }

    /**
     * Waits for the next intent the app starts and returns it.
     */
    private Intent nextStarted() {
        // peek leaves the intent queued and getNextStartedActivity then removes it, so a second
        // call returns the next intent rather than the same one.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertInstallIntent(Intent install) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is reached through the file provider's external path, and the read grant
        // checked next lets the installer open that URI.
        assertEquals("content://com.cyrotor.chengduteam.fileProvider/external/appVersion/cyrotor.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Byte equality with APK shows that the whole file was written, not just part of it.
        assertArrayEquals(Files.readAllBytes(Paths.get(APK)), Files.readAllBytes(downloaded().toPath()));
    }

    private AboutUs openAboutUs() {
        driver.launchToMain();
        MyScreens.openPersonCenter(driver);
        driver.click(R.id.crlaboutus);
        driver.settle();
        return (AboutUs) driver.top();
    }

    @Test
    public void updateOnTheMainScreenDownloadsTheApkWithProgressAndInstallsIt() throws Exception {
        // Installs are allowed up front, so this path goes straight to the install intent instead
        // of the unknown-sources settings that the About us test sees.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Activity main = driver.launchToMain();
        assertTrue(main instanceof MainActivity);
        grantStorage();
        driver.click(R.id.tvUpdateNow);
        // The dialog closes once the download starts, and progress then shows in the main screen's
        // own views.
        assertNull(driver.dialog());

        assertInstallIntent(nextStarted());
        // Runs the app for 500 ms so its progress updates land before the view is read.
        driver.run(500);
        View progress = main.findViewById(R.id.progressView);
        // The progress view has no getter for its value, hence the reflection in progressText; 100
        // means the download completed.
        assertEquals("100", progressText(progress));
        assertFalse(progress.isShown());
        assertTrue(((TextView) main.findViewById(R.id.tvDownLoadInfo)).getText().toString().startsWith("下载中"));
    }

    /**
     * Reads a private field named progress by reflection, and throws NoSuchFieldException if the
     * view's own class does not declare it.
     */
    private static String progressText(View progress) throws Exception {
        java.lang.reflect.Field field = progress.getClass().getDeclaredField("progress");
        field.setAccessible(true);
        return (String) field.get(progress);
    }

    @Test
    public void aboutUsShowsTheNewVersionAndItsUpdateAsksToAllowInstallsFirst() throws Exception {
        AboutUs about = openAboutUs();
        List<String> texts = driver.texts();
        // The list of texts is the failure message, so a miss shows what the screen did display.
        assertTrue(texts.toString(), texts.contains(about.getString(R.string.has_new_version)));
        assertTrue(about.findViewById(R.id.llUpdate).isShown());

        grantStorage();
        driver.click(R.id.llUpdate);
        // The release notes, joined with line breaks, must appear as one text in the update
        // dialog.
        assertTrue(driver.texts().toString(), driver.texts().contains("V2.1.0\n1. 首页新增智能房控入口\n2. 优化产品详情加载速度\n3. 修复已知问题"));
        driver.click(R.id.tvUpdateNow);

        // Without install permission, the app first opens the unknown-sources settings for its own
        // package.
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Feeding RESULT_OK back to About us plays the user allowing installs, and only after that
        // is the install intent expected.
        shadowOf(about).receiveResult(settings, Activity.RESULT_OK, null);
        assertInstallIntent(nextStarted());
    }

    @Test
    public void aboutUsSaysSoWhenTheAppIsCurrent() {
        // setAppVersion returns the version it replaced; 2.0.7 equals the installed version, so no
        // update is offered.
        String before = TestData.setAppVersion(TestBackend.server(), "2.0.7");
        try {
            AboutUs about = openAboutUs();
            assertTrue(driver.texts().contains(about.getString(R.string.has_no_version)));
            assertFalse(about.findViewById(R.id.llUpdate).isShown());
        } finally {
            TestData.setAppVersion(TestBackend.server(), before);
        }
    }

    @Test
    public void aboutUsOffersAServerVersionNewerInItsSegmentsThoughShorter() {
        // 2.1 is newer than the installed 2.0.7.
        String before = TestData.setAppVersion(TestBackend.server(), "2.1");
        try {
            AboutUs about = openAboutUs();
            assertTrue(driver.texts().toString(), driver.texts().contains(about.getString(R.string.has_new_version)));
        } finally {
            TestData.setAppVersion(TestBackend.server(), before);
        }
    }

    @Test
    public void deniedStorageExplainsWhyAndOffersTheSettings() {
        driver.launchToMain();
        // The main screen's own prompt (notifications) comes first.
        driver.answerPermissions(true);
        // Update now asks for storage with request code 12, which is checked next.
        driver.click(R.id.tvUpdateNow);
        Activity main = driver.top();
        assertEquals(12, shadowOf(main).getLastRequestedPermission().requestCode);
        // Refusing storage leads to the explanatory text instead of a download.
        driver.answerPermissions(false);
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(main.getString(R.string.read_starage_permissiondone)));
    }
}
