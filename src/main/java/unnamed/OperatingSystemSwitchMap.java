/*
 * LINUX, SOLARIS, WINDOWS and MACOS map to 1 to 4, and UNKNOWN stays at the array default of 0.
 * Each store is wrapped, so a constant missing at run time leaves its slot at 0.
 */
package unnamed;

// Switch table mapping OperatingSystem ordinals to case indices.
public class OperatingSystemSwitchMap {
	
	public static final int[] SWITCH_OS = new int[OperatingSystem.valuesCopy().length];
	static {
		try {
			SWITCH_OS[OperatingSystem.LINUX.ordinal()] = 1;
		} catch (NoSuchFieldError _ex) {
		}
		try {
			SWITCH_OS[OperatingSystem.SOLARIS.ordinal()] = 2;
		} catch (NoSuchFieldError _ex) {
		}
		try {
			SWITCH_OS[OperatingSystem.WINDOWS.ordinal()] = 3;
		} catch (NoSuchFieldError _ex) {
		}
		try {
			SWITCH_OS[OperatingSystem.MACOS.ordinal()] = 4;
		} catch (NoSuchFieldError _ex) {
		}
	}
	
}
