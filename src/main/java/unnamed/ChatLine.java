/*
 * Holds one chat entry: its text, the update counter value when it was added, and an id where
 * non-zero ids mark replaceable lines.
 */
package unnamed;

public class ChatLine {

	private final String message;
	private final int time;
	private final int id;

	public ChatLine(int time, String message, int id) {
		this.message = message;
		this.time = time;
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public int getTime() {
		return time;
	}

	public int getId() {
		return id;
	}
}
