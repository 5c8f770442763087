/*
 * Holds four fixed integers given at construction plus a mutable level and value, with the level
 * capped when set.
 */
package unnamed;

public class StatTracker {

    private final int first;
    private final int second;
    private final int third;
    private final int fourth;
    private int level;
    private int value;
	
	public StatTracker(int first, int second, int third, int fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
	
	public int getSecond() {
		return second;
	}
	
	public int getThird() {
		return third;
	}
	
	public int getFourth() {
		return fourth;
	}
	
	public void setLevel(int level) {
		// Values above 10 become 10, e.g. 12 is stored as 10, while negative values are stored
		// unchanged.
		if(level > 10) level = 10;
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
