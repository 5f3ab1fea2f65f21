/*
 * Tests the product detail screen. Each test goes to the main screen, taps tvNotUpdate, and opens
 * a product by its place in the home list through openProduct, a static helper that SciencMapTest
 * also imports. The tests check the detail's texts, collecting and uncollecting against the
 * server's record for a logged-in user, the login screen for a logged-out user, the reception
 * phone sheet, booking or the phone offer for a product that can't be booked, the price
 * explanation and the guarantee list.
 */
package com.cyrotor.chengduteam.homepage.child.productdetail;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.callphone.CallPhoneActivity;
import com.cyrotor.chengduteam.homepage.child.hotel.HotelDetail;
import com.cyrotor.chengduteam.my.login.LoginActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The product detail screen, opened from the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Taps the product at this index of the home list and waits for its detail (its theme's
     * mark) to show.
     */
    public static void openProduct(AppDriver driver, int index, String mark) {
        XRecyclerView list = driver.top().findViewById(R.id.recyclerView);
        // Adapter positions run one ahead of the product index, so product 0 is at position 1.
        list.scrollToPosition(index + 1);
        driver.settle();
        // The tap goes to the row's homePageItem view.
        list.findViewHolderForAdapterPosition(index + 1).itemView.findViewById(R.id.homePageItem).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof ProductDetailActivity);
        // The detail's texts load after the screen opens; the mark shows which product arrived.
        TestBackend.waitFor(() -> driver.texts().contains(mark));
    }

    private void openFirstProduct() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        openProduct(driver, 0, "推窗见山，枕着松涛入眠");
    }

    private String collectLabel() {
        return driver.text(R.id.tvCollection);
    }

    @Test
    public void theDetailShowsItsSectionsAndCollectsAndUncollects() {
        String phone = "13900070011";
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        // Logging in before the product opens, so the screen starts in the logged-in state.
        driver.login(phone);
        openProduct(driver, 0, "推窗见山，枕着松涛入眠");
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("都江堰市青城山镇山居路18号"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("费用包含：房费、每日双人早餐。")));
        // The product starts uncollected for this user.
        TestBackend.waitFor(() -> collectLabel().equals("收藏"));

        driver.click(R.id.llcClollection);
        TestBackend.waitFor(() -> collectLabel().equals("已收藏"));
        // The server now records product 1 as this user's only collection.
        assertEquals(Collections.singletonList("1"), TestData.collections(TestBackend.server(), phone));

        driver.click(R.id.llcClollection);
        TestBackend.waitFor(() -> collectLabel().equals("收藏"));
        // Uncollecting empties the user's collection list on the server.
        assertEquals(Collections.emptyList(), TestData.collections(TestBackend.server(), phone));
    }

    @Test
    public void collectingLoggedOutOpensTheLoginScreen() {
        openFirstProduct();
        driver.click(R.id.llcClollection);
        driver.settle();
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void thePhoneButtonOpensTheCallSheetWithTheReceptionPhone() {
        openFirstProduct();
        driver.click(R.id.llcPhoneConsult);
        driver.settle();
        assertTrue(driver.top() instanceof CallPhoneActivity);
        assertEquals("028-00000101", driver.text(R.id.tvPhoneNumber));
    }

    @Test
    public void aBookableProductOpensItsHotel() {
        openFirstProduct();
        driver.click(R.id.ctvOrderHotel);
        driver.settle();
        assertTrue(driver.top() instanceof HotelDetail);
    }

    @Test
    public void aProductThatCantBeBookedOffersTheReceptionPhone() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        // Index 9 is the tenth product, one that can't be booked.
        openProduct(driver, 9, "四季花开，近在城边");
        driver.click(R.id.ctvOrderHotel);
        // Instead of opening the hotel, the book button shows a dialog with a phone option.
        assertTrue(driver.dialog() != null);
        driver.click(R.id.phone_order);
        driver.settle();
        assertTrue(driver.top() instanceof CallPhoneActivity);
        assertEquals("028-00000110", driver.text(R.id.tvPhoneNumber));
    }

    @Test
    public void thePriceLinkExplainsTheStartingPrice() {
        openFirstProduct();
        driver.click(R.id.cllinitatePrice);
        driver.settle();
        assertTrue(driver.top() instanceof com.cyrotor.chengduteam.homepage.child.productdetail.ui.StatringPriceinstructions);
        assertTrue(driver.texts().contains(driver.top().getString(R.string.StatingPriceinstrunction)));
    }

    @Test
    public void theGuaranteeScreenListsOneTextPerGuaranteeTheProductGives() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        // Check-in, immediate and indeed, no courtesy gift.
        openProduct(driver, 1, "临江而居，听岷江水声");
        driver.click(R.id.rlBottomGroup);
        driver.settle();
        assertTrue(driver.top() instanceof com.cyrotor.chengduteam.homepage.child.productdetail.ui.ServiceEnsure);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("入住保证"));
        assertTrue(texts.contains("即时确认"));
        assertTrue(texts.contains("实地踩线"));
        // A guarantee the product doesn't give has no text on the screen.
        assertTrue(!texts.contains("入住有礼"));
    }
}
