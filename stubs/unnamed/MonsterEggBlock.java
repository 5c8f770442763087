package unnamed;

/** Stand-in for the host game's MonsterEggBlock. */
public class MonsterEggBlock extends Block {
    public static final String[] eggIcons = {"stone", "cobble", "brick"};

    public MonsterEggBlock(int id) {
        // The game uses clay.
        super(id, Material.sand);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
