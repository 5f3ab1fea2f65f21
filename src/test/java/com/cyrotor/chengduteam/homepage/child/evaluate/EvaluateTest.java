/*
 * Covers the reviews screen reached from a product detail's rating row: the score header and
 * review count, paging to the end text "没有了", folding of long reviews and the empty state.
 * openReviews, row and pictures are public static so that other tests can reuse them with their
 * own driver. rows subtracts the XRecyclerView's own header and footer from the adapter count, so
 * the screen's score header counts as one row.
 */
package com.cyrotor.chengduteam.homepage.child.evaluate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.example.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.cyrotor.chengduteam.homepage.child.productdetail.ProductDetailTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reviews screen, opened from a product detail's rating row.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    private final AppDriver driver = new AppDriver();

    /**
     * Opens the reviews of the home list's first product and waits for the first page.
     */
    public static void openReviews(AppDriver driver) {
        // The home list's first product; the wait for "王**" marks the first page of reviews as
        // shown.
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        openProduct(driver, 0, "推窗见山，枕着松涛入眠");
        driver.click(R.id.crlPingFen);
        driver.settle();
        assertTrue(driver.top() instanceof EvaluateActivity);
        TestBackend.waitFor(() -> driver.texts().contains("王**"));
    }

    /** The row on screen whose text view tvContent starts with this text. */
    public static View row(AppDriver driver, String content) {
        // Only attached children are searched, so the row must be scrolled onto the screen first;
        // otherwise an AssertionError is thrown.
        XRecyclerView list = driver.top().findViewById(R.id.rlevaluate);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvContent);
            if (text != null && text.getText().toString().startsWith(content)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no review " + content + " on screen");
    }

    private int rows() {
        RecyclerView list = driver.top().findViewById(R.id.rlevaluate);
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void theReviewsShowTheScoresAndPageToTheEnd() {
        openReviews(driver);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("4.8"));
        assertTrue(texts.contains("126条评论"));
        assertTrue(texts.contains("住宿：4.9分"));
        assertTrue(texts.contains("2026-10-02"));
        // The header and the first ten reviews.
        assertEquals(11, rows());

        driver.swipe(R.id.rlevaluate, 0, -5000);
        // Page 2 adds two reviews: 11 rows become 13, the header plus 12 reviews.
        TestBackend.waitFor(() -> rows() == 13);
        driver.swipe(R.id.rlevaluate, 0, -5000);
        // The next swipe adds nothing, and the footer shows the end text.
        TestBackend.waitFor(() -> driver.texts().contains("没有了"));
        assertEquals(13, rows());
    }

    @Test
    public void aLongReviewFoldsToThreeLinesAndUnfolds() {
        openReviews(driver);
        // The fifth row: after the header and three shorter reviews.
        ((XRecyclerView) driver.top().findViewById(R.id.rlevaluate)).scrollToPosition(5);
        driver.settle();
        View row = row(driver, "第一次带父母来青城山");
        TextView content = row.findViewById(R.id.tvContent);
        TextView more = row.findViewById(R.id.tvAllContent);
        assertEquals(View.VISIBLE, more.getVisibility());
        int folded = content.getHeight();
        // Folded, the text is three line heights plus 5 pixels; e.g. 40-pixel lines give 125.
        assertEquals(content.getLineHeight() * 3 + 5, folded);

        more.performClick();
        // run(500) lets the toggle's change lay out before the heights are read.
        driver.run(500);
        assertEquals("收起", more.getText().toString());
        assertTrue(content.getHeight() > folded);

        more.performClick();
        driver.run(500);
        assertEquals("全文", more.getText().toString());
        // Folding again returns exactly to the first folded height.
        assertEquals(folded, content.getHeight());

        // A review short enough to fit has no fold toggle at all.
        assertEquals(View.GONE, row(driver, "风景太美了").findViewById(R.id.tvAllContent).getVisibility());
    }

    @Test
    public void aProductWithoutReviewsSaysSo() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        openProduct(driver, 1, "临江而居，听岷江水声");
        driver.click(R.id.crlPingFen);
        driver.settle();
        // Product 1 has no reviews, so the screen shows the evaluate_empty_info text.
        TestBackend.waitFor(() -> driver.texts().contains(driver.top().getString(R.string.evaluate_empty_info)));
    }

    /** The grid of a review's pictures: the ImageViews inside its ivGroup. */
    public static List<View> pictures(View row) {
        // Collects the pictures depth-first in child order.
        List<View> found = new java.util.ArrayList<>();
        collectImages((ViewGroup) row.findViewById(R.id.ivGroup), found);
        return found;
    }

    private static void collectImages(ViewGroup group, List<View> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Hidden children are skipped with their whole subtree, so unused picture slots are
            // not counted.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof android.widget.ImageView) {
                found.add(child);
            } else if (child instanceof ViewGroup) {
                collectImages((ViewGroup) child, found);
            }
        }
    }
}
