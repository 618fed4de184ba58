// Stand-in for AppCompat's AppCompatActivity: a platform Activity whose support action bar is the
// platform's action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * A new object on every call here, where AppCompat keeps one.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar platformBar = getActionBar();
        return platformBar == null ? null : new ActionBar(platformBar);
    }
}
