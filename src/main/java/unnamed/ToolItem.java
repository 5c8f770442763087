/*
 * Holds an item with one stack slot whose durability, mining efficiency, enchantability and repair
 * item come from its ToolMaterial. Mining gets the efficiency only on blocks in the given array,
 * compared by identity, and 1.0 everywhere else. Hitting an entity costs 2 durability, and
 * breaking a block costs 1 unless its hardness is 0. Entity damage is fixed at construction.
 */
package unnamed;

public class ToolItem extends Item {

  /**
   * Blocks this tool mines at full efficiency; getMiningSpeed checks it by reference equality.
   */
  private Block[] effectiveBlocks;
  /**
   * The 4.0 default is replaced by the material's efficiency in the constructor.
   */
  protected float efficiency = 4.0F;
  private int damageVsEntity;
  protected ToolMaterial material;

  protected ToolItem(int id, int baseDamage, ToolMaterial material, Block[] blocks) {
    super(id);
    this.material = material;
    this.effectiveBlocks = blocks;
    this.maxStackSize = 1;
    this.setMaxDamage(material.getDurability());
    this.efficiency = material.getEfficiency();
    // damageVsEntity holds baseDamage plus the material's harvest level and is what
    // getDamageVsEntity returns; baseDamage 2 with level 3 gives 5.
    this.damageVsEntity = baseDamage + material.getHarvestLevel();
    this.setCreativeTab(CreativeTab.tools);
  }

  @Override
  public float getMiningSpeed(ItemStack stack, Block block) {
    for (int i = 0; i < this.effectiveBlocks.length; ++i) {
      if (this.effectiveBlocks[i] == block) {
        return this.efficiency;
      }
    }

    // Any block not in the list, including null, gets the neutral speed 1.0.
    return 1.0F;
  }

  @Override
  public boolean hitEntity(ItemStack stack, EntityLiving target, EntityLiving attacker) {
    stack.damageItem(2, attacker);
    return true;
  }

  @Override
  public boolean onBlockDestroyed(ItemStack stack, World world, int blockId, int x, int y, int z, EntityLiving player) {
    // Blocks that break instantly (hardness 0) cost no durability.
    if ((double) Block.blocksList[blockId].getBlockHardness(world, x, y, z) != 0.0D) {
      stack.damageItem(1, player);
    }

    return true;
  }

  @Override
  public int getDamageVsEntity(Entity entity) {
    return this.damageVsEntity;
  }

  @Override
  public boolean isFull3D() {
    return true;
  }

  @Override
  public int getEnchantability() {
    return this.material.getEnchantability();
  }

  public String describe() {
    return this.material.toString();
  }

  @Override
  public boolean canRepairWith(ItemStack stack, ItemStack material) {
    // Accepts the material's repair item by id, and otherwise leaves the decision to
    // Item.canRepairWith.
    return this.material.getRepairItemId() == material.itemId ? true : super.canRepairWith(stack, material);
  }
}
