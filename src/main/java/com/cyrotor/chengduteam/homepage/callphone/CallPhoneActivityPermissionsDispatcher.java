/*
 * Applies the same permission check to CallPhoneActivity, using request code 10.
 * callPhoneSuccessWithCheck runs callPhoneSuccess when CALL_PHONE is held, or requests the
 * permission otherwise. onRequestPermissionsResult turns the outcome into callPhoneSuccess,
 * callPhoneneverAsk or callPhoneFailed.
 */
package com.cyrotor.chengduteam.homepage.callphone;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class CallPhoneActivityPermissionsDispatcher {
  /**
   * Must differ from the activity's other request codes, since the switch below ignores every code
   * but this one.
   */
  private static final int REQUEST_CALLPHONESUCCESS = 10;

  private static final String[] PERMISSION_CALLPHONESUCCESS = new String[] {Manifest.permission.CALL_PHONE};

  private CallPhoneActivityPermissionsDispatcher() {
  }

  static void callPhoneSuccessWithCheck(@NonNull CallPhoneActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONESUCCESS)) {
      target.callPhoneSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONESUCCESS, REQUEST_CALLPHONESUCCESS);
    }
  }

  static void onRequestPermissionsResult(@NonNull CallPhoneActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONESUCCESS:
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONESUCCESS)) {
            target.callPhoneFailed();
            return;
          }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhoneSuccess();
      } else {
        // A false rationale after a refusal means the system will not prompt again, so the
        // never-ask path is taken.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONESUCCESS)) {
          target.callPhoneneverAsk();
        } else {
          target.callPhoneFailed();
        }
      }
      break;
      default:
      break;
    }
  }
}
