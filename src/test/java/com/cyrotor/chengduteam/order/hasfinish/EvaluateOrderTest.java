/*
 * Evaluates a finished order end to end: touches four star bars, types text, adds a camera photo
 * and submits. The stored evaluation is then read from the test backend and each star, their
 * average, the text and the uploaded image bytes are compared. The success screen is closed, the
 * evaluation is opened from the order's screen, and its text, score and single loaded picture are
 * checked. Orders are saved first and restored in finally, since the evaluation stays on the
 * server.
 */
package com.cyrotor.chengduteam.order.hasfinish;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.MyScreens;
import com.cyrotor.chengduteam.order.OrderPhotos;
import com.cyrotor.chengduteam.order.myevaluate.MyEvaluateActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;
import com.cyrotor.chengduteam.view.RatingBarUserScore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import backend.TestData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Reviewing a finished order from my orders, and the review shown afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EvaluateOrderTest {

    /**
     * The order evaluated; its stored comment is fetched by this id after submitting.
     */
    private static final String ORDER = "2026111800103";
    /**
     * A PNG of one pixel.
     */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final AppDriver driver = new AppDriver();

    /**
     * Logs in the seed customer and switches my orders to the finished tab, where the order's
     * right button opens the evaluation form.
     */
    private void openFinishedOrders() {
        MyScreens.loggedInMyOrders(driver, "13800000001");
        driver.click(R.id.tvHasFinish);
        driver.settle();
    }

    /**
     * Touches the nth star of the rating bar with this id.
     */
    private void rate(int id, int stars) {
        RatingBarUserScore bar = driver.top().findViewById(id);
        // The bar is taken as five equal cells after its left padding, and the touch lands in the
        // middle of the wanted cell: a 500-pixel bar with no padding and 4 stars gives x = (4 -
        // 0.5) × 500 / 5 = 350.
        float x = bar.getPaddingLeft() + (stars - 0.5f) * bar.getWidth() / 5f;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, so the bar sees a tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aReviewWithStarsTextAndAPhotoBecomesTheOrdersEvaluation() throws Exception {
        Object saved = TestData.saveOrders(TestBackend.server());
        try {
            openFinishedOrders();
            driver.clickInRow("都江堰·岷江别院", R.id.tvBottomReight);
            driver.settle();
            assertEquals(EvaluateOrderActivity.class, driver.top().getClass());
            rate(R.id.hotelScore, 5);
            rate(R.id.sciencScore, 4);
            rate(R.id.serviceAttitudeScore, 2);
            rate(R.id.nearByPlayerScore, 3);
            List<String> labels = driver.texts();
            // Each rating shows a word; the check is that all four words appear, not which bar
            // shows which.
            assertTrue(labels.toString(), labels.containsAll(Arrays.asList("很满意", "比较满意", "不满意", "一般")));
            driver.type(R.id.etEvaluate, "江景很好");
            OrderPhotos.takePhoto(driver, PHOTO);
            driver.click(R.id.ctvSubmit);
            // Submitting uploads the photo and saves the evaluation; each poll runs the looper 100
            // ms until the success screen is on top.
            TestBackend.waitFor(() -> {
                driver.run(100);
                return driver.top() instanceof EvaluateSuccessActivity;
            });
            JsonObject review = TestData.orderComment(TestBackend.server(), ORDER);
            assertNotNull(review);
            assertEquals("5", review.get("stayStar").getAsString());
            assertEquals("4", review.get("sceneryStar").getAsString());
            assertEquals("2", review.get("serviceStar").getAsString());
            assertEquals("3", review.get("peripheryStar").getAsString());
            // avgStar is the mean of the four: (5 + 4 + 2 + 3) / 4 = 3.5.
            assertEquals("3.5", review.get("avgStar").getAsString());
            assertEquals("江景很好", review.get("content").getAsString());
            assertArrayEquals(PHOTO, TestData.file(TestBackend.server(), review.get("imgs").getAsString()));

            driver.click(R.id.cflClose);
            driver.settle();
            assertEquals(HhxLoveZF1314.class, driver.top().getClass());
            assertTrue(driver.texts().contains("查看评价"));
            driver.click(R.id.cflClick);
            driver.settle();
            assertEquals(MyEvaluateActivity.class, driver.top().getClass());
            assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("江景很好", "成都行客")));
            // The shown score matches the stored average, not any one of the four stars.
            assertEquals("3.5", ((RatingBarUserScore) driver.top().findViewById(R.id.userEvalutateScore)).getScore());
            ViewGroup pictures = driver.top().findViewById(R.id.llImageGroup);
            assertEquals(1, pictures.getChildCount());
            // Two seconds on the looper give the picture time to load before its drawable is
            // checked.
            driver.run(2000);
            assertNotNull(((ImageView) pictures.getChildAt(0).findViewById(R.id.ivContent)).getDrawable());

            // Two finishes close the evaluation screen and then the order screen, leaving the
            // finished tab on top.
            driver.top().finish();
            driver.settle();
            driver.top().finish();
            driver.settle();
            List<String> finished = driver.shownTexts();
            // Two rows now offer 查看评价: the order evaluated here joins the one that already had an
            // evaluation.
            assertEquals(finished.toString(), 2, finished.stream().filter("查看评价"::equals).count());
        } finally {
            TestData.restoreOrders(TestBackend.server(), saved);
        }
    }
}
