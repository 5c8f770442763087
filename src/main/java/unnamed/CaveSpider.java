/*
 * Defines a smaller spider variant with 12 health that drops nothing and poisons living targets it
 * hits, for longer on harder difficulties.
 */
package unnamed;

public class CaveSpider extends Spider {

    public CaveSpider(World world) {
        super(world);
        this.texture = "/mob/cavespider.png";
        this.setSize(0.7F, 0.5F);
    }
    
    @Override
    public int getMaxHealth() {
        return 12;
    }
    
    @Override
    public float getEyeHeight() {
        return 0.7F;
    }
    
    @Override
    public boolean attackEntityAsMob(Entity target)	
    {
        // Poison is only applied when the parent attack reports a hit; otherwise false passes
        // straight through.
        if(super.attackEntityAsMob(target)) {
            if(target instanceof EntityLiving) {
                // effect duration in seconds, depending on difficulty
                int seconds = 0;
                // Difficulty 0 or 1 leaves seconds at 0, so no effect is added; 2 gives 7 and 3
                // gives 15.
                if (this.world.difficulty > 1)
                {
                    if (this.world.difficulty == 2)
                    {
                        seconds = 7;
                    }
                    else if (this.world.difficulty == 3)
                    {
                        seconds = 15;
                    }
                }

                // Duration is seconds * 20, so difficulty 3 gives 300, with amplifier 0.
                if (seconds > 0)
                {
			((EntityLiving)target).addPotionEffect(new PotionEffect(Effects.poison.id, seconds * 20, 0));
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Empty override, so nothing drops whatever the hit flag or looting level.
     */
    @Override
    public void dropFewItems(boolean recentlyHit, int lootingLevel) {
    }
}
