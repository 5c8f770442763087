package unnamed;

import java.util.Random;

public class GravelBlock extends GravityBlock {
	public GravelBlock(int id) {
		super(id);
	}

	/*
	 * Drops the other item with a chance of 1 in (10 - 3 * bonus),
	 * bonus capped at 3; otherwise drops itself
	 */
	@Override
	public int idDropped(int meta, Random random, int bonus) {
		if(bonus > 3){
			bonus = 3;
		}

		// A bonus of 0 gives 1 in 10, a bonus of 1 gives 1 in 7, and a bonus of 3 gives 1 in 1, so
		// the other item is always dropped.
		return random.nextInt(10 - bonus * 3) == 0 ? Item.flint.itemId: this.blockId;
	}
}
