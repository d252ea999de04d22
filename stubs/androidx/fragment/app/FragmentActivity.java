/*
 * Stand-in for androidx.fragment's FragmentActivity: androidx.fragment is served only as AARs that a
 * Maven build can't use. It hands on the platform's fragment manager, which shows dialog fragments.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
