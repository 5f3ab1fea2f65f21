package com.cyrotor.chengduteam.my;

import com.cyrotor.chengduteam.R;
import com.cyrotor.chengduteam.my.presoncenter.PersonCenterActivity;
import com.cyrotor.chengduteam.testing.AppDriver;
import com.cyrotor.chengduteam.testing.TestBackend;

import static org.junit.Assert.assertTrue;

/**
 * The way to the person center's screens, as a person goes: the main screen's "me" button.
 */
public final class MyScreens {

    private MyScreens() {
    }

    /**
     * From the main screen (its update dialog put off with "not now") to the person center.
     */
    public static void openPersonCenter(AppDriver driver) {
        if (driver.dialog() != null) {
            driver.click(R.id.tvNotUpdate);
        }
        driver.click(R.id.cflMe);
        driver.settle();
        assertTrue(driver.top() instanceof PersonCenterActivity);
    }

    /**
     * Launches to the main screen, logs the phone in and opens the person center.
     */
    public static void loggedInPersonCenter(AppDriver driver, String phone) {
        driver.launchToMain();
        driver.login(phone);
        openPersonCenter(driver);
    }

    /**
     * Launches to the main screen, puts off its update dialog ("not now"), logs the phone in and
     * opens my orders.
     */
    public static void loggedInMyOrders(AppDriver driver, String phone) {
        loggedInMyOrders(driver, phone, () -> { });
    }

    /**
     * As loggedInMyOrders(driver, phone), with afterLogin run once the phone is logged in (to give
     * its customer the data the test needs).
     */
    public static void loggedInMyOrders(AppDriver driver, String phone, Runnable afterLogin) {
        driver.launchToMain();
        driver.click(R.id.tvNotUpdate);
        driver.login(phone);
        afterLogin.run();
        openPersonCenter(driver);
        tap(driver, R.id.crlMyOrder);
    }

    /**
     * Taps a row of the screen on top and waits for what it opens.
     */
    public static void tap(AppDriver driver, int id) {
        driver.click(id);
        driver.settle();
    }

    /**
     * Lets the app run until the screen on top is of the type (e.g. after a reply closes one).
     */
    public static void waitForTop(AppDriver driver, Class<?> type) {
        TestBackend.waitFor(() -> {
            driver.run(50);
            return type.isInstance(driver.top());
        });
        driver.settle();
    }
}
