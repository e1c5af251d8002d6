/*
 * Native graphics mode makes drawing produce real pixels, and the qualifiers fix a 411 by 731 dp
 * screen at xhdpi, so the saved image has a stable size. The window is captured by rendering the
 * decor view into an ARGB bitmap of its own width and height.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): opens the launcher activity as the launcher does, lets the first
 * photo load, prints the titles and saves the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch(Screens.launchIntent()).get();
        View page = Screens.awaitPhoto(activity);

        System.out.println("Action bar: " + activity.getActionBar().getTitle());
        System.out.println("Photo title: " + ((TextView) page.findViewById(R.id.title)).getText());
        System.out.println("Photo caption: " + ((TextView) page.findViewById(R.id.caption)).getText());

        View window = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is 0, so this relies on setup().visible()
        // having laid the window out.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target folder must already exist; otherwise opening the stream throws
        // FileNotFoundException. PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to target/start.png");
    }
}
