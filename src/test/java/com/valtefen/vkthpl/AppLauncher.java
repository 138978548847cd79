/*
 * Renders the login screen under Robolectric's native graphics so a person can look at it, in two
 * forms: its visible texts on standard output, depth first, and a 1080 by 1920 PNG. The single
 * test builds LoginActivity after StandIn.server(), then measures and lays out the decor view at
 * that fixed size before drawing it into a bitmap of the same size, since drawing shows only what
 * has been laid out. printTexts walks the same view tree recursively.
 */
package com.valtefen.vkthpl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of a start: brings up the stand-in hospital server, launches the manifest's
 * launcher activity under Robolectric, prints the first screen's visible texts and saves a
 * screenshot to target/first-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StandIn.server();
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.await(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // Measuring with EXACTLY specs gives the tree a fixed size that does not depend on the
        // display Robolectric sets up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Returns on both INVISIBLE and GONE, so no part of a hidden subtree is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead, and "[null]" if it has none;
            // Buttons and EditTexts are TextViews, so they print too.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println(view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
