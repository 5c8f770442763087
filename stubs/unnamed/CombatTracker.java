package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's CombatTracker. */
public class CombatTracker {
    public final EntityLiving entity;
    /** Each hit taken: source, health before, damage. */
    public final List<Object[]> hits = new ArrayList<>();

    public CombatTracker(EntityLiving entity) { this.entity = entity; }

    public void recordDamage(DamageSource source, int healthBefore, int damage) {
        hits.add(new Object[] {source, healthBefore, damage});
    }
}
