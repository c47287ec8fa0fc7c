package cubes.b92;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cubes.b92.testing.AppDriver;
import net.b92.android.brisbane.StreamPlayerService;
import stubs.server.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not part of the test run: starts the stand-in server and the
 * program in Robolectric, runs it for a while, then prints what the screen shows and saves a PNG
 * of the window. -Dstart.activity names another activity, -Dstart.seconds the time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        NewsServer.ensureStarted();
        String name = System.getProperty("start.activity", "cubes.b92.screens.splash.SplashActivity");
        long millis = Long.getLong("start.seconds", 8) * 1000;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // the host's part of binding the radio service: Android creates it and hands its binder to the connection
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StreamPlayerService.class),
                Robolectric.buildService(StreamPlayerService.class).create().get().onBind(null));
        AppDriver driver = new AppDriver(type, new Intent(app, type));
        driver.runUntil(millis, activity -> false);

        System.out.println("=== " + driver.activity().getClass().getName());
        driver.texts().forEach(text -> System.out.println("  " + text.replace('\n', ' ')));

        View root = driver.activity().getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== window saved to " + png.getAbsolutePath());
        }
    }
}
