/*
 * Starts the app from its launcher intent under Robolectric with native graphics, lets the main
 * looper run for about a second, then paints every attached window into one bitmap and writes it
 * as a PNG. When the fhzt.server system property is unset, a local server is started on port 8089
 * and its url is stored in that property before any activity is built. The activity's decor view
 * is painted first. Each other window then gets a dark wash and is centred over it, the way a
 * dialog would sit.
 */
package com.albelio.fhzt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.albelio.fhzt.activity.SplashActivity;
import com.albelio.fhzt.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: sends the launcher intent to SplashActivity under Robolectric, runs
 * the main looper, prints the texts of every window that shows and saves the screen to
 * target/screen.png. The backend is the stand-in at -Dfhzt.server, or one started here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        // The local server is started only when the property is unset, so an address passed with
        // -D takes precedence.
        if (System.getProperty("fhzt.server") == null) {
            System.setProperty("fhzt.server", StubServer.start(8089).url());
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Fifty rounds of idle plus a 20 ms sleep give about one second of real time, so work on
        // background threads can post results back to the main looper between rounds. One idle
        // would run only what is already queued.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View content = activity.getWindow().getDecorView();
        // The bitmap takes the activity window's size, so any larger window is clipped at the
        // edges.
        Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            roots.add(windows.getRootView(name));
        }
        // The sort key is 0 for the activity's own root and 1 for every other root, and List.sort
        // is stable, so the remaining windows keep their registered order and paint over it.
        roots.sort((a, b) -> (a == content ? 0 : 1) - (b == content ? 0 : 1));
        for (View root : roots) {
            System.out.println("window: " + JobTestSupport.texts(root));
            if (root != content) {
                // An alpha of 0x99 dims everything painted so far. The translation centres the
                // window: a 1080-wide screen and an 800-wide dialog give an x offset of 140.
                canvas.drawColor(0x99000000);
                canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            // Clears the translation so the next root starts again at the origin.
            canvas.setMatrix(null);
        }
        // This is a relative path, resolved against the working directory, and FileOutputStream
        // throws if the target directory does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }
}
