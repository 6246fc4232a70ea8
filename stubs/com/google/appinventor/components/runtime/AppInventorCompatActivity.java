// Stand-in for the App Inventor component runtime's AppInventorCompatActivity, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** The activity that screens are built on. */
public class AppInventorCompatActivity extends Activity {
    /** Whether the blocks asked for the classic look, which here is the only one. */
    static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
