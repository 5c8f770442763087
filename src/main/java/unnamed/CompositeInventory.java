/*
 * Presents two item storages as one, with the first storage's slots numbered before the second's.
 * Each slot call compares the index with the first storage's size and forwards it, shifted down by
 * that size when it belongs to the second. Lifecycle and notification calls go to both storages,
 * while the stack limit comes from the first alone.
 */
package unnamed;

public class CompositeInventory implements ItemStorage {
	private String name;
	private ItemStorage first;
	private ItemStorage second;
	
	public CompositeInventory(String name, ItemStorage first, ItemStorage second) {
		this.name = name;
		
		//Fall back to the other inventory when one is missing
		if(first == null) {
			first = second;
		}
		
		if(second == null) {
			second = first;
		}
		
		// When only one storage is given, both fields refer to it, so its slots appear twice and
		// getSize reports double its size.
		this.first = first;
		this.second = second;
	}

	@Override
	public int getSize() {
		return this.first.getSize() + this.second.getSize();
	}
	
    public boolean contains(ItemStorage object) {
		return this.first == object || this.second == object;
	}

	@Override
	public String getName() {
		// Prefers the name of a part with a custom name, checking the first part before the second;
		// the composite's own name is used only when neither part has one.
		if(this.first.hasCustomName()) {
			return this.first.getName();
		}
		if(this.second.hasCustomName()) {
			return this.second.getName();
		}
		
		return this.name;
	}
	
	@Override
	public boolean hasCustomName() {
		return this.first.hasCustomName() || this.second.hasCustomName();
	}
	
	@Override
	public ItemStack getSlot(int index) {
		// Example: with 27 slots in each part, index 30 reaches the second storage's slot 3, and
		// index 26 stays in the first.
		if(index >= this.first.getSize()) {
			return this.second.getSlot(index - this.first.getSize());
		}
		
		return this.first.getSlot(index);
	}
	
	@Override
	public ItemStack takeFromSlot(int index, int amount) {
		if(index >= this.first.getSize()) {
			return this.second.takeFromSlot(index - this.first.getSize(), amount);
		}
		
		return this.first.takeFromSlot(index, amount);
	}
	
	@Override
	public ItemStack removeSlot(int index) {
		if(index >= this.first.getSize()) {
			return this.second.removeSlot(index - this.first.getSize());
		}
		
		return this.first.removeSlot(index);
	}
	
	@Override
	public void setSlot(int index, ItemStack item) {
		if(index >= this.first.getSize()) {
			this.second.setSlot(index - this.first.getSize(), item);
		} else {
			this.first.setSlot(index, item);
		}
	}

	@Override
	public int getMaxStackSize() {
		return this.first.getMaxStackSize();
	}

	@Override
	public void notifyListeners() {
		this.first.notifyListeners();
		this.second.notifyListeners();
	}

	@Override
	public boolean canUse(EntityPlayer player) {
		// Use is allowed only when both parts allow it.
		return this.first.canUse(player) && this.second.canUse(player);
	}

	@Override
	public void open() {
		this.first.open();
		this.second.open();
	}

	@Override
	public void close() {
		this.first.close();
		this.second.close();
	}

	@Override
	public boolean isItemValid(int index, ItemStack item) {
		// Accepts any item in any slot without asking either part.
		return true;
	}
}
