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

    /** The step the dispenser faces, from its metadata: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. */
    public static BlockDelta getDelta(int metadata) {
        return DELTAS[Math.floorMod(metadata & 7, 6)];
    }

    public static class Registry {
        private final Map<Item, BlockAction> map = new HashMap<Item, BlockAction>();
        private final BlockAction fallback = new BlockAction();

        public void register(Item item, BlockAction behaviour) {
            map.put(item, behaviour);
        }

        /** The plain BlockAction for items without their own behaviour. */
        public BlockAction get(Item item) {
            BlockAction behaviour = map.get(item);
            return behaviour != null ? behaviour : fallback;
        }
    }
}
