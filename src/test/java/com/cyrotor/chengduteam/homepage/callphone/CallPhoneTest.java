/*
 * Opens the call sheet, CallPhoneActivity, from the product detail at list index 2, taps the
 * number and answers the runtime permission request through AppDriver. nextCall reads the activity
 * starts that Robolectric records to find an ACTION_CALL intent. Granting dials the product's
 * number; refusing starts no call and shows a dialog with the permission text.
 */
package com.cyrotor.chengduteam.homepage.callphone;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The call sheet, opened from a product detail's phone button.
 */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Index 2 is the product whose detail shows this tagline; its phone number is 028-00000103.
     */
    private void openCallSheet() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        openProduct(driver, 2, "青砖灰瓦间的老成都生活");
        driver.click(R.id.llcPhoneConsult);
        driver.settle();
        assertTrue(driver.top() instanceof CallPhoneActivity);
    }

    /** The first call the app has asked the system to make since the last look, or null. */
    private static Intent nextCall() {
        Intent next;
        // getNextStartedActivity takes each recorded start off the queue, so starts that are not
        // calls, such as the call sheet itself, are skipped and each call is returned once.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void grantingThePhonePermissionDialsTheNumber() {
        openCallSheet();
        driver.click(R.id.tvPhoneNumber);
        driver.answerPermissions(true);
        Intent call = nextCall();
        assertNotNull(call);
        assertEquals("tel:028-00000103", call.getDataString());
    }

    @Test
    public void refusingThePhonePermissionShowsThePermissionDialog() {
        openCallSheet();
        driver.click(R.id.tvPhoneNumber);
        driver.answerPermissions(false);
        // Null means no ACTION_CALL is on the queue after the refusal.
        assertNull(nextCall());
        assertNotNull(driver.dialog());
        assertEquals(driver.top().getString(R.string.call_phone_permissiondone),
                ((TextView) driver.dialog().findViewById(R.id.tvCenterText)).getText().toString());
    }
}
