/*
 * A checked exception that carries only a message string.
 */
package com.instabug.library.instacapture.exception;

public final class CaptureException extends Exception {

    public CaptureException(String message) {
        super(message);
    }
}
