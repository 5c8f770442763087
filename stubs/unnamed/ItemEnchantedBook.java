package unnamed;

import java.util.List;

/** Stand-in for the host game's ItemEnchantedBook. */
public class ItemEnchantedBook extends Item {
    public ItemEnchantedBook(int id) {
        super(id);
        setMaxStackSize(1);
    }

    public ItemStack createEnchantedStack(EnchantmentData data) {
        ItemStack stack = new ItemStack(this);
        NBTTagCompound tag = new NBTTagCompound();
        // These are plain enchantId and enchantLevel keys, unlike the game's StoredEnchantments
        // list of id and lvl entries.
        tag.setInteger("enchantId", data.enchantment.effectId);
        tag.setInteger("enchantLevel", data.level);
        stack.setTagCompound(tag);
        return stack;
    }

    public void addEnchantedBooks(Enchantment enchantment, List list) {
        for (int level = 1; level <= enchantment.getMaxLevel(); level++) list.add(createEnchantedStack(new EnchantmentData(enchantment, level)));
    }
}
