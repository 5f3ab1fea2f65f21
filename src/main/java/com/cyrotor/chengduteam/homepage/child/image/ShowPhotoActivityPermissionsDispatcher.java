/*
 * Runs ShowPhotoActivity's save only when both storage permissions are held, and otherwise
 * requests them. The activity forwards the request result here, and it is routed to the activity's
 * success method or to one of its two denial methods.
 */
package com.cyrotor.chengduteam.homepage.child.image;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ShowPhotoActivityPermissionsDispatcher {
    /**
     * Request code that ties the permission result back to this request; results with any other
     * code are ignored.
     */
    private static final int REQUEST_READSDCARDSUCCESS = 6;


    private static final String[] PERMISSION_READSDCARDSUCCESS =  {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

    private ShowPhotoActivityPermissionsDispatcher() {
    }

    static void readSdCardSuccessWithCheck(ShowPhotoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READSDCARDSUCCESS)) {
            target.readSdCardSuccess();
        }
        else {
            ActivityCompat.requestPermissions(target, PERMISSION_READSDCARDSUCCESS, REQUEST_READSDCARDSUCCESS);
        }
    }



    static void onRequestPermissionsResult(ShowPhotoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READSDCARDSUCCESS:
                // Below target SDK 23 the result array is not relied on, and the current
                // permission state decides instead.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_READSDCARDSUCCESS)) {
                    target.readSdCardFail();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.readSdCardSuccess();
                }
                else {
                    // A denial without a rationale to show is treated as never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READSDCARDSUCCESS)) {
                        target.readStorageNaverAsk();
                    }
                    else {
                        target.readSdCardFail();
                    }
                }
                break;
            default:
                break;
        }
    }

}
