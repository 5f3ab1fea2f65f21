/*
 * Opens the news screen from the main screen after dismissing the update prompt. It checks the
 * screen's whole text list: back label, title and empty-list message, in that order.
 */
package com.cyrotor.chengduteam.news;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theNewsScreenOpensFromTheMainScreenWithItsTitleAndEmptyView() {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.click(R.id.cflNews);
        driver.settle();
        assertTrue(driver.top() instanceof MyNewsActivity);
        // Compared as an exact list, so any extra or reordered text on the screen fails the test.
        assertEquals(Arrays.asList("返回", "我的消息", "暂无消息"), driver.texts());
    }
}
