package unnamed;

/** Stand-in for the host game's Effects. */
public class Effects {
    public static final Effects[] byId = new Effects[32];

    public static final Effects speed = new Effects(1, "potion.moveSpeed");
    public static final Effects haste = new Effects(3, "potion.digSpeed");
    public static final Effects miningFatigue = new Effects(4, "potion.digSlowDown");
    public static final Effects strength = new Effects(5, "potion.damageBoost");
    public static final Effects jumpBoost = new Effects(8, "potion.jump");
    public static final Effects regeneration = new Effects(10, "potion.regeneration");
    public static final Effects resistance = new Effects(11, "potion.resistance");
    public static final Effects blindness = new Effects(15, "potion.blindness");
    public static final Effects weakness = new Effects(18, "potion.weakness");
    public static final Effects poison = new Effects(19, "potion.poison");

    public final int id;
    private final String name;

    protected Effects(int id, String name) {
        this.id = id;
        this.name = name;
        byId[id] = this;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isParenthesized() { return false; }

    /** Whether the effect acts this tick: regeneration and poison every 25 ticks (halved per level). */
    public boolean isReady(int duration, int amplifier) {
        if (id != regeneration.id && id != poison.id) return false;
        int k = 25 >> amplifier;
        return k <= 0 || duration % k == 0;
    }

    public void performEffect(EntityLiving entity, int amplifier) {
        if (id == regeneration.id) {
            if (entity.getHealth() < entity.getMaxHealth()) entity.heal(1);
        } else if (id == poison.id) {
            if (entity.getHealth() > 1) entity.attackEntityFrom(DamageSource.magic, 1);
        }
    }
    /**
     * Always false here; the host game's instant health and instant damage answer true.
     */
    public boolean isInstant() { return false; }
    /** A potion known only by id, whether it is harmful and its liquid colour (neither kept). */
    protected Effects(int id, boolean bad, int color) { this(id, "potion." + id); }
}
