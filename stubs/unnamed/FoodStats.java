package unnamed;

/** Stand-in for the host game's FoodStats. */
public class FoodStats {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;
    private int timer;

    public int getFoodLevel() { return foodLevel; }
    public float getSaturation() { return saturation; }
    public boolean needFood() { return foodLevel < 20; }
    public void addStats(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2.0F, foodLevel);
    }
    public void addExhaustion(float amount) { exhaustion = Math.min(exhaustion + amount, 40.0F); }

    /** Spends exhaustion on saturation then food; heals when fed, starves when empty. */
    public void onUpdate(EntityPlayer player) {
        if (exhaustion > 4.0F) {
            exhaustion -= 4.0F;
            if (saturation > 0.0F) saturation = Math.max(saturation - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (foodLevel >= 18 && player.getHealth() > 0 && player.getHealth() < player.getMaxHealth()) {
            if (++timer >= 80) { player.heal(1); timer = 0; }
        } else if (foodLevel <= 0) {
            // Unlike the host game, starvation here ignores difficulty, stops at above 10 health
            // and deals generic rather than starvation damage.
            if (++timer >= 80) { if (player.getHealth() > 10) player.attackEntityFrom(DamageSource.generic, 1); timer = 0; }
        } else {
            timer = 0;
        }
    }

    public void readNBT(NBTTagCompound nbt) {
        if (nbt.hasKey("foodLevel")) {
            foodLevel = nbt.getInteger("foodLevel");
            timer = nbt.getInteger("foodTickTimer");
            saturation = nbt.getFloat("foodSaturationLevel");
            exhaustion = nbt.getFloat("foodExhaustionLevel");
        }
    }
    public void writeNBT(NBTTagCompound nbt) {
        nbt.setInteger("foodLevel", foodLevel);
        nbt.setInteger("foodTickTimer", timer);
        nbt.setFloat("foodSaturationLevel", saturation);
        nbt.setFloat("foodExhaustionLevel", exhaustion);
    }
}
