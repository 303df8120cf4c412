/*
 * Launches the app from its launcher against the site server, waits for the splash to hand over to
 * the next activity, prints the texts shown there, waits for the banner picture and saves a
 * drawing of the window. Native graphics mode is used so the drawing produces real pixels.
 */
package com.pelrino.goood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * What the start runs: the launcher, its hand-over to the main screen, then the texts that screen
 * shows and a screenshot of it in target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        System.out.println("site server: " + AppDriver.server().url());
        Activity splash = AppDriver.launch();
        System.out.println("launcher: " + splash.getClass().getSimpleName());
        // Each pass advances the main looper clock by 100 ms so the splash's delayed tasks can
        // run; peekNextStartedActivity leaves the intent for AppDriver.next to take.
        AppDriver.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity main = AppDriver.next();
        System.out.println("screen: " + main.getClass().getSimpleName());
        printTexts(main.getWindow().getDecorView());
        // The screenshot waits until the banner view exists and Fresco reports an image in its
        // hierarchy.
        AppDriver.idleUntil(() -> main.findViewById(R.id.iv_banner) != null
                && ((SimpleDraweeView) main.findViewById(R.id.iv_banner)).getHierarchy().hasImage());

        View root = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Fresco's pictures fade in from their first draw: draw again once the fade is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and printed in absolute form.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Walks depth first in child order, skipping any view that is not shown together with its
     * whole subtree, and prints only non-empty TextView texts.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
