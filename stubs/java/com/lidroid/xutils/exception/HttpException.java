// Stand-in for xUtils 2's HttpException: a failed request (an HTTP error status or an I/O error).
package com.lidroid.xutils.exception;

/**
 * Unlike xUtils's, this holds no exception code, only the message.
 */
public class HttpException extends Exception {
    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
