package com.cyrotor.chengduteam;

import com.cyrotor.chengduteam.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): launches the app from its LAUNCHER activity against the backend
 * stand-in and lets it run on by itself, writing a PNG of each screen to target/screens/ and
 * printing its texts. With -Dtaps=idName,idName... it taps those views, in turn, each time the
 * app waits for a person.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() {
        AppDriver driver = new AppDriver().recordScreensTo(new File("target/screens"));
        driver.launch();
        driver.settle();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                driver.click(driver.top().getResources().getIdentifier(tap, "id", driver.top().getPackageName()));
                driver.settle();
            }
        }
    }
}
