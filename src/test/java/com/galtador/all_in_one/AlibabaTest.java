/*
 * Drives the alibaba screen under Robolectric. Each test gets a freshly started screen and
 * triggers back presses, dialog taps, clicks or direct procedure calls. It then reads the outcome
 * from the latest dialog, the next started activity, the web view's loads or the log. Dialog
 * clicks travel through the main looper, so the helpers idle it before reading. The runtime's REPL
 * flag is static and shared by every test, so the REPL test restores it in finally to keep it from
 * leaking into other tests.
 */
package com.galtador.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.Arrays;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AlibabaTest {
    /**
     * JUnit makes one instance per test, so every test starts from its own screen that
     * setupActivity has already created, started and resumed.
     */
    private final alibaba screen = Robolectric.setupActivity(alibaba.class);

    private static SimpleSymbol sym(String name) {
        return misc.string$To$Symbol(name);
    }

    private static AlertDialog dialog() {
        // Idling first runs queued work, so a dialog shown by that work is registered before it is
        // read; null means no dialog was shown at all.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void tap(AlertDialog dialog, int button) {
        // The dialog hands a button click to its listener through a main-looper message, so this
        // idle is what actually runs the choice or the finish.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedScreen() {
        // Each call takes the intent off Robolectric's queue, so a later call sees only screens
        // started since; null means none was started.
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void startSetsPropertiesAndMakesComponents() {
        assertEquals("alibaba", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
        assertEquals("home", screen.Floating_Action_Button1.getText().toString());
        assertSame(screen.Notifier1, screen.lookupInFormEnvironment(sym("Notifier1")));
    }

    @Test
    public void initializeOpensTheStartPage() {
        // The start page is expected to be requested during start-up, before setupActivity
        // returns; the shadow records the URL without loading anything.
        assertEquals("https://www.amazon.com/", shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryThenAsksToGoHome() {
        // The shadow keeps its own history list, so two pushed entries leave one page to go back
        // to; a single press is expected both to step back and to ask Go Home?.
        shadowOf(screen.Web_Viewer1).pushEntryToHistory("https://a.example/");
        shadowOf(screen.Web_Viewer1).pushEntryToHistory("https://b.example/");
        screen.onBackPressed();
        assertEquals("https://a.example/", screen.Web_Viewer1.getUrl());
        AlertDialog dialog = dialog();
        assertEquals("Go Home?", shadowOf(dialog).getTitle().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backWithoutHistoryDoesNothing() {
        // Form.onBackPressed finishes the screen whenever no handler takes the event, so staying
        // open with no history and no dialog means BackPressed was handled by doing nothing.
        screen.onBackPressed();
        assertNull(dialog());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void yesOpensShoppingAndTheOtherChoiceDoesNot() {
        // Notifier raises AfterChoosing with the tapped button's text, so the empty second button
        // is expected to start nothing and Yes to open Shopping.
        screen.Notifier1.ShowChooseDialog("", "Go Home?", "Yes", "", false);
        tap(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(startedScreen());
        screen.Notifier1.ShowChooseDialog("", "Go Home?", "Yes", "", false);
        tap(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("com.galtador.all_in_one.Shopping", startedScreen());
    }

    @Test
    public void homeButtonOpensShopping() {
        screen.Floating_Action_Button1.performClick();
        assertEquals("com.galtador.all_in_one.Shopping", startedScreen());
    }

    @Test
    public void failingHandlersAreReported() throws Throwable {
        // The only argument is a java.lang.Package, not a choice text; the handler's failure is
        // expected to be caught and shown as this alert, not thrown out of dispatchEvent.
        EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", Object.class.getPackage());
        AlertDialog alert = dialog();
        assertEquals("Unbound Variable", shadowOf(alert).getTitle().toString());
        assertEquals("The variable $choice is not bound in the current context", shadowOf(alert).getMessage().toString());

        screen.process$Mnexception.apply1(new IllegalStateException("boom"));
        assertEquals("Runtime Error", shadowOf(dialog()).getTitle().toString());
        assertEquals("boom", shadowOf(dialog()).getMessage().toString());

        // Rebinding Notifier1$AfterChoosing in the form environment makes the next AfterChoosing
        // run this procedure; its PermissionException is expected to become the Permission Denied
        // alert naming the permission.
        screen.add$Mnto$Mnform$Mnenvironment.apply2(sym("Notifier1$AfterChoosing"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new PermissionException("android.permission.CAMERA");
            }
        });
        screen.Notifier1.AfterChoosing("Yes");
        assertEquals("Permission Denied", shadowOf(dialog()).getTitle().toString());
        assertTrue(shadowOf(dialog()).getMessage().toString().contains("android.permission.CAMERA"));

        // RetValManager here writes the error to the Android log under its own tag instead of
        // sending it on.
        screen.send$Mnerror.apply1("lost");
        assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);

        // The first alert's neutral button calls finish on the activity, so only this tap closes
        // the screen, even though later alerts were shown over it.
        tap(alert, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void genericHandlerGetsComponentFlagAndArguments() {
        Object[][] received = new Object[1][];
        screen.addToFormEnvironment(sym("any$Notifier$AfterChoosing"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                received[0] = args;
                return null;
            }
        });
        // Generic handlers receive the component, then notAlreadyHandled, then the event's
        // arguments; FALSE here means the named Notifier1 handler took the No choice first.
        screen.Notifier1.AfterChoosing("No");
        assertEquals(Arrays.asList(screen.Notifier1, Boolean.FALSE, "No"), Arrays.asList(received[0]));
    }

    @Test
    public void proceduresReachTheirMethodsThroughTheFrame() throws Throwable {
        assertSame(screen.Web_Viewer1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("Web_Viewer1")));
        assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("unbound")));
        assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("unbound"), "default"));

        screen.add$Mnto$Mnform$Mnenvironment.apply2(sym("x"), 5);
        assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("x")));
        assertSame(screen.Notifier1$AfterChoosing, screen.lookup$Mnhandler.apply2("Notifier1", "AfterChoosing"));

        assertSame(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Notifier1, "Notifier1", "AfterChoosing",
                new Object[] {"Yes"}));
        assertEquals("com.galtador.all_in_one.Shopping", startedScreen());

        try {
            screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("x");
            fail();
        } catch (WrongType expected) {
            assertTrue(expected.getMessage().contains("is-bound-in-form-environment"));
        }
        assertSame(sym("fooBar"), alibaba.symbolAppend$V(new Object[] {sym("foo"), sym("Bar")}));
    }

    @Test
    public void replRunDeclaresIntoTheCurrentForm() {
        Object oldViewer = screen.Web_Viewer1;
        screen.setTitle("other");
        // This instance is never attached as an activity; only its body runs, with the REPL flag
        // set so it declares into the current form, the screen set up above, instead of into its
        // own fields.
        alibaba repl = new alibaba();
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            repl.run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        // Everything is remade on the screen: the title changed to other is set back, Web_Viewer1
        // becomes a new viewer and the handlers are bound there, while the instance's own field
        // stays null.
        assertEquals("alibaba", screen.getTitle().toString());
        assertNotSame(oldViewer, screen.Web_Viewer1);
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(sym("Web_Viewer1")));
        assertEquals("home", screen.Floating_Action_Button1.getText().toString());
        assertSame(screen.Notifier1, screen.lookupInFormEnvironment(sym("Notifier1")));
        assertSame(repl.alibaba$BackPressed, screen.lookupInFormEnvironment(sym("alibaba$BackPressed")));
        assertNull(repl.Web_Viewer1);
    }
}
