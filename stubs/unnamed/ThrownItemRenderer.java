package unnamed;

/** Stand-in for the host game's ThrownItemRenderer. */
public class ThrownItemRenderer extends EntityRenderer {
    private final Item item;
    private final int damage;

    public ThrownItemRenderer(Item item) {
        this(item, 0);
    }

    public ThrownItemRenderer(Item item, int damage) {
        this.item = item;
        this.damage = damage;
    }

    /** Plain stand-in: a small cube where the item flies. */
    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderBoundingBoxLines(AxisAlignedBB.getAABBPool().getAABB(-0.125D, -0.125D, -0.125D, 0.125D, 0.125D, 0.125D), x, y, z);
    }
}
