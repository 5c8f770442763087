package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's CombatTracker: the hits an entity took, in order. */
public class CombatTracker {
    public final EntityLiving entity;
    public final List<CombatEntry> hits = new ArrayList<>();

    public CombatTracker(EntityLiving entity) { this.entity = entity; }

    public void recordDamage(DamageSource source, int healthBefore, int damage) {
        hits.add(new CombatEntry(source, healthBefore, 0, 0, null, damage));
    }
}
