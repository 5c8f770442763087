/*
 * Login handler that refuses clients named like the server, ignoring case. It keeps a copy of the
 * NBT data of a player whose name exactly matches the server name.
 */
package unnamed;

import java.net.SocketAddress;

import net.minecraft.server.MinecraftServer;

public class LoginNetHandler extends NetLoginHandler {
	private NBTTagCompound playerData = null;
	
	public LoginNetHandler(MinecraftServer server) {
		super(server);
		loginTicks = 10;
	}
	
	@Override
	protected void onLogin(ServerPlayer player) {
		// Data is captured only when the player's name equals the server name. Otherwise getPlayerData
		// returns null.
		if (player.getCommandSenderName().equals(getServer().getServerName())) {
			playerData = new NBTTagCompound();
			// Written before super.onLogin runs, and kept until a later matching login replaces
			// it.
			player.writeEntityToNBT(playerData);
		}
		super.onLogin(player);
	}
	
	@Override
	public String checkLoginName(SocketAddress address, String name) {
		if (name.equalsIgnoreCase(getServer().getServerName())) {
			return "That name is already taken.";
		}
		else {
			return super.checkLoginName(address, name);
		}
	}
	
	public MinecraftServer getServer() {
		// Must call the superclass method: getNetServer below delegates here, so calling it
		// instead would recurse forever.
		return (MinecraftServer)super.getNetServer();
	}

	@Override
	public NBTTagCompound getPlayerData() {
		return playerData;
	}
	
	@Override
	public net.minecraft.server.MinecraftServer getNetServer() {
		return getServer();
	}
}
