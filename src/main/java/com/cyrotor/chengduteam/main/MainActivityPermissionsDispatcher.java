/*
 * Routes MainActivity's storage permission flow: needReadStorageSuccessWithCheck either runs the
 * success callback at once or asks the system for both storage permissions.
 * onRequestPermissionsResult then maps the answer to one of three callbacks on the same activity.
 * The activity must forward its permission results here for the flow to finish.
 */
package com.cyrotor.chengduteam.main;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class MainActivityPermissionsDispatcher {
  /**
   * Request code shared by the request and the result switch; results with any other code are
   * ignored.
   */
  private static final int REQUEST_NEEDREADSTORAGESUCCESS = 12;

  private static final String[] PERMISSION_NEEDREADSTORAGESUCCESS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void needReadStorageSuccessWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDREADSTORAGESUCCESS)) {
      target.needReadStorageSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDREADSTORAGESUCCESS, REQUEST_NEEDREADSTORAGESUCCESS);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDREADSTORAGESUCCESS:
      // Below target SDK 23, the permissions actually held decide instead of grantResults, and
      // lacking them goes straight to needReadStorageDenied.
      if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDREADSTORAGESUCCESS))) {
          target.needReadStorageDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needReadStorageSuccess();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDREADSTORAGESUCCESS)) {
            target.needReadStorageFailed();
          } else {
            target.needReadStorageDenied();
          }
        }
      break;
      default:
      break;
    }
  }
}
