// Stand-in for the App Inventor component runtime's HandlesEventDispatching, written from this project's callers.
package com.google.appinventor.components.runtime;

/** What EventDispatcher hands a component's events to. */
public interface HandlesEventDispatching {
    /** Runs the handler registered under componentName for the event; true when it took the event. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Runs a handler bound for the event on every component of the component's class. */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
