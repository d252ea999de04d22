/*
 * Tracks live activities in one list, ordered by when each was last created or resumed, so the
 * last element is the screen in front. The lifecycle callbacks registered by init keep the list
 * current: creation and resume move an activity to the end, and destruction removes it.
 * getTopActivity reads the end, and closeActivity finishes the matching screens from a snapshot.
 * init must run before screens are created, or those screens are missing until they next resume.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live screens in the order they came to the front, fed by the lifecycle callbacks
 * that {@link #init(Application)} registers.
 */
public class ActivityUtils {

    /**
     * Every access locks this list itself.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toFront(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toFront(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }
    };

    public static void init(Application application) {
        synchronized (activities) {
            activities.clear();
        }
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private static void toFront(Activity activity) {
        synchronized (activities) {
            // Removing first keeps each activity in the list once, so a resume moves it to the end
            // instead of adding a duplicate.
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /**
     * @return the screen in front, or null when none is alive
     */
    public static Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    /**
     * Finishes every live screen of the given class.
     */
    public static void closeActivity(Class<? extends Activity> cls) {
        List<Activity> copy;
        synchronized (activities) {
            // Iterating a copy outside the lock means finish() is never called while the list is
            // held.
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            // Matches the exact class only; subclasses of cls are left running.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
