package unnamed;

/** Stand-in for the host game's look helper: turns its entity's head toward a point. */
public class LookHelper {
    private final EntityLiving entity;
    private double x, y, z;
    private float yawSpeed, pitchSpeed;
    private boolean looking;

    public LookHelper(EntityLiving entity) { this.entity = entity; }

    public void setLookPositionWithEntity(Entity target, float yawSpeed, float pitchSpeed) {
        setLookPosition(target.posX, target.posY + target.getEyeHeight(), target.posZ, yawSpeed, pitchSpeed);
    }

    public void setLookPosition(double x, double y, double z, float yawSpeed, float pitchSpeed) {
        this.x = x; this.y = y; this.z = z;
        this.yawSpeed = yawSpeed; this.pitchSpeed = pitchSpeed;
        looking = true;
    }

    public boolean isLooking() { return looking; }

    /** One tick: turns yaw and pitch toward the point by at most the given speeds. */
    public void onUpdateLook() {
        if (!looking) return;
        looking = false;
        double dx = x - entity.posX, dy = y - (entity.posY + entity.getEyeHeight()), dz = z - entity.posZ;
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, h) * 180.0D / Math.PI);
        // Turns the body's yaw here; the game's helper turns only the head yaw, and eases it back
        // toward the body when nothing is being looked at.
        entity.rotationYaw = approach(entity.rotationYaw, yaw, yawSpeed);
        entity.rotationPitch = approach(entity.rotationPitch, pitch, pitchSpeed);
    }

    private static float approach(float from, float to, float max) {
        float d = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, d));
    }
}
