package com.cyrotor.chengduteam.order;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.image.ImageGridListActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.DeviceMediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pictures row of an order's complaint and review screens, whose add box offers the camera
 * and the album.
 */
public final class OrderPhotos {

    private OrderPhotos() {
    }

    /**
     * Takes a picture with the camera the app calls: writes the bytes where the app asked for
     * the photo and answers OK.
     */
    public static void takePhoto(AppDriver driver, byte[] photo) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.click(R.id.ivImgeBackGround);
        driver.click(R.id.doPhoto);
        ShadowActivity.IntentForResult camera = shadowOf(driver.top()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        Files.write(file.toPath(), photo);
        shadowOf(driver.top()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        driver.settle();
    }

    /**
     * Picks a picture from the album, as the first one: the photo lies in the camera folder and
     * the media store; the album's grid ticks it and "完成" hands it back.
     */
    public static void pickFromAlbum(AppDriver driver, byte[] photo) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Files.write(DeviceMediaStore.installWithCameraPhoto().toPath(), photo);
        driver.click(R.id.ivImgeBackGround);
        driver.click(R.id.openGrally);
        driver.settle();
        assertTrue(driver.top() instanceof ImageGridListActivity);
        driver.click(R.id.itemClick);
        driver.click(R.id.tvFinish);
        driver.settle();
    }
}
