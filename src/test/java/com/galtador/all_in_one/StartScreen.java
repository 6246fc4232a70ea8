/*
 * Launches the app the way the launcher would, prints a short report of the first screen, then
 * renders that screen to a PNG. The activity class comes from the package's launch intent, and the
 * later cast to alibaba assumes that screen is the launcher. Reflection lists every public
 * instance field typed as a Component, printing null for any that is not yet made. Nothing is
 * asserted, so the test fails only on an exception, such as a missing launch intent or a file that
 * cannot be written.
 */
package com.galtador.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.google.appinventor.components.runtime.Component;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the launcher activity as Android would, prints what is on the screen and
 * saves a picture of it to target/alibaba.png. Run with mvn -B -q test -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible; the idle after it
        // then runs any work posted during that start-up.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + launcher.getName());
        System.out.println("Title: " + screen.getTitle());
        System.out.println("Title bar: " + (screen.getActionBar().isShowing() ? "shown" : "hidden"));
        for (Field field : launcher.getFields()) {
            if (Component.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                Object component = field.get(screen);
                System.out.println(field.getName() + ": " + (component == null ? "null" : component.getClass().getName()));
            }
        }
        System.out.println("Web viewer URL: " + shadowOf(((alibaba) screen).Web_Viewer1).getLastLoadedUrl());

        View decor = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view laid out;
        // NATIVE graphics mode makes draw render real pixels.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/alibaba.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/alibaba.png");
    }
}
