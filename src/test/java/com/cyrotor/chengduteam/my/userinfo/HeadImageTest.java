package com.cyrotor.chengduteam.my.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.image.ImageGridListActivity;
import com.cyrotor.chengduteam.my.image.ImageListActivity;
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity;
import com.cyrotor.chengduteam.my.presoncenter.UserUtils;
import com.cyrotor.chengduteam.my.userinfo.upfilemode.UpLoadFileRequestBody;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.DeviceMediaStore;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

import backend.TestData;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The head image from the album or the camera: compressed (Luban halves a 3000 x 2000 photo),
 * cropped 1:1 (uCrop, the middle square), uploaded and set as the profile's head image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadImageTest {

    private final AppDriver driver = new AppDriver();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantCameraAndStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPhotoFromTheAlbumBecomesTheHeadImage() throws IOException {
        // A photo the user took earlier, in the camera folder and in the media store.
        try (OutputStream out = new FileOutputStream(DeviceMediaStore.installWithCameraPhoto())) {
            writePhoto(out);
        }

        String phone = "13900000605";
        openShowHeadImage(phone);
        driver.click(R.id.flChosiePhoto);
        MyScreens.tap(driver, R.id.openGrally);
        assertTrue(driver.top() instanceof ImageGridListActivity);
        // Back from the grid of all pictures shows the album's folders; the camera folder's grid.
        driver.top().onBackPressed();
        driver.settle();
        assertTrue(driver.top() instanceof ImageListActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("全部图片", "Camera", "(1)")));
        RecyclerView folders = driver.top().findViewById(R.id.recyclerView);
        folders.getChildAt(1).findViewById(R.id.llItemClick).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof ImageGridListActivity);
        assertTrue(driver.texts().contains("Camera"));
        MyScreens.tap(driver, R.id.itemClick);
        assertTrue(driver.top() instanceof CropperImageActivity);

        cropAndUpload(phone);
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheHeadImage() throws IOException {
        String phone = "13900000615";
        openShowHeadImage(phone);
        Activity showHead = driver.top();
        driver.click(R.id.flChosiePhoto);
        MyScreens.tap(driver, R.id.doPhoto);

        // The camera app writes the photo where it is asked to (the app's file provider shares
        // external storage as "external") and answers OK.
        Intent capture = shadowOf(showHead).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cyrotor.chengduteam.fileProvider", output.getAuthority());
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external".length()));
        try (OutputStream out = new FileOutputStream(photo)) {
            writePhoto(out);
        }
        shadowOf(showHead).receiveResult(capture, Activity.RESULT_OK, null);
        driver.settle();
        assertTrue(driver.top() instanceof CropperImageActivity);

        cropAndUpload(phone);
    }

    /**
     * A request that is sent again (after a failed connection, or a 408) writes its body a second
     * time, to a new sink: all of the file goes there, and the progress counts start again.
     */
    @Test
    public void aResentUploadSendsTheWholeFileAgain() throws IOException {
        File file = new File(app.getCacheDir(), "head.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            writePhoto(out);
        }
        long[] last = new long[1];
        UpLoadFileRequestBody body = new UpLoadFileRequestBody(file, (progress, total, done) -> last[0] = progress);
        body.writeTo(new Buffer());
        Buffer resent = new Buffer();
        body.writeTo(resent);
        assertEquals(file.length(), resent.size());
        assertEquals(file.length(), last[0]);
    }

    private void openShowHeadImage(String phone) {
        MyScreens.loggedInPersonCenter(driver, phone);
        MyScreens.tap(driver, R.id.rlUserInfo);
        MyScreens.tap(driver, R.id.llHeaderClick);
        assertTrue(driver.top() instanceof ShowHeadImageActivity);
    }

    /**
     * On the crop screen: waits for the picture, taps finish, and checks what the stand-in got and
     * what the person center shows.
     */
    private void cropAndUpload(String phone) {
        UCropView crop = driver.top().findViewById(R.id.ucropView);
        TestBackend.waitFor(() -> {
            driver.run(50);
            return crop.getCropImageView().getDrawable() != null;
        });
        driver.settle();
        MyScreens.tap(driver, R.id.tvFinish);
        MyScreens.waitForTop(driver, ShowHeadImageActivity.class);

        String url = UserUtils.getInstance().getHeadImg();
        assertTrue(url, url.startsWith(TestBackend.server().url() + "files/") && url.endsWith(".jpg"));
        TestBackend.waitFor(() -> url.equals(TestData.customerField(TestBackend.server(), phone, "headImg")));
        byte[] uploaded = TestData.file(TestBackend.server(), url);
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertNotNull(square);
        assertEquals(1000, square.getWidth());
        assertEquals(1000, square.getHeight());
        // The middle square of the photo: its left part red, its right part blue.
        assertTrue(Color.red(square.getPixel(100, 500)) > 150 && Color.blue(square.getPixel(100, 500)) < 100);
        assertTrue(Color.blue(square.getPixel(900, 500)) > 150 && Color.red(square.getPixel(900, 500)) < 100);

        driver.top().finish();
        driver.settle();
        driver.top().finish();
        driver.settle();
        assertTrue(driver.top() instanceof PersonCenterActivity);
        // The person center loads the head image from the stand-in: a circle, red on its left.
        ImageView head = driver.top().findViewById(R.id.civUserHead);
        TestBackend.waitFor(() -> {
            driver.run(50);
            if (!(head.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
            int left = shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
            return Color.red(left) > 150 && Color.blue(left) < 100;
        });
    }

    /**
     * A 3000 x 2000 JPEG photo, its left half red and its right half blue, with grain (so that it
     * is well above the 100 KB Luban leaves as it is).
     */
    private static void writePhoto(OutputStream out) throws IOException {
        int width = 3000;
        int height = 2000;
        int[] pixels = new int[width * height];
        Random grain = new Random(6);
        for (int i = 0; i < pixels.length; i++) {
            int n = grain.nextInt(40);
            pixels[i] = i % width < width / 2 ? Color.rgb(200 + n, n, n) : Color.rgb(n, n, 200 + n);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
}
