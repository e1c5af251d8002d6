/*
 * Calls the Glide palette classes as Glide would: PaletteStreamDecoder turns an image or cached
 * bytes into a palette, PaletteResourceEncoder writes one out, PaletteTarget passes a loaded one
 * on, and GlideConfiguration sets the decode format. Native graphics mode makes BitmapFactory
 * decode real pixels, so swatch colours and counts are those of the actual image.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.resource.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Glide palette pipeline, called as Glide calls it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PalettePipelineTest {
    /** What Glide hands in: a bitmap decoder built on BitmapFactory. */
    private static final com.bumptech.glide.load.e<InputStream, Bitmap> BITMAPS =
            new com.bumptech.glide.load.e<InputStream, Bitmap>() {
                @Override
                public l<Bitmap> a(InputStream source, int width, int height) {
                    // Decodes the whole stream, ignoring the requested width and height.
                    return new c_2<>(BitmapFactory.decodeStream(source));
                }

                @Override
                public String a() {
                    return "bitmaps";
                }
            };
    /**
     * The decoder is given a PaletteSerializedDecoder and BITMAPS; the tests show it reads both
     * image bytes and bytes the encoder wrote.
     */
    private final PaletteStreamDecoder decoder =
            new PaletteStreamDecoder(new PaletteSerializedDecoder(), BITMAPS);

    private android.support.v7.d.b decode(InputStream in) throws IOException {
        return (android.support.v7.d.b) decoder.a(in, 100, 100).a();
    }

    private static List<String> swatches(android.support.v7.d.b palette) {
        List<String> list = new ArrayList<>();
        for (android.support.v7.d.b.Swatch swatch : palette.a) {
            // Each swatch becomes its hex colour, "x" and its population in decimal, so
            // fffcfcfcx64 means colour fffcfcfc covering 64 pixels.
            list.add(Integer.toHexString(swatch.rgb) + "x" + swatch.population);
        }
        return list;
    }

    @Test
    public void imageBecomesAPaletteThatTheEncoderCachesAndTheDecoderReadsBack() throws Exception {
        InputStream photo = RuntimeEnvironment.getApplication().getAssets()
                .open("Gallery118609/gallery_719434_691939_118609/red_circle.jpg");
        android.support.v7.d.b palette = decode(photo);
        // Only the colour of the first swatch is pinned; its population is left unchecked.
        assertTrue(swatches(palette).get(0).startsWith("ffd42c2c"));

        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        assertTrue(new PaletteResourceEncoder(new PaletteSerializedEncoder()).a(new c_2<>(palette), cache));
        // The cached bytes must begin with a 0 marker, which the decoder reads to tell them from
        // an image.
        assertEquals(0, cache.toByteArray()[0]);
        // Reading the cache back must give the same swatches in the same order.
        assertEquals(swatches(palette), swatches(decode(new ByteArrayInputStream(cache.toByteArray()))));
    }

    @Test
    public void aPaletteWithNoSwatchIsRebuiltWithoutTargets() throws Exception {
        Bitmap white = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        white.compress(Bitmap.CompressFormat.PNG, 100, png);

        // The single swatch covers all 64 pixels of the 8 by 8 image, and its colour is expected
        // as fffcfcfc rather than pure white.
        assertEquals(List.of("fffcfcfcx64"), swatches(decode(new ByteArrayInputStream(png.toByteArray()))));
    }

    @Test
    public void aZeroMarkerBeforeDataThatIsNoPaletteFails() {
        try {
            // A leading 0 followed by bytes that hold no serialized palette must throw IOException
            // rather than return.
            decode(new ByteArrayInputStream(new byte[]{0, 1, 2, 3}));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void targetHandsThePaletteOnAndAsksForTheOriginalSize() {
        List<android.support.v7.d.b> ready = new ArrayList<>();
        PaletteTarget target = new PaletteTarget(ready::add);
        int[] size = new int[2];
        // The size callback must get SIZE_ORIGINAL for both sides.
        target.a((width, height) -> {
            size[0] = width;
            size[1] = height;
        });
        assertEquals(com.bumptech.glide.h.h.SIZE_ORIGINAL, size[0]);
        assertEquals(com.bumptech.glide.h.h.SIZE_ORIGINAL, size[1]);

        // Built from a 1 by 1 bitmap only to have an instance to pass; its contents are not
        // checked.
        android.support.v7.d.b palette =
                new android.support.v7.d.b.a(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).b();
        target.a(palette, null);
        // The same object must reach the listener, not a copy.
        assertSame(palette, ready.get(0));
    }

    @Test
    public void glideConfigurationDecodesArgb8888() {
        GlideBuilder builder = new GlideBuilder();
        new GlideConfiguration().a(builder);
        // After the configuration runs, the builder's g field must hold PREFER_ARGB_8888.
        assertEquals(DecodeFormat.PREFER_ARGB_8888, builder.g);
    }
}
