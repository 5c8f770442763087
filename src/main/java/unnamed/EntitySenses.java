/*
 * Caches line-of-sight answers for one living entity. canSee runs the entity's own visibility
 * check once per target, under a "canSee" profiler section, and stores the result in one of two
 * lists. Repeat queries are answered from those lists until clearCache empties both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntitySenses {
    EntityLiving entity;
    List seenEntities = new ArrayList<>();
    List unseenEntities = new ArrayList<>();

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    public void clearCache() {
        this.seenEntities.clear();
        this.unseenEntities.clear();
    }

    public boolean canSee(Entity target) {
        if (this.seenEntities.contains(target)) {
            return true;
        } else if (this.unseenEntities.contains(target)) {
            return false;
        } else {
            this.entity.world.profiler.startSection("canSee");
            boolean visible = this.entity.canEntityBeSeen(target);
            this.entity.world.profiler.endSection();
            if (visible) {
                this.seenEntities.add(target);
            } else {
                this.unseenEntities.add(target);
            }

            return visible;
        }
    }
}
