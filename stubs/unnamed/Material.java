package unnamed;

/** Stand-in for the host game's Material. */
public class Material {
    /**
     * Only some materials exist here; the game's Material also defines others, such as grass,
     * ground, leaves, ice and snow.
     */
    public static final Material air = new Material(false, false, false, true, false, 0);
    public static final Material rock = new Material(true, true, true, false, false, 0);
    public static final Material wood = new Material(true, true, true, false, false, 0);
    public static final Material iron = new Material(true, true, true, false, false, 0);
    public static final Material sand = new Material(true, true, true, false, false, 0);
    public static final Material glass = new Material(true, true, false, false, false, 0);
    public static final Material cloth = new Material(true, true, true, false, false, 0);
    public static final Material water = new Material(false, false, false, true, true, 1);
    public static final Material lava = new Material(false, false, false, true, true, 1);
    public static final Material plants = new Material(false, false, false, false, false, 1);
    public static final Material vine = new Material(false, false, false, true, false, 1);
    public static final Material web = new Material(false, true, false, false, false, 1);
    public static final Material portal = new Material(false, false, false, false, false, 2);
    public static final Material circuits = new Material(false, false, false, false, false, 1);

    private final boolean solid;
    private final boolean blocksMovement;
    private final boolean opaque;
    private final boolean replaceable;
    private final boolean liquid;
    private final int mobility;

    public Material(boolean solid, boolean blocksMovement, boolean opaque, boolean replaceable, boolean liquid, int mobility) {
        this.solid = solid;
        this.blocksMovement = blocksMovement;
        this.opaque = opaque;
        this.replaceable = replaceable;
        this.liquid = liquid;
        this.mobility = mobility;
    }

    public boolean isSolid() { return solid; }
    public boolean blocksMovement() { return blocksMovement; }
    public boolean blocksLight() { return solid; }
    public boolean isOpaque() { return opaque; }
    public boolean isReplaceable() { return replaceable; }
    public boolean isLiquid() { return liquid; }
    /** 0 normal, 1 destroyed when pushed, 2 cannot be pushed. */
    public int getMobility() { return mobility; }
}
