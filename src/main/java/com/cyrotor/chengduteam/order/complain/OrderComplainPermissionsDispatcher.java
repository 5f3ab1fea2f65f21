/*
 * Asks for the runtime permissions that the complaint screen needs before it reads storage or uses
 * the camera, then calls the screen's success, denied or never-ask callback. Each entry point
 * either runs the action at once, when every permission in its set is already held, or starts a
 * system request tagged with a request code. The outcome reaches the screen only after its own
 * onRequestPermissionsResult passes that code and the grant results to the routing method here.
 */
package com.cyrotor.chengduteam.order.complain;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OrderComplainPermissionsDispatcher {

  /**
   * The request codes let the routing method tell the storage request from the camera request, so
   * the two values must stay distinct.
   */
  private static final int REQUEST_RADESTORAGESUCCESS = 0;
  private static final int REQUEST_USECAMERASUCCESS = 1;

  private static final String[] PERMISSION_RADESTORAGESUCCESS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
  /**
   * The camera action also needs both storage permissions, so one request covers capturing a photo
   * and saving it.
   */
  private static final String[] PERMISSION_USECAMERASUCCESS = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private OrderComplainPermissionsDispatcher() { }

  static void radeStorageSuccessWithCheck(OrderComplain target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_RADESTORAGESUCCESS)) {
      target.radeStorageSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_RADESTORAGESUCCESS, REQUEST_RADESTORAGESUCCESS);
    }
  }

  static void useCameraSuccessWithCheck(OrderComplain target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERASUCCESS)) {
      target.useCameraSuccess();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_USECAMERASUCCESS, REQUEST_USECAMERASUCCESS);
    }
  }

  /**
   * Unknown request codes are ignored, so results from other requests on the same activity pass
   * through without effect.
   */
  static void onRequestPermissionsResult(OrderComplain target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RADESTORAGESUCCESS:
        // When the app targets an API level below 23, the grant results cannot be relied on, so
        // the permission state is checked directly instead.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_RADESTORAGESUCCESS)) {
          target.readStorageFailed();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.radeStorageSuccess();
        } else {
          // The storage path has no never-ask branch, so any refusal ends in readStorageFailed.
          target.readStorageFailed();
        }
        break;
      case REQUEST_USECAMERASUCCESS:
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_USECAMERASUCCESS)) {
          target.useCameraDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.useCameraSuccess();
        } else {
          // If no rationale should be shown after a denial, the user chose never to be asked
          // again, so the screen gets useCameraNeverAsk instead of useCameraDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_USECAMERASUCCESS)) {
            target.useCameraNeverAsk();
          } else {
            target.useCameraDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
