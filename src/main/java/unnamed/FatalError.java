/*
 * Declares an Error subtype with no message or cause.
 */
package unnamed;

public class FatalError extends Error {

	public FatalError() {}
}
