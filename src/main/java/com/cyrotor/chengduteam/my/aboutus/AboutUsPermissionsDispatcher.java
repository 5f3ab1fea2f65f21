/*
 * Runs the same request-then-dispatch permission flow for the AboutUs screen. It asks for both
 * storage permissions under request code 11 and routes the outcome to readStorageSuccess,
 * readStorageFailed or readStorageNaverAsk.
 */
package com.cyrotor.chengduteam.my.aboutus;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class AboutUsPermissionsDispatcher {
  private static final int REQUEST_READSTORAGESUCCESS = 11;

  private static final String[] PERMISSION_READSTORAGESUCCESS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AboutUsPermissionsDispatcher() {
  }

  static void readStorageSuccessWithCheck(AboutUs target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGESUCCESS)) {
      target.readStorageSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_READSTORAGESUCCESS, REQUEST_READSTORAGESUCCESS);
    }
  }

  static void onRequestPermissionsResult(AboutUs target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_READSTORAGESUCCESS:
      // Below target SDK 23, the permissions actually held decide; without them the flow ends at
      // readStorageFailed.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_READSTORAGESUCCESS))) {
          target.readStorageFailed();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.readStorageSuccess();
        } else {
          // A denial with no rationale due, which Android reports once the user has blocked
          // further prompts, goes to readStorageNaverAsk; any other denial goes to
          // readStorageFailed.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READSTORAGESUCCESS)) {
            target.readStorageNaverAsk();
          } else {
            target.readStorageFailed();
          }
        }
      break;
      default:
      break;
    }
  }
}
