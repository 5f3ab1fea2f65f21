/*
 * Drives My collection for a logged-in customer whose saved products are set on the server through
 * TestData before the person centre opens. Rows are found by their title text among the
 * RecyclerView's laid-out children, so only rows currently on screen can be read or tapped. The
 * tests cover paging, swipe-to-delete, opening a product's detail, the empty text, and a product
 * uncollected on its detail leaving the list on return.
 */
package com.cyrotor.chengduteam.my.collection;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailActivity;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.my.collection.adapter.CollectionListAdapter;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My collection, opened from the person centre by a logged-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionListTest {

    private final AppDriver driver = new AppDriver();

    private CollectionListActivity openCollection(String phone, String... productIds) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.login(phone);
        // The collection is set after login and before the screen opens, so the list's first load
        // already sees it.
        TestData.setCollection(TestBackend.server(), phone, productIds);
        MyScreens.openPersonCenter(driver);
        driver.click(R.id.crlMyCollection);
        driver.settle();
        return (CollectionListActivity) driver.top();
    }

    private RecyclerView list() {
        return driver.top().findViewById(R.id.recyclerView);
    }

    /**
     * The names on the rows, top to bottom.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        // getChildCount counts only laid-out children, not the whole adapter, and children without
        // a title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvTitleName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private View row(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitleName);
            if (title != null && title.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists the names actually present.
        throw new AssertionError("no row " + name + " in " + names());
    }

    /**
     * Swipes the row to the left across the list, as a finger would, and lets the menu settle.
     */
    private void swipeLeft(View row) {
        RecyclerView list = list();
        // Touches the row's vertical centre, starting 20 px in from the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves of 60 px each, 10 ms apart, carry the finger 600 px to the left; the up event
        // ends there at 110 ms.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, from - step * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, from - 600, y, 0));
        // 300 ms lets the menu finish opening, so the delete control passes the isShown check in
        // tap.
        driver.run(300);
    }

    private void tap(View view) {
        // Fails instead of clicking a hidden view, such as a delete control whose menu never
        // opened.
        assertTrue(view.isShown());
        view.performClick();
        driver.settle();
    }

    @Test
    public void theListShowsTheCollectionNewestFirstAndLoadsTheNextPageAtTheEnd() throws Exception {
        // The ids are listed newest first, and the first page holds all twelve of them.
        String[] ids = {"12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1"};
        openCollection("13900001201", ids);
        RecyclerView list = list();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("龙池·山野营地", names().get(0));
        // tvHasCancel shows on one row and is gone on another, so the mark follows each product's
        // own data.
        assertEquals(View.VISIBLE, row("龙池·山野营地").findViewById(R.id.tvHasCancel).getVisibility());
        assertEquals(View.GONE, row("安仁古镇·公馆酒店").findViewById(R.id.tvHasCancel).getVisibility());
        assertEquals("258", ((TextView) row("龙池·山野营地").findViewById(R.id.tvMoney)).getText().toString());
        // The row's picture is the product's cover as the stand-in serves it.
        Field adapter = CollectionListActivity.class.getDeclaredField("adapter");
        adapter.setAccessible(true);
        String cover = ((CollectionListAdapter) adapter.get(driver.top())).getData().get(0).getCover();
        try (InputStream served = new URL(cover).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/cover.png")), served.readAllBytes());
        }

        // Scrolling far past the content reaches the end and loads the next page, after which the
        // count is 14.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals(14, list.getAdapter().getItemCount());
        // A second scroll reaches the new end, where the last laid-out row is the oldest product.
        list.scrollBy(0, 100000);
        driver.settle();
        List<String> names = names();
        assertEquals("青城山·云栖山居", names.get(names.size() - 1));
    }

    @Test
    public void swipeDeleteRemovesTheProductAtTheServerAndFromTheList() {
        openCollection("13900001202", "2", "1");
        assertEquals(Arrays.asList("都江堰·岷江别院", "青城山·云栖山居"), names());
        View row = row("青城山·云栖山居");
        swipeLeft(row);
        tap(row.findViewById(R.id.llDeleteClick));
        // Deleting the row for id 1 leaves only id 2 at the server.
        assertEquals(Collections.singletonList("2"), TestData.collections(TestBackend.server(), "13900001202"));
        assertEquals(Collections.singletonList("都江堰·岷江别院"), names());

        row = row("都江堰·岷江别院");
        swipeLeft(row);
        tap(row.findViewById(R.id.llDeleteClick));
        assertTrue(TestData.collections(TestBackend.server(), "13900001202").isEmpty());
        // Removing the last row replaces the list with the empty text.
        assertTrue(driver.texts().toString(), driver.texts().contains("您还没有相关收藏"));
    }

    @Test
    public void aTapOpensTheProductsDetail() {
        openCollection("13900001203", "3", "1");
        tap(row("宽窄巷子·锦里客栈").findViewById(R.id.rlItemClick));
        assertTrue(driver.top() instanceof ProductDetailActivity);
        // The detail screen receives the id, the name and a fromCollection flag as extras.
        assertEquals("3", driver.top().getIntent().getStringExtra("id"));
        assertEquals("宽窄巷子·锦里客栈", driver.top().getIntent().getStringExtra("name"));
        assertTrue(driver.top().getIntent().getBooleanExtra("fromCollection", false));
        assertTrue(driver.texts().contains("青羊区宽巷子东段12号"));
    }

    @Test
    public void anEmptyCollectionSaysSo() {
        openCollection("13900001204");
        assertTrue(driver.texts().toString(), driver.texts().contains("您还没有相关收藏"));
    }

    @Test
    public void aProductUncollectedOnItsDetailLeavesTheListOnReturn() {
        openCollection("13900001205", "3", "1");
        tap(row("宽窄巷子·锦里客栈").findViewById(R.id.rlItemClick));
        // Uncollecting on the detail removes id 3 at the server straight away, while the list only
        // changes after going back.
        driver.click(R.id.llcClollection);
        driver.settle();
        assertEquals(Collections.singletonList("1"), TestData.collections(TestBackend.server(), "13900001205"));
        driver.top().onBackPressed();
        driver.settle();
        assertTrue(driver.top() instanceof CollectionListActivity);
        // On return, the list matches the server and no longer shows the uncollected product.
        assertEquals(Collections.singletonList("青城山·云栖山居"), names());
    }
}
