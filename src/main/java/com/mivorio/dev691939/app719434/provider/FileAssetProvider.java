/*
 * Maps a content URI to an asset by dropping the path's leading slash, then opens that asset as a
 * file descriptor or guesses its MIME type from the name. For example a path of /photos/a.jpg
 * names the asset photos/a.jpg. query, insert, update and delete do nothing and return null or 0.
 */
package com.mivorio.dev691939.app719434.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Serves the app's assets to the app a photo is shared with: the URI's path is the asset's path.
 */
public class FileAssetProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returns true at once; no asset is touched until one is asked for.
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            return getContext().getAssets().openFd(assetPath(uri));
        } catch (FileNotFoundException e) {
            // FileNotFoundException is an IOException, so it is caught first and passed on
            // unchanged; any other IOException is wrapped because openAssetFile may only declare
            // FileNotFoundException.
            throw e;
        } catch (IOException e) {
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        // Guessed from the file extension alone; an unknown extension gives null.
        return URLConnection.guessContentTypeFromName(assetPath(uri));
    }

    private static String assetPath(Uri uri) {
        // Expects a path starting with a slash: substring(1) turns /a/b.jpg into a/b.jpg.
        return uri.getPath().substring(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
