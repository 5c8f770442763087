package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Stand-in for the host game's MerchantRecipeList. */
public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
    /** The recipe at the index if it takes these items, else the first one that does, else null. */
    public MerchantRecipe findRecipe(ItemStack first, ItemStack second, int index) {
        if (index >= 0 && index < size() && takes(get(index), first, second)) return get(index);
        for (MerchantRecipe r : this) if (takes(r, first, second)) return r;
        return null;
    }

    private static boolean takes(MerchantRecipe r, ItemStack first, ItemStack second) {
        if (first == null || first.itemId != r.getFirst().itemId || first.stackSize < r.getFirst().stackSize) return false;
        if (!r.hasSecond()) return second == null;
        return second != null && second.itemId == r.getSecond().itemId && second.stackSize >= r.getSecond().stackSize;
    }

    public void writeData(DataOutputStream out) throws IOException {
        out.writeByte(size() & 255);
        for (MerchantRecipe r : this) {
            Packet.writeItemStack(r.getFirst(), out);
            Packet.writeItemStack(r.getResult(), out);
            out.writeBoolean(r.hasSecond());
            if (r.hasSecond()) Packet.writeItemStack(r.getSecond(), out);
            out.writeBoolean(r.isDisabled());
        }
    }
}
