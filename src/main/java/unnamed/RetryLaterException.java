/*
 * ApiException fixed at code 503 with the message "Retry operation", plus a retryAfter value for
 * the caller.
 */
package unnamed;

public class RetryLaterException extends ApiException {
    public final int retryAfter;

    public RetryLaterException(int retryAfter) {
        super(503, "Retry operation");
        this.retryAfter = retryAfter;
    }
}
