package unnamed;

/** Stand-in for the host game's EntityBoat2: a mount that a rider can speed up. */
public class EntityBoat2 extends EntityLiving {
    public float renderRotation;
    private final Controller controller = new Controller();

    public EntityBoat2(World world) {
        super(world);
    }

    public Controller getController() { return controller; }

    protected void entityInit() { }
    protected void readCustomNBT(NBTTagCompound nbt) { }
    protected void writeCustomNBT(NBTTagCompound nbt) { }

    /** The rider's control: one boost at a time, lasting a few seconds. */
    public static class Controller {
        public int boostTime;

        public boolean canBoost() { return boostTime == 0; }
        public void boost() { boostTime = 140; }
    }
}
