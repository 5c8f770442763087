package unnamed;

public class TileEntityCommandBlock extends TileEntity implements CommandSender {

	/** Number of command successes */
	private int successCount = 0;

	/** Command to execute */
	private String command = "";

	/** Custom name of this block */
	private String name = "@";

	/** Sets the command to execute */
	public void setCommand(String command) {
		this.command = command;
		// setCommand notifies listeners; setName and setSuccessCount do not.
		notifyListeners();
	}

	/** Returns the command this block executes */
	public String getCommand() {
		return command;
	}

	/**
	 * Trigger this command block to execute its command
	 */
	public int trigger(World world) {
		// Client does not do anything
		if (world.isRemote) return 0;

		// Returns 0 on the client, when no instance is found, or when isCommandBlockEnabled() is false; otherwise
		// returns what getCommandManager().executeCommand gives for this block and its command.
		net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.getServer();

		if (server != null && server.isCommandBlockEnabled()) {
			return server.getCommandManager().executeCommand(this, command);
		}

		return 0;
	}

	public String getCommandSenderName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {}

	/**
	 * Grants any level of 2 or lower, whatever the name.
	 */
	public boolean canUseCommand(int level, String name) {
		return level <= 2;
	}

	/**
	 * Returns the name unchanged; args are ignored.
	 */
	public String format(String name, Object... args) {
		return name;
	}

	/**
	 * Save all necessary fields to NBT
	 */
	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		nbt.setString("Command", command);
		nbt.setInteger("SuccessCount", successCount);
		// The name is always written, so it survives a reload.
		nbt.setString("CustomName", name);
	}

	/**
	 * Load all necessary fields from NBT
	 */
	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		command = nbt.getString("Command");
		successCount = nbt.getInteger("SuccessCount");

		// Data without the key keeps the default "@".
		if (nbt.hasKey("CustomName")) {
			name = nbt.getString("CustomName");
		}
	}

	public BlockPos getPosition() {
		return new BlockPos(this.xCoord, this.yCoord, this.zCoord);
	}

	/**
	 * Packet carrying this block's position and saved data.
	 */
	@Override
	public Packet getDescriptionPacket() {
		// The packet carries the full saved data, command text included, with type 2.
		NBTTagCompound nbt = new NBTTagCompound();
		this.writeToNBT(nbt);
		return new TileEntityPacket(this.xCoord, this.yCoord, this.zCoord, 2, nbt);
	}

	/**
	 * Returns the successCount.
	 */
	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}
}
