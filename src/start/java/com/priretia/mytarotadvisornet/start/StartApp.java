package com.priretia.mytarotadvisornet.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README), not a test of the suite: the app as a user starts it from the
 * launcher, on Robolectric with the stand-in servers up; each screen is printed and saved as a PNG
 * under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        AppRunner app = new AppRunner(new File("target/start")).launch();
        System.out.println("[start] the flow rests on " + app.front().getClass().getName() + "; screens: " + app.screens);
    }
}
