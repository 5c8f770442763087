package unnamed;

/** Stand-in for the host game's TileEntitySign. */
// The first commit also trades through it (customer and recipes).
public class TileEntitySign extends TileEntity {
    public String[] signText = {"", "", "", ""};
    private EntityPlayer customer;
    private final MerchantRecipeList recipes = new MerchantRecipeList();

    public EntityPlayer getCustomer() { return customer; }
    public void setCustomer(EntityPlayer player) { customer = player; }
    public MerchantRecipeList getRecipes(EntityPlayer player) { return recipes; }
}
