/*
 * Zombie mob six times its parent's size, with 100 health and 50 attack damage.
 */
package unnamed;

public class Zombie extends MonsterEntity {
	
	public Zombie(World world) {
		super(world);
		this.texture = "/mob/zombie.png";
		this.moveSpeed = 0.5f;
		yOffset *= 6;
		setSize(width*6, height*6);
	}

    @Override
    public int getMaxHealth() {
    	return 100;
    }
	
	@Override
	public float getBlockPathWeight(int x, int y, int z) {
	   // Path weight rises with light; brightness 0.5 scores zero.
	   return this.world.getLightBrightness(x, y, z) - 0.5f;
	}

	@Override
	public int getAttackDamage(Entity entity) {
		return 50;
	}
	
}
