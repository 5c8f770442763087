/*
 * Renders zombies that switch between a plain zombie model and a villager zombie model per entity.
 * A single renderer instance serves both kinds, so render, renderExtras and getArmorPass first
 * call updateModels. That method swaps mainModel, bipedModel and both armor models to the set for
 * the entity at hand before the base code draws. The villager set is rebuilt when its model
 * reports a new version. While a zombie is converting, its yaw is shaken before the base rotation
 * runs.
 */
package unnamed;

public class VillagerZombieRenderer extends BipedRenderer {

  /**
   * Captured in the constructor from the bipedModel the base built, so updateModels can restore it
   * after a villager render.
   */
  private BipedModel defaultModel;
  private VillagerZombieModel villagerModel;
  protected BipedModel defaultLarge;
  protected BipedModel defaultSmall;
  protected BipedModel villagerLarge;
  protected BipedModel villagerSmall;
  /**
   * Starts at 1 without reading the model built in the constructor, so a villager model whose
   * version differs from 1 is rebuilt on first use.
   */
  private int villagerModelVersion = 1;

  public VillagerZombieRenderer() {
    super(new ZombieModel(), 0.5F, 1.0F);
    this.defaultModel = this.bipedModel;
    this.villagerModel = new VillagerZombieModel();
  }

  /**
   * Base hook that builds the armor models. It also stores the plain pair as
   * defaultLarge/defaultSmall and builds the villager pair, so updateModels can switch between
   * them.
   */
  @Override
  protected void createArmorModels() {
    this.armorModelOuter = new ZombieModel(1.0F, true);
    this.armorModelInner = new ZombieModel(0.5F, true);
    this.defaultLarge = this.armorModelOuter;
    this.defaultSmall = this.armorModelInner;
    this.villagerLarge = new VillagerZombieModel(1.0F, 0.0F, true);
    this.villagerSmall = new VillagerZombieModel(0.5F, 0.0F, true);
  }

  protected int getArmorPassFor(ZombieEntity zombie, int pass, float partialTicks) {
    // The models are switched before the base armor pass runs, so armor matches the body drawn for
    // this zombie.
    this.updateModels(zombie);
    return super.getArmorPass(zombie, pass, partialTicks);
  }

  public void renderFor(ZombieEntity zombie, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.updateModels(zombie);
    super.render(zombie, dx, dy, dz, yaw, partialTicks);
  }

  protected void renderExtrasFor(ZombieEntity zombie, float partialTicks) {
    this.updateModels(zombie);
    super.renderExtras(zombie, partialTicks);
  }

  /**
   * Must run before every base call that draws. Without it, a villager zombie drawn right after a
   * plain one would reuse the plain models.
   */
  private void updateModels(ZombieEntity zombie) {
    if (zombie.isVillager()) {
      // rebuild the models when the model's version has changed
      if (this.villagerModelVersion != this.villagerModel.getVersion()) {
        this.villagerModel = new VillagerZombieModel();
        this.villagerModelVersion = this.villagerModel.getVersion();
        this.villagerLarge = new VillagerZombieModel(1.0F, 0.0F, true);
        this.villagerSmall = new VillagerZombieModel(0.5F, 0.0F, true);
      }

      this.mainModel = this.villagerModel;
      this.armorModelOuter = this.villagerLarge;
      this.armorModelInner = this.villagerSmall;
    } else {
      this.mainModel = this.defaultModel;
      this.armorModelOuter = this.defaultLarge;
      this.armorModelInner = this.defaultSmall;
    }

    // Keeps bipedModel pointing at the same model as mainModel, because the base biped code reads
    // that field.
    this.bipedModel = (BipedModel) this.mainModel;
  }

  protected void rotateCorpseFor(ZombieEntity zombie, float age, float yaw, float partialTicks) {
    if (zombie.isConverting()) {
      // Adds a term of cos(ticksExisted * 3.25) * π/4 to the yaw, so the yaw swings by up to about
      // ±0.785 around its value while converting.
      yaw += (float) (Math.cos(zombie.ticksExisted * 3.25D) * Math.PI * 0.25D);
    }

    super.rotateCorpse(zombie, age, yaw, partialTicks);
  }

  @Override
  protected void renderExtras(EntityLiving entity, float partialTicks) {
    this.renderExtrasFor((ZombieEntity) entity, partialTicks);
  }

  @Override
  public void render(EntityLiving entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderFor((ZombieEntity) entity, dx, dy, dz, yaw, partialTicks);
  }

  @Override
  protected int getArmorPass(EntityLiving entity, int pass, float partialTicks) {
    return this.getArmorPassFor((ZombieEntity) entity, pass, partialTicks);
  }

  @Override
  protected void rotateCorpse(EntityLiving entity, float age, float yaw, float partialTicks) {
    this.rotateCorpseFor((ZombieEntity) entity, age, yaw, partialTicks);
  }

  @Override
  public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
    this.renderFor((ZombieEntity) entity, dx, dy, dz, yaw, partialTicks);
  }
}
