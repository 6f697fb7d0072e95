/*
 * Runs a Robolectric test that sets up MainActivity and, when a button name is given, swaps it for
 * a SquadActivity started from what DraftTest.tap returns. The remaining activity's decor view is
 * then walked to print its texts and drawn into a bitmap saved as PNG.
 */
package com.apps.tomlinson.thefut17draftsimulator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of a start: opens the menu, taps the button named by -Dbutton (DRAFT or TOTW;
 * none stays on the menu), prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // An empty default means that leaving the property unset keeps the menu activity as the
        // screen.
        String button = System.getProperty("button", "");
        if (!button.isEmpty()) {
            // The tapped result launches SquadActivity, which then becomes the screen that is
            // printed and drawn.
            activity = Robolectric.buildActivity(SquadActivity.class, DraftTest.tap(activity, button)).setup().get();
            DraftTest.idle(2000);
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size, so both dimensions must be above zero
        // or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // Returning here skips the whole subtree, since children of a hidden parent are not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped so no blank lines are printed.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so texts come out in view-tree
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
