package unnamed;

public interface BossInfo {

	int getMaxHealth();
	
	/**
	 * Health value as seen by the implementing class, which may differ from stored health.
	 */
	int getHealthValue();
	
	String getName();
	
}
