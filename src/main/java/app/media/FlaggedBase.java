package app.media;

/**
 * Both flags default to false; subclasses override them to opt in.
 */
public abstract class FlaggedBase extends SettingsBase {
   public final Object values;

   public boolean isSupported() {
      return false;
   }

   public boolean isActive() {
      return false;
   }

   public FlaggedBase(int settingKey) {
      super(settingKey);
      this.values = new float[settingKey];
   }

   /** The value to store at index for a new value; the value itself unless a pass converts it. */
   public float adjustValue(int index, float value) {
      return transformValue(index, value);
   }

   public float transformValue(int index, float value) {
      return value;
   }

   public boolean requiresPass() {
      return false;
   }

   public boolean isTimeDriven() {
      return false;
   }

   public boolean isBounded() {
      return false;
   }

   public abstract void applyUniforms(int time, int angle);

   public abstract void bindUniforms(int pass, GlRenderer renderer);

   public abstract String getKey();

   public abstract String getEncodedSource();

   /** Stores the converted value at index; false when the pass has no value at that index. */
   public final boolean setValue(int index, float value) {
      float[] slots = (float[]) values;
      if (index < 0 || index >= slots.length) {
         return false;
      }
      slots[index] = adjustValue(index, value);
      return true;
   }
}
