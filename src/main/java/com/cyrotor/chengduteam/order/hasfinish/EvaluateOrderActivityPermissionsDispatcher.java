/*
 * Runtime-permission gate for EvaluateOrderActivity's two picture sources. Each WithCheck method
 * calls the activity's handler at once when every permission in its set is held, and otherwise
 * requests the set under its own code. onRequestPermissionsResult then routes the answer for codes
 * 2 and 3 to the success or refusal handlers.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EvaluateOrderActivityPermissionsDispatcher {
  private static final int REQUEST_READSTORAGESUCCESS = 2;

  private static final String[] PERMISSION_READSTORAGESUCCESS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_OPENCAMERA = 3;

  private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private EvaluateOrderActivityPermissionsDispatcher() {
  }

  static void readStorageSuccessWithCheck(@NonNull EvaluateOrderActivity target) {
    // hasSelfPermissions is true only when every permission in the array is held.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGESUCCESS)) {
      target.readStorageSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_READSTORAGESUCCESS, REQUEST_READSTORAGESUCCESS);
    }
  }

  static void openCameraWithCheck(@NonNull EvaluateOrderActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }
  }

  static void onRequestPermissionsResult(@NonNull EvaluateOrderActivity target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_READSTORAGESUCCESS:
        // Below target SDK 23 the grant array is not relied on, so the permissions are checked
        // directly and any missing one counts as a refusal.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGESUCCESS)) {
          target.readStorageFailed();
          return;
        }
        // verifyPermissions needs every entry in grantResults to be granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.readStorageSuccess();
        } else {
          target.readStorageFailed();
        }
        break;
      case REQUEST_OPENCAMERA:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
          target.openCameraDone();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        } else {
          // With no rationale to show after a refusal, the request is treated as "never ask again"
          // and goes to openCameraNeverAsk; otherwise it goes to openCameraDone.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.openCameraNeverAsk();
          } else {
            target.openCameraDone();
          }
        }
        break;
      // Request codes not raised by this class are ignored.
      default:
        break;
    }
  }
}
