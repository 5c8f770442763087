package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's ItemPotion. */
public class ItemPotion extends Item {
    public ItemPotion(int id) {
        super(id);
        setMaxStackSize(1);
        setHasSubtypes(true);
    }

    /**
     * Drinking leaves the stack unchanged here; the host game applies the effects and gives back a
     * glass bottle.
     */
    @Override
    public EnumAction getItemUseAction(ItemStack stack) { return EnumAction.drink; }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) { return 32; }

    /** The potion effects of a damage value (none in the plain stand-in). */
    public List getEffects(int damage) { return new ArrayList(); }
}
