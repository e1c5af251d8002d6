/*
 * A ViewPager with a package-visible activeView field and only the two-argument constructor that
 * layout inflation calls.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The photo pager; activeView is the page view being worked on, cleared on a page change.
 */
public class PhotoViewPager extends ViewPager {
    View activeView;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
