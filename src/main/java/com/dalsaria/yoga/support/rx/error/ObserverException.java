/*
 * Wraps any throwable as an ApiException with code -1; a cause without a message, such as new
 * NullPointerException(), uses its toString instead.
 */
package com.dalsaria.yoga.support.rx.error;

import com.dalsaria.yoga.support.rx.exception.ApiException;

/**
 * A failure that did not come from the server's business answer (network, HTTP status, parsing),
 * handed to the observer's error hook as an ApiException with code -1.
 */
public class ObserverException extends ApiException {

    public ObserverException(Throwable cause) {
        super(-1, cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
    }
}
