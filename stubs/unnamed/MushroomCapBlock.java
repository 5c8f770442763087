package unnamed;

/** Stand-in for the host game's MushroomCapBlock. */
public class MushroomCapBlock extends Block {
    public MushroomCapBlock(int id, Material material, int type) {
        // type is ignored, unlike the game's block.
        super(id, material);
    }
}
