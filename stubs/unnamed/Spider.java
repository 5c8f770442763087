package unnamed;

/** Stand-in for the host game's Spider. */
public class Spider extends MonsterEntity {
    public Spider(World world) {
        super(world);
        texture = "/mob/spider.png";
        setSize(1.4F, 0.9F);
    }

    @Override
    public int getMaxHealth() { return 16; }
}
