/*
 * Starts the app under Robolectric and records what appears on its first screen. main runs this
 * test class through JUnit directly, prints each failure's trace and exits with 0 on success or 1
 * otherwise. The test reuses AppTestBase's startApp and texts, and then draws the window into an
 * image file.
 */
package com.belnera.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belnera.android.index.Index;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of a start of the app (the README's start command): with the server
 * replacement running, the launcher activity under Robolectric until Index shows; then the texts
 * on the screen are printed and the screen is saved as target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Index index = startApp();
        waitUntil("the login sheet", () -> index.getSupportFragmentManager().findFragmentByTag("UserLogin") != null);
        View screen = index.getWindow().getDecorView();
        System.out.print(texts(screen));
        // Native graphics mode lets the decor view draw real pixels into this ARGB_8888 bitmap,
        // which is sized to the laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/app-start.png");
    }
}
