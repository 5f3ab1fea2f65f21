/*
 * Puts callPhone behind the CALL_PHONE permission. callPhoneWithCheck calls it straight away when
 * the permission is granted, otherwise it requests it with code 4, and onRequestPermissionsResult
 * routes the answer back. A grant leads to callPhone; a refusal leads to callPhoneNeverAsk when no
 * rationale would be shown, else to callPhoneDenied.
 */
package com.cyrotor.chengduteam.homepage.callphone;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class CallPhoneActivityJavaPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 4;

  private static final String[] PERMISSION_CALLPHONE = new String[] {Manifest.permission.CALL_PHONE};

  private CallPhoneActivityJavaPermissionsDispatcher() {
  }

  static void callPhoneWithCheck(@NonNull CallPhoneActivityJava target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }
  }

  static void onRequestPermissionsResult(@NonNull CallPhoneActivityJava target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // With a target SDK below M, the grant array is not relied on, and a missing permission goes
      // straight to the denied path.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhoneDenied();
            return;
          }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callPhone();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
          target.callPhoneNeverAsk();
        } else {
          target.callPhoneDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
