package com.mivorio.dev691939.app719434;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

    static int maxWidth;
    static int maxHeight;

    /**
     * Returns a power of two. Example: a 4000x3000 image with the 1024 limit halves to 2000, 1000,
     * then 500 per step, so the result is 4.
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image

        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        // A limit of zero or less means the 1024 default.
        int mWidth = maxWidth > 0 ? maxWidth : 1024;
        int mHeight = maxHeight > 0 ? maxHeight : 1024;

        // Lower the requested size to the configured maximum when that is below 1024.
        reqWidth = 1024 > mWidth ? mWidth : reqWidth;
        reqHeight = 1024 > mHeight ? mHeight : reqHeight;

        // Double the sample size until both dimensions fit within the requested size.
        while ((height / sampleSize) > reqHeight || (width / sampleSize) > reqWidth) {
            sampleSize *= 2;
        }

        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(final InputStream inputStream) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            // The stream must support reset back to the start. Otherwise the second decode reads
            // past the bounds pass and may return null.
            inputStream.reset();
        } catch (final IOException ignored) {
        }
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
