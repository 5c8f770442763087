package unnamed;

/** Stand-in for the host game's MerchantRecipe: up to two items bought for one item sold, usable a limited number of times. */
public class MerchantRecipe {
    private final ItemStack first;
    private final ItemStack second;
    private final ItemStack result;
    private int uses;
    private int maxUses = 7;

    public MerchantRecipe(ItemStack first, ItemStack second, ItemStack result) {
        this.first = first;
        this.second = second;
        this.result = result;
    }

    public MerchantRecipe(ItemStack first, ItemStack result) { this(first, null, result); }

    public ItemStack getFirst() { return first; }
    public ItemStack getSecond() { return second; }
    public boolean hasSecond() { return second != null; }
    public ItemStack getResult() { return result; }

    public void incrementUses() { uses++; }
    public boolean isDisabled() { return uses >= maxUses; }
}
