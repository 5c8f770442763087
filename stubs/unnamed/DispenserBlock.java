package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host game's DispenserBlock. */
public class DispenserBlock extends Block {
    /** What the dispenser does with each item. */
    public static final Registry behaviors = new Registry();

    private static final BlockDelta[] DELTAS = {
        new BlockDelta(0, -1, 0), new BlockDelta(0, 1, 0), new BlockDelta(0, 0, -1),
        new BlockDelta(0, 0, 1), new BlockDelta(-1, 0, 0), new BlockDelta(1, 0, 0)
    };

    public DispenserBlock(int id) {
        super(id, Material.rock);
    }

    /** Added to the world: sets up its nine slots. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.setTileEntity(x, y, z, new TileEntityDispenser());
    }

    @Override
    public boolean hasTileEntity() { return true; }

    /** A neighbour changed: a new redstone signal (bit 8) dispenses once. */
    @Override
    public void onNeighborChanged(World world, int x, int y, int z, int neighborId) {
        boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
        int meta = world.getBlockMetadata(x, y, z);
        if (powered == ((meta & 8) != 0)) return;
        world.setBlockMetadataWithNotify(x, y, z, powered ? meta | 8 : meta & 7, 4);
        if (powered && !world.isRemote) dispense(world, x, y, z);
    }

    /** Hands a random filled slot's stack to the item's BlockAction and keeps what is left. */
    public void dispense(World world, int x, int y, int z) {
        TileEntityDispenser te = (TileEntityDispenser) world.getTileEntity(x, y, z);
        int slot = te.pickRandomFilledSlot();
        if (slot < 0) {
            world.playAuxEffect(1001, x, y, z, 0);
            return;
        }
        ItemStack stack = te.getSlot(slot);
        ItemStack rest = behaviors.get(stack.getItem()).dispense(new ActionContext(world, x, y, z), stack);
        te.setSlot(slot, rest.stackSize == 0 ? null : rest);
    }

    /** The step the dispenser faces, from its metadata: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. */
    public static BlockDelta getDelta(int metadata) {
        return DELTAS[Math.floorMod(metadata & 7, 6)];
    }

    public static class Registry {
        private final Map<Item, BlockAction> map = new HashMap<Item, BlockAction>();
        private final BlockAction fallback = new BlockAction();
        private final BlockAction armour = new ArmorEquipDispenseBehavior();

        public void register(Item item, BlockAction behaviour) {
            map.put(item, behaviour);
        }

        /** Armour is put on the entity in front; the plain BlockAction serves items without their own behaviour. */
        public BlockAction get(Item item) {
            BlockAction behaviour = map.get(item);
            return behaviour != null ? behaviour : item instanceof ItemArmor ? armour : fallback;
        }
    }
}
