/*
 * Runs the owner's saveData on its own thread with the given map and the owner's path, storage and
 * world info. Any exception is printed, and owner.saving is always cleared at the end.
 */
package unnamed;

import java.util.Map;

class WorldSaveThread extends Thread
{
	final Map savedData;
	final WorldSaver owner;

	WorldSaveThread(WorldSaver owner, Map savedData)
	{
		super();
		this.owner = owner;
		this.savedData = savedData;
	}

	@Override
	public void run()
	{
		try
		{
			this.owner.saveData(this.savedData, this.owner.dataPath, this.owner.storage, this.owner.worldInfo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			this.owner.saving = false;
		}
	}
}
