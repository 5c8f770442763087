package unnamed;

public class RendererRegistry
{
	/**
	 * Each call ties one item to one behaviour instance in DispenserBlock.behaviors.
	 */
	public static void registerAll()
	{
		// Arrow, egg, snowball and experience bottle each map to a projectile renderer.
		DispenserBlock.behaviors.register(BaseBlock.arrow, new FastEffectRenderer());
		DispenserBlock.behaviors.register(BaseBlock.egg, new BoltEffectRenderer());
		DispenserBlock.behaviors.register(BaseBlock.snowball, new ArrowEffectRenderer());
		DispenserBlock.behaviors.register(BaseBlock.expBottle, new HalfSpeedProjectileRenderer());
		
        DispenserBlock.behaviors.register(BaseBlock.potion, new PotionDispenseBehavior());
        DispenserBlock.behaviors.register(BaseBlock.spawnEgg, new SpawnEggDispenseBehavior());
        DispenserBlock.behaviors.register(BaseBlock.fireworks, new FireworksDispenseBehavior());
        DispenserBlock.behaviors.register(BaseBlock.fireCharge, new FireChargeDispenseBehavior());
        DispenserBlock.behaviors.register(BaseBlock.boat, new BoatDispenseBehavior());
        
        // Both filled buckets share one action instance
        BlockPlaceAction fillAction = new BlockPlaceAction();
        // BlockPlaceAction keeps only a final fallback between calls, so one instance can serve
        // both items.
        DispenserBlock.behaviors.register(BaseBlock.bucketLava, fillAction);
        DispenserBlock.behaviors.register(BaseBlock.bucketWater, fillAction);
        DispenserBlock.behaviors.register(BaseBlock.bucketEmpty, new RedstoneUpdateAction());
        // ButtonInteractAction and DoorInteractAction keep a succeeded field, so each gets its own
        // instance.
        DispenserBlock.behaviors.register(BaseBlock.flintAndSteel, new ButtonInteractAction());
        DispenserBlock.behaviors.register(BaseBlock.dye, new DoorInteractAction());
        
        // TNT is looked up in itemsById by its block id.
        DispenserBlock.behaviors.register(BaseBlock.itemsById[Block.tntBlock.blockId], new TorchUpdateAction());
	}
}
