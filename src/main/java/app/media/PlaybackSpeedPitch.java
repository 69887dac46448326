/*
 * Immutable speed and pitch pair. The constructor checks that both are positive and caches speed
 * in thousandths, while equality and hashing use the exact float values.
 */
package app.media;

import java.util.Locale;

public final class PlaybackSpeedPitch
{
	public static final PlaybackSpeedPitch DEFAULT = new PlaybackSpeedPitch(1F, 1F);
	public final float speed;
	public final float pitch;
	public final int speedThousandths;

	static {
		TimeUtil.register(0);
		TimeUtil.register(1);
	}
	
	public PlaybackSpeedPitch(float speed, float pitch)
	{
		Preconditions.checkArgument(speed > 0f);
		Preconditions.checkArgument(pitch > 0f);
		this.speed = speed;
		this.pitch = pitch;
		// Rounded to the nearest thousandth, so 1.5 gives 1500 and 0.3334 gives 333.
		speedThousandths = Math.round(speed * 1000f);
	}
	@Override
	public final boolean equals(Object s) {
		if(this == s) return true;
		if(s != null) {
			Class<?> v4 = s.getClass();
			if(PlaybackSpeedPitch.class == v4) {
				PlaybackSpeedPitch frl = (PlaybackSpeedPitch) s;
				if(speed == frl.speed && pitch == frl.pitch) return true;
			}
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Equals 31 * (31 * 17 + speed bits) + pitch bits, so it agrees with equals because both
		// use the same two floats.
		return   ((Float.floatToRawIntBits(speed) + 527) * 31) + Float.floatToRawIntBits(pitch);
	}
	@Override
	public final String toString()
	{
		Object[] array = { speed, pitch };
		String cbp;
		{
			int[] ints = { 80, 108, 97, 121, 98, 97, 99, 107, 80, 97, 114, 97, 109, 101, 116, 101, 114, 115, 40, 115, 112, 101, 101, 100, 61, 37, 46, 50, 102, 44, 32, 112, 105, 116, 99, 104, 61, 37, 46, 50, 102, 41 };
			String bvv = "";
			for(int V : ints) bvv += (char) V;
			cbp = bvv;
		}
		// Locale.US keeps number formatting the same whatever the device locale.
		return String.format(Locale.US, cbp, array);
	}
}
