package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which Maven Central does not serve. It is the
 * support-v4 FragmentActivity; the action bar is the framework's own.
 */
public class AppCompatActivity extends FragmentActivity {
}
