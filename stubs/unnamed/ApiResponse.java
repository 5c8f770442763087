package unnamed;

/** Stand-in for the host game's ApiResponse: base of the parsed Realms replies. */
public class ApiResponse {
}
