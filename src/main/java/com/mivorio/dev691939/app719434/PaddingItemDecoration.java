package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration to add padding (area outside the margin) around items
 */
public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Padding area to add around each item
   * (is the same for top, bottom, left, and right)
   */
  private int padding;

  public PaddingItemDecoration(final Context context) {
    // Example: 2 dp is 4 px on a 2x density screen.
    padding = DisplayUtils.dpToPx(context, 2.0f);
  }

  @Override
  public final void getItemOffsets(final Rect outRect,
                             final View view,
                             final RecyclerView parent,
                             final RecyclerView.State state) {
    // Give the RecyclerView itself the same padding once, without clipping its children
    if (parent.getPaddingLeft() != padding) {
      parent.setPadding(padding, padding, padding, padding);
      // Without this, items would be clipped inside the padded area when scrolled.
      parent.setClipToPadding(false);
    }

    outRect.top = padding;
    outRect.bottom = padding;
    outRect.left = padding;
    outRect.right = padding;
  }
}
