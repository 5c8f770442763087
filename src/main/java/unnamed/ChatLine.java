package unnamed;

/**
 * An immutable chat entry; time is the update counter when the line was added.
 */
public class ChatLine {

	private final String message;
	private final int time;
	private final int id;

	public ChatLine(int time1, String message1, int id1) {
		message = message1;
		time = time1;
		id = id1;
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
