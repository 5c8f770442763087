/*
 * Base creature that takes no fall damage, returns "none" for its living, hurt and death sounds,
 * has a talk interval of 120 and never despawns.
 */
package unnamed;

public abstract class AbstractAnimal extends EntityCreature implements Monster
{
	public AbstractAnimal(World world)
	{
		super(world);
	}
	
	@Override
	protected void applyFallDamage(float distance) { }
	
	@Override
	protected String getLivingSound() { return "none"; }
	
	@Override
	protected String getHurtSound() { return "none"; }
	
	@Override
	protected String getDeathSound() { return "none"; }
	
	@Override
	public int getTalkInterval() { return 120; }
	
	@Override
	protected boolean canDespawn() { return false; }
}
