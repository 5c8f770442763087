/*
 * Hitbox entity for one named piece of a DragonPartHost. It stores no saved data, always accepts
 * collisions, and forwards any damage it takes to the owner's attackDragonPart unless it is
 * invulnerable.
 */
package unnamed;

public class DragonPart extends Entity {

	public final DragonPartHost owner;
	public final String partName;
	
	public DragonPart(DragonPartHost owner, String name, float width, float height) {
		super(owner.getWorld());
		setSize(width, height);
		this.owner = owner;
		partName = name;
	}
	
	@Override
	protected void entityInit() {}
	
	@Override
	protected void readCustomNBT(NBTTagCompound tag) {}
	
	@Override
	protected void writeCustomNBT(NBTTagCompound tag) {}
	
	@Override
	public boolean canBeCollidedWith() {
		return true;
	}
	
	@Override
	public boolean attackEntityFrom(DamageSource source, int damage) {
		if (isInvulnerable()) {
			return false;
		}
		return owner.attackDragonPart(this, source, damage);
	}
	
	@Override
	public boolean isEntityEqual(Entity entity) {
		// Counts the owner as equal too, so a comparison against the owner also matches each of
		// its parts.
		return this == entity || owner == entity;
	}
	
}
