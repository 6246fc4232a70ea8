// Stand-in for the App Inventor component runtime's Form, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.os.Bundle;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import java.lang.reflect.InvocationTargetException;

/**
 * A screen. Its components put their views in the window's content frame; its $define, written
 * by the blocks, makes them, and its own events go through EventDispatcher.
 */
public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
    private static Form activeForm;
    private String appName;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        activeForm = this;
        runtime.setThisForm();
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** Makes the components, sets the properties and registers the events that the blocks declare. */
    public abstract void $define();

    /** Calls the component's Initialize, where it has one. */
    public void callInitialize(Object component) throws Throwable {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // Nothing to initialize.
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** With no BackPressed handler to take it, the screen closes as an Activity does. */
    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    /** Raises PermissionDenied; with no handler to take it, the runtime-error alert names the permission. */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        // App Inventor's Form reports an unhandled denial through its ErrorOccurred event; this
        // stub goes straight to the runtime-error alert.
        if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
            RuntimeErrorAlert.alert(this, "Permission " + permissionName + " was denied in " + functionName,
                    "Permission Denied", "End Application");
        }
    }

    public void ActionBar(boolean enabled) {
        showBar(enabled);
    }

    public void AppName(String name) {
        appName = name;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        showBar(visible);
    }

    private void showBar(boolean shown) {
        ActionBar bar = getActionBar();
        if (bar != null && shown) {
            bar.show();
        } else if (bar != null) {
            bar.hide();
        }
    }
}
