package unnamed;

public final class LoadingStatus {
   public static float progress;
   public static int progressScale;
   public static String statusMessage;
   public static boolean showDetails;
   
   /**
    * progress is health over max health, e.g. 50 / 200 = 0.25; a max of zero gives NaN or
    * infinity.
    */
   public static void begin(BossInfo bossInfo, boolean showDetails) {
      progress = (float)bossInfo.getHealthValue() / (float)bossInfo.getMaxHealth();
      progressScale = 100;
      statusMessage = bossInfo.getName();
      LoadingStatus.showDetails = showDetails;
   }
}
