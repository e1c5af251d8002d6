/*
 * newInstance stores the photo's path, title, caption and caption state in the arguments bundle,
 * and onCreateView reads them back to fill the page and start the photo loading through a
 * BitmapLoader. A cached drawable is shown at once; otherwise the target receives it later. The
 * caption panel reference lives only between onCreateView and onDestroyView, while the bundle
 * keeps the caption state across view rebuilds.
 */
package com.mivorio.dev691939.app719434;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the photo viewer: the photo, with its title and caption in a sliding panel.
 */
public class PhotoViewerFragment extends Fragment {
    /**
     * Argument keys; newInstance writes and onCreateView and setCaptionsVisible use the same
     * names.
     */
    private static final String PATH = "path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTIONS_VISIBLE = "captionsVisible";

    private BitmapLoader bitmapLoader;
    private SlidingPanel captionPanel;

    public static PhotoViewerFragment newInstance(String path, String title, String caption,
                                                  boolean captionsVisible, BitmapLoader bitmapLoader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        fragment.bitmapLoader = bitmapLoader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.photo_page, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.caption)).setText(args.getString(CAPTION));
        captionPanel = (SlidingPanel) view.findViewById(R.id.caption_panel);
        // false sets the stored state without animating, since the page is only being built.
        captionPanel.setExpanded(args.getBoolean(CAPTIONS_VISIBLE), false);

        PhotoView photoView = (PhotoView) view.findViewById(R.id.photo);
        // A long press on the photo opens the context menu the fragment or its activity builds.
        registerForContextMenu(photoView);
        String path = args.getString(PATH);
        // A page restored by the fragment manager has no loader handed in: it takes its screen's.
        if (bitmapLoader == null) {
            // The cast requires a Gallery118609_Content host; any other activity throws
            // ClassCastException here.
            bitmapLoader = ((Gallery118609_Content) getActivity()).photoSettings;
        }
        // The target draws only while the view's tag still matches this path, so a view reused for
        // another photo ignores a late bitmap.
        photoView.setTag(path);
        PhotoViewTarget target = new PhotoViewTarget(photoView, path);
        // loadBitmap returns the cached drawable or null; a cache hit never calls the target back,
        // so it is applied here by hand.
        BitmapDrawable cached = bitmapLoader.loadBitmap(path, target);
        if (cached != null) {
            target.onBitmapLoaded(cached);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so setCaptionsVisible does not act on the panel of a destroyed view; the bundle
        // still records the state.
        captionPanel = null;
    }

    /** Shows or hides the title and caption; pages made later keep the state. */
    public void setCaptionsVisible(boolean visible, boolean animated) {
        // Written to the bundle first, because the next onCreateView reads the state from there
        // rather than from the panel.
        getArguments().putBoolean(CAPTIONS_VISIBLE, visible);
        if (captionPanel != null) {
            captionPanel.setExpanded(visible, animated);
        }
    }
}
