/*
 * Gates the create-order screen's contact action behind READ_CONTACTS and GET_ACCOUNTS.
 * getContractSuccessWithCheck runs it at once if both are held, otherwise it requests them; the
 * activity must pass its permission result to onRequestPermissionsResult, which then calls back
 * success, denied or getContractNaverAsk.
 */
package com.cyrotor.chengduteam.order.createorder;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CreateOrderActivityPermissionsDispatcher {


    private CreateOrderActivityPermissionsDispatcher() {
    }

    /**
     * Matches the permission result to this request; any other code is ignored.
     */
    private static final int REQUEST_GETCONTRACTSUCCESS = 9;

    private static final String[] PERMISSION_GETCONTRACTSUCCESS = new String[]{"android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"};


    static void getContractSuccessWithCheck(CreateOrderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCONTRACTSUCCESS)) {
            target.getContractSuccess();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETCONTRACTSUCCESS, REQUEST_GETCONTRACTSUCCESS);
        }
    }


    static void onRequestPermissionsResult(CreateOrderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETCONTRACTSUCCESS:
                // Below target API 23 there is no runtime prompt, so a missing permission counts
                // as denied without reading grantResults.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCONTRACTSUCCESS)) {
                    target.getContractDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getContractSuccess();
                } else {
                    // No rationale after a refusal means the user chose not to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCONTRACTSUCCESS)) {
                        target.getContractNaverAsk();
                    } else {
                        target.getContractDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
