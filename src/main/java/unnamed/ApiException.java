/*
 * Checked exception that carries a numeric code alongside its message, both exposed as public
 * final fields.
 */
package unnamed;

public class ApiException extends Exception {
    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
