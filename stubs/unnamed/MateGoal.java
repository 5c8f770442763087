package unnamed;

import java.util.List;

/** Stand-in for the host game's MateGoal: an animal in love walks to a partner in love and, after 60 close ticks, gets a child. */
public class MateGoal extends Goal {
    private final BreedableAnimal animal;
    private final float speed;
    private BreedableAnimal mate;
    private int closeTicks;

    public MateGoal(BreedableAnimal animal, float speed) {
        this.animal = animal;
        this.speed = speed;
        setMutexBits(3);
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        List list = animal.world.getEntitiesWithinAABB(animal.getClass(), animal.boundingBox.expand(8.0D, 8.0D, 8.0D));
        // Takes the first partner found in the list; the game's goal picks the nearest one.
        for (Object o : list) {
            BreedableAnimal other = (BreedableAnimal) o;
            if (animal.canMateWith(other)) { mate = other; return true; }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() { return mate.isEntityAlive() && mate.isInLove() && closeTicks < 60; }

    @Override
    public void stop() {
        mate = null;
        closeTicks = 0;
    }

    @Override
    public void tick() {
        animal.getLookHelper().setLookPositionWithEntity(mate, 10.0F, animal.getVerticalFaceSpeed());
        animal.getNavigator().tryMoveToEntityLiving(mate, speed);
        if (animal.getDistanceSqToEntity(mate) < 9.0D && ++closeTicks == 60) spawnChild();
    }

    private void spawnChild() {
        AgeableEntity child = animal.createChild(mate);
        if (child == null) return;
        animal.setAge(6000);
        mate.setAge(6000);
        animal.resetLove();
        mate.resetLove();
        child.setAge(-24000);
        child.setLocationAndAngles(animal.posX, animal.posY, animal.posZ, 0.0F, 0.0F);
        animal.world.spawnEntityInWorld(child);
    }
}
