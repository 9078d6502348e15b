// Stand-in for the multidex support library (android.support.multidex): there are no secondary dex
// files to install on this host, so install does nothing.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
