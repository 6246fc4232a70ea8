// Stand-in for the App Inventor component runtime's RetValManager, written from this project's callers.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Hands errors on to the companion; this app has none, so they go to the Android log. */
public class RetValManager {
    public static void sendError(String error) {
        // App Inventor queues this for the companion rather than logging it.
        Log.e("RetValManager", String.valueOf(error));
    }
}
