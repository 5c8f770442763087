/*
 * Orders players nearest first by squared distance to a fixed block position. Each compare casts
 * both arguments to ServerPlayer, so sorting any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator
{
	private final BlockPos origin;
	
	public DistanceComparator(BlockPos position)
	{
		origin = position;
	}
	
	public int compareByDistance(ServerPlayer a, ServerPlayer b)
	{		
		double da = a.getDistanceSq(origin.x, origin.y, origin.z),
		       db = b.getDistanceSq(origin.x, origin.y, origin.z);
		
		return da < db?
			-1 : 
			(da > db? 1 : 0);
	}

	
	public int compare(Object arg0, Object arg1) {
		return compareByDistance((ServerPlayer)arg0, (ServerPlayer)arg1);
	}

}
