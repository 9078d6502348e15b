// Stand-in for the multidex support library (android.support.multidex): the real 1.0.3 AAR fails
// under Robolectric, and the host loads all classes from one class path.
package android.support.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
