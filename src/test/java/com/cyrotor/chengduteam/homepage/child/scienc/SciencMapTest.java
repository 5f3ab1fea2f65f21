/*
 * Tests the place map opened from the home list's third product. openMapTab checks the product's
 * name, price and address at the top of the map, then taps one kind's tab. places counts the rows
 * of the list in the visible tab's fragment. nextOutside drains Robolectric's queue of started
 * activities to find an intent for another app. The tests check nearest-first order and loading
 * more, navigation and calls, and the refused call permission.
 */
package com.cyrotor.chengduteam.homepage.child.scienc;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The place map, opened from a product detail's map row. The AMap 2D map view runs here (its
 * tiles and key check can't be fetched); the product's marker shows its info window.
 */
@RunWith(RobolectricTestRunner.class)
public class SciencMapTest {

    private final AppDriver driver = new AppDriver();

    /** Opens the map of the home list's third product (in the old town) and taps a kind's tab. */
    private void openMapTab(int tab) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        openProduct(driver, 2, "青砖灰瓦间的老成都生活");
        driver.click(R.id.crlMap);
        driver.settle();
        assertTrue(driver.top() instanceof SciencMapActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("宽窄巷子·锦里客栈"));
        // The price row of the product, shown as plain text.
        assertTrue(texts.contains("458"));
        assertTrue(texts.contains("青羊区宽巷子东段12号"));
        driver.click(tab);
        driver.settle();
    }

    /** The places the shown tab lists. */
    private int places() {
        RecyclerView list = null;
        // Only the visible fragment's list counts; if several were visible, the last one scanned
        // would win.
        for (androidx.fragment.app.Fragment fragment : ((SciencMapActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                list = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // The adapter reports two more items than there are places, so 12 items give 10 places.
        return list.getAdapter().getItemCount() - 2;
    }

    /** The first intent to another app (a map app, the dialer) since the last look, or null. */
    private static Intent nextOutside(String action) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so unmatched ones are dropped and
        // a later call sees only newer starts.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void eachTabListsItsKindOfPlaceWithin5KmNearestFirst() {
        openMapTab(R.id.ctvmeishi);
        List<String> texts = driver.texts();
        // Nearest first: the noodle place comes before the hotpot place in screen order.
        assertTrue(texts.toString(), texts.indexOf("巷口担担面") < texts.indexOf("老院子火锅"));
        assertTrue(texts.contains("58米"));
        assertTrue(texts.contains("青羊区窄巷子10号"));
        assertEquals(10, places());
        // A long upward swipe reaches the end of the list and loads the next places, taking the
        // count from 10 to 12.
        driver.swipe(R.id.flContainer, 0, -5000);
        TestBackend.waitFor(() -> places() == 12);

        // The sights tab lists its own five places, and the food places are gone.
        driver.click(R.id.ctvscient);
        driver.settle();
        texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("宽窄巷子"));
        assertEquals(5, places());
        assertFalse(texts.contains("巷口担担面"));
    }

    @Test
    public void aPlacesNavigateOffersTheMapAppsAndCallDials() {
        openMapTab(R.id.ctvmeishi);
        driver.click(R.id.llnavagation);
        assertNotNull(driver.dialog());
        driver.click(R.id.tvUserAmap);
        // Choosing the map app in the dialog starts a VIEW intent with a web navigation URI to the
        // place's coordinates.
        Intent navigation = nextOutside(Intent.ACTION_VIEW);
        assertNotNull(navigation);
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("http://uri.amap.com/navigation?to=104.0545,30.6705,"));

        driver.click(R.id.llContactMearchat);
        // Granting the phone permission lets the call go out with the place's number.
        driver.answerPermissions(true);
        Intent call = nextOutside(Intent.ACTION_CALL);
        assertNotNull(call);
        assertEquals("tel:028-10000020", call.getDataString());
    }

    @Test
    public void refusingThePhonePermissionForAPlaceShowsThePermissionDialog() {
        openMapTab(R.id.ctvmeishi);
        driver.click(R.id.llContactMearchat);
        driver.answerPermissions(false);
        // With the permission refused, no call intent is started and the dialog explains why.
        assertNull(nextOutside(Intent.ACTION_CALL));
        assertEquals(driver.top().getString(R.string.call_phone_permissiondone),
                ((TextView) driver.dialog().findViewById(R.id.tvCenterText)).getText().toString());
    }
}
