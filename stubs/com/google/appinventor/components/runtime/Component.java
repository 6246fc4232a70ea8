// Stand-in for the App Inventor component runtime's Component, written from this project's callers.
package com.google.appinventor.components.runtime;

/** A part of a screen; its events go to the screen that handles its dispatching. */
public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
