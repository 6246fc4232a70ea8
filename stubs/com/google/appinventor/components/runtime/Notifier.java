// Stand-in for the App Inventor component runtime's Notifier, written from this project's callers.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Dialogs for the screen; it has no view of its own. */
public class Notifier implements Component {
    private final Form form;
    /** How long a notice shows (0 short, 1 long); this screen shows none. */
    private int notifierLength;

    public Notifier(Form form) {
        this.form = form;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void NotifierLength(int length) {
        notifierLength = length;
    }

    /** A dialog with two buttons; a tap on either raises AfterChoosing with its text. */
    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text,
            boolean cancelable) {
        // Here cancelable only lets the back key close the dialog; App Inventor's Notifier adds a
        // Cancel button instead.
        new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(button1Text, choose(button1Text))
                .setNegativeButton(button2Text, choose(button2Text))
                .show();
    }

    private DialogInterface.OnClickListener choose(String choice) {
        return (dialog, which) -> AfterChoosing(choice);
    }

    public void AfterChoosing(String choice) {
        EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
    }
}
