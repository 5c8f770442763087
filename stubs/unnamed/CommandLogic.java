package unnamed;

/** Stand-in for the host game's CommandLogic: a stored command, run by tick() when triggered. */
public abstract class CommandLogic {
    private String command = "";
    private int successCount;
    private boolean triggered;

    public abstract World getWorld();
    public abstract int getX();
    public abstract int getY();
    public abstract int getZ();
    /** Tells clients about a status change (e.g. via the world's entity state). */
    public abstract void sendStatusUpdate(int status);

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command; }
    public int getSuccessCount() { return successCount; }
    public void trigger() { triggered = true; }

    /** Runs the command once after trigger(); the stand-in only counts it. */
    public void tick() {
        if (!triggered || getWorld() == null || getWorld().isRemote) return;
        triggered = false;
        if (!command.isEmpty()) successCount++;
        sendStatusUpdate(successCount);
    }

    public void handleStatusUpdate(byte status) { successCount = status; }

    public void writeToNBT(NBTTagCompound tag) {
        tag.setString("Command", command);
        tag.setInteger("SuccessCount", successCount);
    }

    public void readFromNBT(NBTTagCompound tag) {
        command = tag.getString("Command");
        successCount = tag.getInteger("SuccessCount");
    }
}
