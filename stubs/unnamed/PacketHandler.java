package unnamed;

/** Stand-in for the host game's PacketHandler: one handle method per packet kind, doing nothing. */
public class PacketHandler {
    public void handle(ShortPairFloatPacket packet) {}
    public void handle(StringPairPacket packet) {}
    public void handle(VelocityPacket packet) {}
    public void handle(PairIdPacket packet) {}
    public void handle(LabelPacket packet) {}
    public void handle(FloatShortPacket packet) {}
    public void handle(WindowItemsPacket packet) {}
    public void handle(WindowTitlePacket packet) {}
    public void handle(EntityItemPacket packet) {}
}
