package com.chobgroup.rootnet;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric with the backend stand-in on this machine: mvn -q test -Dtest=StartApp
 * (its name matches none of surefire's default test patterns, so a plain mvn test skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    Pair<MainActivity, HttpServer> app = ComposeProbe.launch();
    try {
      for (int i = 0; i < 20; i++) {
        ComposeProbe.idle();
        Thread.sleep(100);
      }
      System.out.println("Visible texts: " + ComposeProbe.texts(app.getFirst()));
      File png = new File("target/screenshots/start.png");
      ComposeProbe.screenshot(app.getFirst(), png);
      System.out.println("Screenshot: " + png.getAbsolutePath());
    } finally {
      app.getSecond().stop(0);
    }
  }
}
