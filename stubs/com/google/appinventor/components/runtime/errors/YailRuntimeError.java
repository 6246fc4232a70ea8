// Stand-in for the App Inventor component runtime's YailRuntimeError, written from this project's callers.
package com.google.appinventor.components.runtime.errors;

/** An error that the blocks signal; its type titles the alert that reports it. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
