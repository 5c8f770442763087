package unnamed;

/** Stand-in for the host game's MovingObjectPosition: what a ray hit. */
public class MovingObjectPosition {
    public MovingObjectType typeOfHit;
    public int blockX;
    public int blockY;
    public int blockZ;
    /** The side of the block hit: 0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east. */
    public int sideHit;
    public Vec3 hitVec;
    public Entity entityHit;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec) {
        this.typeOfHit = MovingObjectType.TILE;
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.sideHit = side;
        this.hitVec = new Vec3(hitVec.xCoord, hitVec.yCoord, hitVec.zCoord);
    }

    public MovingObjectPosition(Entity entity) {
        this.typeOfHit = MovingObjectType.ENTITY;
        this.entityHit = entity;
        this.hitVec = new Vec3(entity.posX, entity.posY, entity.posZ);
    }
}
