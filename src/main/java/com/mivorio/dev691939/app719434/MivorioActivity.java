/*
 * A subclass supplies its layout, title, page type and flags through abstract methods. onCreate
 * applies getThemeStyle before super.onCreate, then calls setContentLayout and sets
 * getActivityTitle as the title. Each onStart tracks a page view under getActivityType and each
 * onStop ends the analytics session, so the two pair once per visible period. The options menu
 * gains an About item, and item selection goes to ActivityHelper before the superclass.
 */
package com.mivorio.dev691939.app719434;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base screen: applies the theme, sets the content and title, tracks the page view in an
 * analytics session and handles the shared options items (Up and About).
 */
public abstract class MivorioActivity extends AppCompatActivity {

    public static class AdSettings {
        /** An ad shows unless its type is "none". */
        public static boolean shouldShow(Activity activity, String adType) {
            // Comparing from the literal side keeps a null type from throwing: shouldShow(a, null)
            // is true, shouldShow(a, "none") is false.
            return !"none".equals(adType);
        }
    }

    protected abstract boolean isDetailActivity();

    public abstract String[] getActivityClasses();

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    protected abstract boolean shouldShowAd();

    protected abstract void setContentLayout();

    /**
     * Read only in onCreate, before any view exists, so an override must not depend on the content
     * layout.
     */
    protected int getThemeStyle() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentLayout create views, or they
        // would take the manifest's theme.
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentLayout();
        setTitle(getActivityTitle());
    }

    /** A detail screen shows the Up button. */
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isDetailActivity());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new SessionListener is handed over on every start, ahead of the page-view tracking.
        com.flurry.android.a.a(new SessionListener());
        AnalyticsTracker.trackPageView(getActivityType());
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.endSession();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Secondary category sorts About after items added with plain orders; super's result still
        // decides whether the menu shows.
        menu.add(0, R.id.about, Menu.CATEGORY_SECONDARY, R.string.about);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // || stops at the first true, so super only sees items the helper did not take.
        return ActivityHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }
}
