// Stand-in for the QQ SDK's HTTP helper (com.tencent.open.utils.HttpUtils), only for the two
// exception types this project's QqUtils names: sign-in is not rebuilt here.
package com.tencent.open.utils;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** No network to reach QQ. */
    public static class NetworkUnavailableException extends Exception {
        private static final long serialVersionUID = 1L;

        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    /** QQ answered with an HTTP error status. */
    public static class HttpStatusException extends Exception {
        private static final long serialVersionUID = 1L;

        public HttpStatusException(String message) {
            super(message);
        }
    }
}
