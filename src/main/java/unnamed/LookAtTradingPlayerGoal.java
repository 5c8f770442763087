/*
 * Looks at the villager's trading customer whenever it has one, skipping the random roll and the
 * search; range 8 and the look timeout still apply.
 */
package unnamed;

public class LookAtTradingPlayerGoal extends LookAtEntityGoal {
	private final EntityVillager villager;

	public LookAtTradingPlayerGoal(EntityVillager villager) {
		super(villager, EntityPlayer.class, 8);
		this.villager = villager;
	}

	@Override
	public boolean canUse() {
		if (villager.hasCustomer()) {
			target = villager.getCustomer();
			return true;
		}
		else {
			return false;
		}
	}
}
