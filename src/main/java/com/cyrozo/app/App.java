/*
 * Keeps a process-wide reference to the running Application and follows the activity lifecycle to
 * record which activity is currently resumed. onCreate stores the instance before registering the
 * callbacks, so getApp returns null only until the framework has created the application.
 * TokenStorage and Preferences reach SharedPreferences through getApp on every call.
 */
package com.cyrozo.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class App extends Application {

    /**
     * Set once in onCreate and read through getApp.
     */
    private static App app;

    /**
     * The activity now resumed; null while none is.
     */
    private Activity currentActivity;

    public static App getApp() {
        return app;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only when the pausing activity is the one recorded, so a late pause from
                // an activity that a newer resume already replaced does not wipe the newer one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
