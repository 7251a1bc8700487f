/*
 * Resolves the launch intent from the package manager, builds that activity class reflectively,
 * and pumps the main looper for up to 600 rounds until it starts another activity. It then builds
 * that activity with its intent, renders the decor view into a 720 by 1280 bitmap and writes it
 * out as a PNG.
 */
package com.welnofen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (.ci/start; not part of the test run): launches the manifest's launcher
 * activity as the launcher would, runs the main looper until it opens the next screen, opens that
 * screen, prints its name and saves a screenshot. The backend comes from -Dbackend.url.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry, so the same class the
        // launcher would open is the one built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("backend: " + System.getProperty("backend.url"));
        System.out.println("launching " + launch.getComponent().getClassName());
        ActivityController<? extends Activity> first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = null;
        // 600 rounds of 50 ms give the first screen up to 30 s of simulated time, plus at least 6
        // s of real sleep for network replies.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(first.get()).getNextStartedActivity();
            Thread.sleep(10);
        }
        if (next == null) {
            throw new AssertionError("the splash did not navigate");
        }
        System.out.println("screen reached: " + next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks the new screen posted during setup, so the drawing shows their results.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // Without an explicit measure and layout the decor view has no size and would draw nothing
        // into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.screenshot property overrides the output path; the parent folder is created
        // because it may not exist yet.
        File png = new File(System.getProperty("start.screenshot", "target/start/screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
