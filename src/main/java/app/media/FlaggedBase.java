package app.media;

/**
 * Both flags default to false; subclasses override them to opt in.
 */
public abstract class FlaggedBase extends SettingsBase {
   public boolean isSupported() {
      return false;
   }

   public boolean isActive() {
      return false;
   }

   public FlaggedBase(int settingKey) {
      super(settingKey);
   }
}
