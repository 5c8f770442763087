package unnamed;

public final class BossHealthStatus {
   public static float healthFraction;
   public static int progressScale;
   public static String bossName;
   public static boolean showDetails;
   
   /**
    * healthFraction is health over max health, e.g. 50 / 200 = 0.25; a max of zero gives NaN or
    * infinity.
    */
   public static void begin(BossInfo bossInfo, boolean showDetails) {
      healthFraction = (float)bossInfo.getHealthValue() / (float)bossInfo.getMaxHealth();
      progressScale = 100;
      bossName = bossInfo.getName();
      BossHealthStatus.showDetails = showDetails;
   }
}
