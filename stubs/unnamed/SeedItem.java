package unnamed;

/** Stand-in for the host game's SeedItem: an item that plants a crop block. */
public class SeedItem extends Item {
    public final int cropBlockId;

    public SeedItem(int id, int cropBlockId) {
        super(id);
        this.cropBlockId = cropBlockId;
    }
}
