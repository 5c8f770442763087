package unnamed;

import java.util.concurrent.Callable;

public class StatusCallable implements Callable {
	final net.minecraft.a.a_2 owner;

	public StatusCallable(net.minecraft.a.a_2 owner) {
		this.owner = owner;
	}

	/**
	 * Builds a status line from the owner's state.
	 */
	public String describe() {
		// Calls the same accessor three times and joins the results as "a / b; c".
		return net.minecraft.a.a_2.a(owner).if__4()
				+ " / "
				+ net.minecraft.a.a_2.a(owner).else_()
				+ "; "
				+ net.minecraft
						.a
						.a_2
						.a(owner).void_;
	}

	/**
	 * Callable entry point that returns the describe() string.
	 */
	public Object call() {
		return describe();
	}
}
