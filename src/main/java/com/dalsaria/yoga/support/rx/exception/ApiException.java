/*
 * Unchecked exception that carries an int code with its message, optionally with a cause; the code
 * is fixed at construction and read through getCode.
 */
package com.dalsaria.yoga.support.rx.exception;

/**
 * An error as an observer receives it: the server's code and message, or the cause's message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
