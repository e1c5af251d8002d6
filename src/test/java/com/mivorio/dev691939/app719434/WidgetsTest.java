/*
 * Builds each custom widget directly on the application context, with attributes from
 * Robolectric's attribute set builder, and checks one behaviour each. The checks cover the sliding
 * panel's placement, animation length and hiding, tinting by drawable state, the decoration's
 * offsets and list padding, and the menu icon tint as drawn pixels.
 */
package com.mivorio.dev691939.app719434;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets the icon test draw into a bitmap and read back real pixel colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void slidingPanelPinsToTheBottomThenSlidesFadesAndHides() {
        SlidingPanel panel = new SlidingPanel(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
        panel.setMinimumHeight(40);
        RelativeLayout parent = new RelativeLayout(context);
        parent.addView(panel);
        // Setting the parent as an activity's content attaches the panel to a window, which the
        // slide animation needs in order to run on the looper.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(parent);

        // Expanding without animation makes the panel visible at once and pins it with an
        // align-parent-bottom rule.
        panel.setExpanded(true, false);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams())
                .getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        shadowOf(Looper.getMainLooper()).idle();
        // Collapsing with animation keeps the panel visible while the 500 ms slide from the
        // duration attribute runs; 600 ms of looper time lets it finish, after which the panel is
        // gone.
        panel.setExpanded(false, true);
        Animation slide = panel.getAnimation();
        assertEquals(500, slide.getDuration());
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void tintableImageViewTintsByDrawableState() {
        TintableImageView view = new TintableImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tint, "@android:color/primary_text_light").build());
        // The state list's default colour is the enabled one, and the view must apply it with
        // SRC_IN; PorterDuffColorFilter equality compares colour and mode.
        int enabled = context.getColorStateList(android.R.color.primary_text_light).getDefaultColor();
        assertEquals(new PorterDuffColorFilter(enabled, PorterDuff.Mode.SRC_IN), view.getColorFilter());

        // Disabling changes the drawable state, and the list's disabled colour differs from the
        // default, so the filter must change.
        view.setEnabled(false);
        assertFalse(new PorterDuffColorFilter(enabled, PorterDuff.Mode.SRC_IN).equals(view.getColorFilter()));
    }

    @Test
    public void paddingDecorationPadsItemsAndTheListByTwoDp() {
        RecyclerView list = new RecyclerView(context);
        Rect offsets = new Rect();
        // Called with a throwaway view and a fresh list. Besides filling the offsets, the
        // decoration sets the list's bottom padding and turns clipToPadding off.
        new PaddingItemDecoration(context).getItemOffsets(offsets, new View(context), list, new RecyclerView.State());

        // At Robolectric's default mdpi density of 1.0, this is 2 px.
        int twoDp = Math.round(2 * context.getResources().getDisplayMetrics().density);
        assertEquals(new Rect(twoDp, twoDp, twoDp, twoDp), offsets);
        assertEquals(twoDp, list.getPaddingBottom());
        assertFalse(list.getClipToPadding());
    }

    @Test
    public void iconTinterTintsTheMenuIcon() {
        MenuItem item = new RoboMenuItem(context);
        // The white 2 by 2 square drawn after tinting must come out pure opaque blue at its inner
        // pixel, so the tint replaces the white rather than blending with it.
        item.setIcon(new ColorDrawable(Color.WHITE));
        IconTinter.tintMenuIcon(item, Color.BLUE);

        Drawable icon = item.getIcon();
        icon.setBounds(0, 0, 2, 2);
        Bitmap drawn = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        assertEquals(Color.BLUE, drawn.getPixel(1, 1));
    }
}
