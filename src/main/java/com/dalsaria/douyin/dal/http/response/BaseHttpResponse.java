/*
 * Base for parsed answers: Gson fills code and msg, and isBizSucceed reports business failure
 * separately from the HTTP errors HttpClient raises.
 */
package com.dalsaria.douyin.dal.http.response;

import com.dalsaria.yoga.support.rx.exception.ApiException;

/**
 * The envelope of every API answer: code 0 is business success, msg says why it failed.
 */
public class BaseHttpResponse {

    private int code;
    private String msg;

    /**
     * With throwIfFailed, a failure throws toCompatException() instead of returning false.
     */
    public boolean isBizSucceed(boolean throwIfFailed) {
        // Example: for code 3, throwIfFailed true throws ApiException(3, msg), and false just
        // returns false.
        if (code != 0 && throwIfFailed) {
            throw toCompatException();
        }
        return code == 0;
    }

    public ApiException toCompatException() {
        return new ApiException(code, msg);
    }
}
