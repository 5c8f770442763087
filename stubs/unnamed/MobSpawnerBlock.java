package unnamed;

/** Stand-in for the host game's MobSpawnerBlock. */
public class MobSpawnerBlock extends Block {
    public MobSpawnerBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.decorations);
    }
}
