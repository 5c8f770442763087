/*
 * Tracks key bindings in a static list and in an id map keyed by key code. Input code reports keys
 * by code through addPress and setPressed, and game code drains queued presses through
 * consumePress. After a binding's keyCode changes, reregisterAll must rebuild the map, or presses
 * keep going to the old code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InputBinding {

	public static List instances = new ArrayList();

	public static IdMap idRegistry = new IdMap();

	/**
	 * Key codes with no binding are ignored.
	 */
	public static void addPress(int key) {
		InputBinding binding = (InputBinding) idRegistry.get(key);
		if (binding != null) {
			binding.pressCount += 1;
		}

	}

	public static void setPressed(int key, boolean set) {
		InputBinding binding = (InputBinding) idRegistry.get(key);
		if (binding != null) {
			binding.pressed = set;
		}

	}

	public static void resetAll() {
		Iterator iterator = instances.iterator();

		while (iterator.hasNext()) {
			InputBinding binding = (InputBinding) iterator.next();
			binding.reset();
		}

	}

	public static void reregisterAll() {
		idRegistry.clear();
		Iterator iterator = instances.iterator();

		while (iterator.hasNext()) {
			InputBinding binding = (InputBinding) iterator.next();
			idRegistry.put(binding.keyCode, binding);
		}

	}

	public String label;
	public int keyCode;
	public boolean pressed;
	public int pressCount = 0;
	public InputBinding(String label, int key) {
		this.label = label;
		keyCode = key;
		instances.add(this);
		idRegistry.put(key, this);
	}

	/**
	 * Returns true once per queued press, so three presses give three true results.
	 */
	public boolean consumePress() {
		if (pressCount == 0) {
			return false;
		} else {
			--pressCount;
			return true;
		}
	}

	private void reset() {
		pressCount = 0;
		pressed = false;
	}
}
