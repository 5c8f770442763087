package unnamed;

/** Stand-in for the host game's ApiResponse: base of the parsed online-worlds replies. */
public class ApiResponse {
}
