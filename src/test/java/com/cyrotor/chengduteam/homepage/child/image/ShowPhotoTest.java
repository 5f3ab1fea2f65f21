/*
 * Tests the photo viewer, opened from the second of three pictures in one review and reached
 * through EvaluateTest's shared helpers. They check the page counter while swiping, that saving
 * with storage access writes exactly one non-empty JPEG to the app's file folder, and that
 * refusing storage shows the permission dialog and saves nothing.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.base.Config;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.cyrotor.chengduteam.homepage.child.evaluate.EvaluateTest.openReviews;
import static com.cyrotor.chengduteam.homepage.child.evaluate.EvaluateTest.pictures;
import static com.cyrotor.chengduteam.homepage.child.evaluate.EvaluateTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo viewer, opened from a review's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPhotoTest {

    private final AppDriver driver = new AppDriver();

    private String counter() {
        return driver.text(R.id.tvNumber);
    }

    /**
     * The viewer opens at the picture that was tapped, so it starts on page 2 of 3.
     */
    private void openSecondPicture() {
        openReviews(driver);
        List<View> pictures = pictures(row(driver, "山里空气很好"));
        assertEquals(3, pictures.size());
        pictures.get(1).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof ShowPhotoActivity);
    }

    @Test
    public void itSwipesThroughTheReviewsPicturesWithACounter() {
        openSecondPicture();
        assertEquals("2/3", counter());
        // A negative x distance swipes left to the next picture.
        driver.swipe(R.id.viewPage, -600, 0);
        driver.settle();
        assertEquals("3/3", counter());
        driver.swipe(R.id.viewPage, -600, 0);
        driver.settle();
        // Swiping past the last picture wraps to the first, and the right swipe below wraps back
        // from the first to the last.
        assertEquals("1/3", counter());
        driver.swipe(R.id.viewPage, 600, 0);
        driver.settle();
        assertEquals("3/3", counter());
    }

    @Test
    public void savingWithStorageGrantedWritesAJpeg() {
        // Both permissions are granted before the viewer opens, so saving goes ahead without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSecondPicture();
        File folder = new File(Config.FILE_ROOT_PATH);
        driver.click(R.id.cflDownload);
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到："));
        // Only .jpg files count; exactly one means the save wrote a single picture.
        File[] saved = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void refusingStorageShowsThePermissionDialog() {
        openSecondPicture();
        driver.click(R.id.cflDownload);
        // Denies the permission request the download button raised.
        driver.answerPermissions(false);
        assertNotNull(driver.dialog());
        assertEquals(driver.top().getString(R.string.read_starage_permissiondone),
                ((TextView) driver.dialog().findViewById(R.id.tvCenterText)).getText().toString());
        // The folder is either missing (listFiles returns null) or empty, so nothing was written.
        assertTrue(new File(Config.FILE_ROOT_PATH).listFiles() == null
                || new File(Config.FILE_ROOT_PATH).listFiles().length == 0);
    }
}
