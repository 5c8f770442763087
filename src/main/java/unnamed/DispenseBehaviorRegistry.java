package unnamed;

/**
 * registerAll reads Item and Block static fields, so it must run after they are set.
 */
public class DispenseBehaviorRegistry
{
	/**
	 * Each call ties one item to one behaviour instance in DispenserBlock.behaviors.
	 */
	public static void registerAll()
	{
		// Arrow, egg, snowball and experience bottle each map to a projectile dispense behaviour.
		DispenserBlock.behaviors.register(Item.arrow, new ArrowDispenseBehavior());
		DispenserBlock.behaviors.register(Item.egg, new EggDispenseBehavior());
		DispenserBlock.behaviors.register(Item.snowball, new SnowballDispenseBehavior());
		DispenserBlock.behaviors.register(Item.expBottle, new ExpBottleDispenseBehavior());
		
        // Potion, spawn egg, fireworks, fire charge and boat each get a fresh instance.
        DispenserBlock.behaviors.register(Item.potion, new PotionDispenseBehavior());
        DispenserBlock.behaviors.register(Item.spawnEgg, new SpawnEggDispenseBehavior());
        DispenserBlock.behaviors.register(Item.fireworks, new FireworksDispenseBehavior());
        DispenserBlock.behaviors.register(Item.fireCharge, new FireChargeDispenseBehavior());
        DispenserBlock.behaviors.register(Item.boat, new BoatDispenseBehavior());
        
        // Both filled buckets share one action instance
        FilledBucketDispenseBehavior fillAction = new FilledBucketDispenseBehavior();
        // FilledBucketDispenseBehavior keeps only a final fallback between calls, so one instance can serve
        // both items.
        DispenserBlock.behaviors.register(Item.lavaBucket, fillAction);
        DispenserBlock.behaviors.register(Item.waterBucket, fillAction);
        // The empty bucket gets its own instance, which holds its own fallback.
        DispenserBlock.behaviors.register(Item.emptyBucket, new EmptyBucketDispenseBehavior());
        // FlintAndSteelDispenseBehavior and BonemealDispenseBehavior keep a succeeded field, so each gets its own
        // instance.
        DispenserBlock.behaviors.register(Item.flintAndSteel, new FlintAndSteelDispenseBehavior());
        // Every Item.dye stack goes to the bonemeal behaviour, and nothing here splits by
        // metadata.
        DispenserBlock.behaviors.register(Item.dye, new BonemealDispenseBehavior());
        
        // TNT is looked up in itemsById by its block id.
        DispenserBlock.behaviors.register(Item.itemsById[Block.tntBlock.blockId], new TntDispenseBehavior());
	}
}
