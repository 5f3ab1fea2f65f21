/*
 * Connects ScienFragment's phone-call action to the runtime CALL_PHONE permission. When the
 * permission is already held, callPhonePermissionSuccess runs directly. Otherwise the permission
 * is requested with request code 5, and the result is routed to the success, denied or never-ask
 * handler.
 */
package com.cyrotor.chengduteam.homepage.child.scienc.fragment;

import permissions.dispatcher.PermissionUtils;

/**
 * 适配6.0权限
 */

final class ScienFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLPHONEPERMISSIONSUCCESS = 5;

  private static final String[] PERMISSION_CALLPHONEPERMISSIONSUCCESS = new String[] {"android.permission.CALL_PHONE"};

  private ScienFragmentPermissionsDispatcher() {
  }

  static void callPhonePermissionSuccessWithCheck(ScienFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONEPERMISSIONSUCCESS)) {
      target.callPhonePermissionSuccess();
    } else {
      target.requestPermissions( PERMISSION_CALLPHONEPERMISSIONSUCCESS, REQUEST_CALLPHONEPERMISSIONSUCCESS);
    }
  }

  static void onRequestPermissionsResult(ScienFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONEPERMISSIONSUCCESS:
        // For apps targeting below API 23, the actual permission state is checked instead of the
        // grant array. If the permission is still missing, the denied handler runs.
        if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < 23 && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONEPERMISSIONSUCCESS)) {
          target.callPhonePermissionDone();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhonePermissionSuccess();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_CALLPHONEPERMISSIONSUCCESS)) {
          target.callPhonePermissionNeverAsk();
        } else {
          target.callPhonePermissionDone();
        }
        break;
      default:
        break;
    }
  }
}
