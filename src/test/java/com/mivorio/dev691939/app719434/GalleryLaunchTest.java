/*
 * Launches the app from its launcher intent through Screens and checks that the first screen is
 * Gallery118609_Content with the expected action bar title, and that the first page shows the
 * first photo's title and caption.
 */
package com.mivorio.dev691939.app719434;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GalleryLaunchTest {
    @Test
    public void launcherIntentOpensTheGalleryAtItsFirstPhoto() throws Exception {
        Activity activity = Screens.launch(Screens.launchIntent()).get();
        // The page is searched by the R.id.title and R.id.caption ids that PhotoViewerFragment
        // fills from its arguments.
        View page = Screens.awaitPhoto(activity);

        assertEquals(Gallery118609_Content.class, activity.getClass());
        assertEquals("Wallpaper Art", activity.getActionBar().getTitle());
        assertEquals("Red Circle", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("A red circle on cream.", ((TextView) page.findViewById(R.id.caption)).getText().toString());
    }
}
