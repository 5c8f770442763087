package unnamed;

/** Stand-in for the host game's ArmorItem. */
public class ArmorItem extends Item {
    /** Base durability of helmet, chestplate, leggings and boots. */
    public static final int[] maxDamageArray = {11, 16, 15, 13};

    public ArmorItem(int id) {
        super(id);
        maxStackSize = 1;
    }
}
