/*
 * Checks runtime permissions before ShowHeadImageActivity takes a photo or opens the image grid,
 * then routes the grant result back to the activity. Each WithCheck method runs the activity's
 * action at once if all its permissions are held, and otherwise requests them under its own
 * request code. The activity forwards onRequestPermissionsResult here, and the request code
 * selects which success or denial method to call. The camera path needs CAMERA plus both storage
 * permissions, while the gallery path needs only the two storage ones.
 */
package com.cyrotor.chengduteam.my.userinfo;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ShowHeadImageActivityPermissionsDispatcher {

    /**
     * Request codes 7 and 8 tell the two permission results apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_USECAMERAPERMISSIONSUCCESS = 7;

    private static final String[] PERMISSION_USECAMERAPERMISSIONSUCCESS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_READSTORAGE = 8;

    private static final String[] PERMISSION_READSTORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ShowHeadImageActivityPermissionsDispatcher() {
    }

    static void useCameraPermissionSuccessWithCheck(@NonNull ShowHeadImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERAPERMISSIONSUCCESS)) {
            target.useCameraPermissionSuccess();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_USECAMERAPERMISSIONSUCCESS, REQUEST_USECAMERAPERMISSIONSUCCESS);
        }
    }

    static void readStorageWithCheck(@NonNull ShowHeadImageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGE)) {
            target.readStorage();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_READSTORAGE, REQUEST_READSTORAGE);
        }
    }

    static void onRequestPermissionsResult(@NonNull ShowHeadImageActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_USECAMERAPERMISSIONSUCCESS:
                // Apps that target below API 23 get permissions at install time, so the grant
                // array is not relied on. The permissions are checked directly, and a missing one
                // counts as denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERAPERMISSIONSUCCESS)) {
                    target.useCameraPermissionDeniend();
                    return;
                }
                // verifyPermissions is true only when every result is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.useCameraPermissionSuccess();
                } else {
                    // If no rationale should be shown after a denial, the user has chosen not to
                    // be asked again, so the permanent-failure callback runs. Otherwise the plain
                    // denial callback runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERAPERMISSIONSUCCESS)) {
                        target.camearPermissionFailed();
                    } else {
                        target.useCameraPermissionDeniend();
                    }
                }
                break;
            case REQUEST_READSTORAGE:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGE)) {
                    target.readStorageDeniend();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READSTORAGE)) {
                        target.storageNaverAsk();
                    } else {
                        target.readStorageDeniend();
                    }
                }
                break;
            // Any other request code, such as one from another screen's request, is ignored.
            default:
                break;
        }
    }
}
