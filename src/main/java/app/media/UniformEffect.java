/*
 * Maps an integer effect type to a set of float parameters and uploads them as GLES20 float
 * uniforms, together with the elapsed time and a camera angle. A constructor normalises the
 * caller's inputs per type through adjustValue and stores them in the inherited values array.
 * bindUniforms fills locations by looking up per-type uniform names through the renderer.
 * applyUniforms then sends one glUniform1f per slot each time it runs, so bindUniforms has to run
 * for the current program first. The type also selects two fixed string literals and the answers
 * of the isTimeDriven, isActive, isBounded and isSupported overrides.
 */
package app.media;

import android.opengl.GLES20;

/**
 * Every behaviour below is a switch on type. Adding a type means adding matching cases to
 * channelCount, the constructor, adjustValue, applyUniforms and bindUniforms, with slot indexes
 * that agree across them.
 */
public final class UniformEffect extends FlaggedBase
{
	/**
	 * Effect selector fixed at construction; each overridden method switches on it, and types
	 * without their own case take that switch's default branch.
	 */
	public final int type;
	// uniform locations resolved from the shader program
	public final int[] locations;
	
	/**
	 * Builds a type 12 effect with no stored values. super(0) requests zero channels, and case 12
	 * of applyUniforms reads only time and the camera angle. The two location slots match the two
	 * names that case 12 of bindUniforms looks up.
	 */
	public UniformEffect()
	{
		super(0);
		
		type = 12;
		locations = new int[2];
	}
	
	// number of float values stored by each effect type
	private static int channelCount(final int t)
	{
		// Gives the channel count handed to the superclass, which must cover the highest index the
		// constructor writes for that type. For example, type 19 yields 3 and its constructor case
		// fills f[0] to f[2]; type 8 falls to the default of 1 and writes only f[0].
		switch (t)
		{
			case 4:
			case 19:
			case 20:
				return 3;
			
			case 5:
			case 9:
			case 14:
			case 17:
			case 22:
			case 26:
			case 27:
				return 2;
			
			default:
				return 1;
		}
	}
	
	/**
	 * Creates an effect of type t from raw inputs v. v must hold at least as many entries as the
	 * case reads: three for types 4, 19 and 20, two for 5, 9, 14, 17, 22, 26 and 27, and one
	 * otherwise. Every explicit case sizes locations to the number of names its bindUniforms case
	 * resolves. That count can exceed the value count when an extra slot carries the camera angle.
	 */
	public UniformEffect(final int t, final float[] v)
	{
		// channelCount has to be static because it runs inside the super(...) argument, before any
		// field of this object is assigned; it depends only on t.
		super(channelCount(t));
		
		// type is assigned before the switch because adjustValue, called in most cases below,
		// switches on type to choose its transform.
		type = t;
		
		// The inherited values field is viewed as float[]; the indexes written below stay under
		// the channelCount passed to super.
		final float[] f = (float[]) values;
		
		// Cases either pass an input through adjustValue or copy it raw. Type 4 remaps only v[0]
		// and copies v[1] and v[2] unchanged, while types 8, 10, 11, 13, 15, 20 and 24 copy every
		// value raw.
		switch (t)
		{
			case 1:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
			
			case 2:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
			
			case 3:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
			
			case 4:
				locations = new int[4];
				f[0] = adjustValue(0, v[0]);
				f[1] = v[1];
				f[2] = v[2];
				return;
			
			case 5:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			case 6:
				locations = new int[] { 0 };
				f[0] = adjustValue(0, v[0]);
				return;
			
			case 7:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
				
			// Type 8 keeps one raw value but two locations; the second slot is for the camera
			// angle that case 8 of applyUniforms sends.
			case 8:
				locations = new int[2];
				f[0] = v[0];
				return;
				
			case 9:
				locations = new int[3];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			case 10:
				locations = new int[2];
				f[0] = v[0];
				return;

			case 11:
				locations = new int[2];
				f[0] = v[0];
				return;
				
			case 13:
				locations = new int[1];
				f[0] = v[0];
				return;
			
			case 14:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
			
			case 15:
				locations = new int[] { 0 };
				f[0] = v[0];
				return;
				
			case 16:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
				
			case 17:
				locations = new int[3];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			case 18:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				return;
				
			case 19:
				// The literal {0, 0, 0} is just a zeroed three-slot array, the same as new int[3];
				// bindUniforms overwrites each slot.
				locations = new int[] { 0, 0, 0 };
				f[0] = adjustValue(0, v[0]);
				f[1] = v[1];
				f[2] = v[2];
				return;
			
			case 20:
				locations = new int[4];
				f[0] = v[0];
				f[1] = v[1];
				f[2] = v[2];
				return;
				
			case 21:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				return;
				
			case 22:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			case 23:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				return;
				
			case 24:
				locations = new int[1];
				f[0] = v[0];
				return;
				
			// Type 25 stores one adjusted value but reserves three locations: applyUniforms fills
			// slot 1 with a frame coordinate and slot 2 with the angle.
			case 25:
				locations = new int[3];
				f[0] = adjustValue(0, v[0]);
				return;
			
			case 26:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			case 27:
				locations = new int[2];
				f[0] = adjustValue(0, v[0]);
				f[1] = adjustValue(1, v[1]);
				return;
				
			// Types without a case here, such as 0, get one location and one adjusted value. For
			// type 0, adjustValue adds 0.5, so an input of 0.5 is stored as 1.0.
			default:
				locations = new int[1];
				f[0] = adjustValue(0, v[0]);
				break;
		}
	}
	
	/**
	 * Remaps one raw input by type and slot index. Slots a case does not mention come back
	 * unchanged, as do all slots of types without a case here (8, 10, 11, 12, 13, 15, 20, 24 and
	 * any other). The result depends only on type, index and val, and the constructor stores it
	 * directly into values.
	 */
	@Override
	public float adjustValue(final int index, float val)
	{
		switch (type)
		{
			// 0.5f / 1.0f is simply 0.5, so slot 0 is shifted up by a half: input 0.3 becomes 0.8.
			// Types 1, 2, 3, 7, 18 and 21, and slot 0 of types 17 and 26, use the same shift.
			case 0:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
			
			case 1:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
			
			case 2:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
			
			case 3:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
				
			case 4:
				if (index == 0)
					return MiscUtils.lerpFloat(val, 0.03f, 0.08f);
				else
					return val;
				
			case 5:
				if (index == 0)
					val = MiscUtils.lerpFloat(val, 0.003f, 0.08f);
				else if (index == 1)
					val = MiscUtils.lerpFloat(val, 0.5f, 1.0f);
				return val;
			
			case 6:
				if (index == 0)
					val = ScalarMath.clamp(val, 2.7f, 5.0f);
				return val;
				
			case 7:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
				
			// Type 9 passes slot 0 to ScalarMath.clamp with limits 2 and 15. Type 25, which binds
			// the same uniform names, uses limits 1.5 and 6.
			case 9:
				if (index == 0)
					return ScalarMath.clamp(val, 2.0f, 15.0f);
				return val;
				
			case 14:
				if (index == 0)
					val = MiscUtils.lerpFloat(val, 0.01f, 0.2f);
				else if (index == 1)
					val = MiscUtils.lerpFloat(val, 0.4f, 1.0f);
				return val;
				
			case 16:
				if (index == 0)
					return MiscUtils.lerpFloat(val, 0.5f, 1.0f);
				return val;
				
			case 17:
				if (index == 0)
					val += 0.5f / 1.0f;
				else if (index == 1)
					val = MiscUtils.lerpFloat(val, 50.0f, 15.0f);
				return val;
				
			case 18:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
				
			case 19:
				if (index == 0)
					return MiscUtils.lerpFloat(val, 0.4f, 1.0f);
				return val;
				
			case 21:
				if (index == 0)
					val += 0.5f / 1.0f;
				return val;
				
			case 22:
				if (index == 0)
					val = MiscUtils.lerpFloat(val, 3.5f, 15.0f);
				else if (index == 1)
					val = MiscUtils.lerpFloat(val, 0.2f, 0.6f);
				return val;
				
			// Slot 0 becomes 6 plus the truncated product with 30, so results step in whole units.
			// Input 0.5 gives 6 + 15 = 21.0, and 0.49 gives 6 + 14 = 20.0. The int cast truncates
			// toward zero, so -0.1 gives 6 + (-3) = 3.0.
			case 23:
				if (index == 0)
					return 6.0f + (int)(val * 30);
				return val;
				
			case 25:
				if (index == 0)
					return ScalarMath.clamp(val, 1.5f, 6.0f);
				return val;
				
			// Slot 1 is divided by 20 and offset by 0.02, so 0.4 becomes 0.02 + 0.02 = 0.04, and 0
			// becomes 0.02.
			case 26:
				if (index == 0)
					val += 0.5f / 1.0f;
				else if (index == 1)
					val = val / (float)20 + 0.02f;
				return val;
				
			case 27:
				if (index == 0)
					val = MiscUtils.lerpFloat(val, 0.05f, 0.5f);
				else if (index == 1)
					val = MiscUtils.lerpFloat(val, 0.25f, 4.0f);
				return val;
				
			default:
				return val;
		}
	}
	
	/**
	 * Uploads this effect's uniforms for the current frame from values, locations and the two
	 * arguments. It relies on bindUniforms having filled locations for the active program; slots
	 * still at their initial 0 would address uniform location 0. Every upload is glUniform1f, so
	 * each slot carries one float, in the slot order bindUniforms used.
	 */
	@Override
	public final void applyUniforms(final int time, final int relativeCamAngle)
	{
		final float[] f = (float[]) values;
		final int[] i = locations;
		
		switch (type)
		{
			case 0:
			{
				// time * f[0] is a float product, widened to double only for the division. The
				// fractional part of t sets the phase in [0, 1), even for negative time, because
				// Math.floor rounds down. With f[0] = 1.0 and time = 3000, t = 1.5 and v = 0.5.
				final double t = time * f[0] / 2000.0;
				float v = (float)(t - Math.floor(t));
				
				// A phase below 0.75 goes through MiscUtils.lerpSimple and the last quarter
				// through MiscUtils.lerp, so v = 0.5 above takes the first branch. Case 1 repeats
				// this computation exactly and differs only in the uniform name bound for it.
				v = v < 0.75f ? MiscUtils.lerpSimple(v, 3.0f / 2.25f, 0.0f, 3.0f) : MiscUtils.lerp(v, 4.0f, 3.0f / 4.0f, 2.0f, 0.0f);
				
				GLES20.glUniform1f(i[0], v);
				
				return;
			}

			case 1:
			{
				final double t = time * f[0] / 2000.0;
				float v = (float)(t - Math.floor(t));
				
				v = v < 0.75f ? MiscUtils.lerpSimple(v, 3.0f / 2.25f, 0.0f, 3.0f) : MiscUtils.lerp(v, 4.0f, 3.0f / 4.0f, 2.0f, 0.0f);
				
				GLES20.glUniform1f(i[0], v);
				return;
			}

			// Unlike cases 0 and 1, this product is not wrapped, so the uploaded value keeps
			// growing with time: f[0] = 1.5 at time 2400 gives 3.0.
			case 2:
			{
				float res = f[0] * time / 1200.0f;
				GLES20.glUniform1f(i[0], res);
				return;
			}

			case 3:
			{
				final float offset = time * f[0] / 1000.0f;
				GLES20.glUniform1f(i[0], offset);
				return;
			}
				
			case 4:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				GLES20.glUniform1f(i[2], f[2]);
				// The int angle is promoted to float for %, and Java's remainder keeps the sign of
				// the dividend: 200 gives 20.0, -200 gives -20.0 and 180 gives 0.0. The same
				// expression fills the angle slot of every case that sends one.
				GLES20.glUniform1f(i[3], relativeCamAngle % 180.0f);
				return;
			}
			
			case 5:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				return;
			}
			
			case 6:
			{
				GLES20.glUniform1f(i[0], f[0]);
				return;
			}
			
			case 7:
			{
				final float offset = time * f[0] / 1000.0f;
				GLES20.glUniform1f(i[0], offset);
				return;
			}
			
			case 8:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				return;
			}
			
			case 9:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				GLES20.glUniform1f(i[2], relativeCamAngle % 180.0f);
				return;
			}
				
			case 10:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				return;
			}
				
			case 11:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				return;
			}
				
			// Default-constructed effects use this case. It reads nothing from values, which is
			// why that constructor asks the superclass for zero channels.
			case 12:
			{
				// Dividing by a float literal makes this a float division, so an int time of 1000
				// yields 1.25 rather than a truncated 1.
				GLES20.glUniform1f(i[0], time / 800.0f);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				return;
			}
				
			case 13:
			{
				GLES20.glUniform1f(i[0], f[0]);
				return;
			}
				
			case 14:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				return;
			}
				
			case 15:
			{
				GLES20.glUniform1f(i[0], f[0]);
				return;
			}
				
			case 16:
			{
				GLES20.glUniform1f(i[0], f[0]);
				return;
			}
			
			// Slot 0 grows linearly with time, at f[0] units per 2000 time units. f[0] already
			// includes the +0.5 that adjustValue added, so input 0.5 at time 4000 gives 2.0.
			case 17:
			{
				final float amplitude = time * f[0] / 2000.0f;
				
				GLES20.glUniform1f(i[0], amplitude);
				GLES20.glUniform1f(i[1], f[1]);
				GLES20.glUniform1f(i[2], relativeCamAngle % 180.0f);
				
				return;
			}
			
			// Uses the same time offset as cases 3 and 7, time * f[0] / 1000, plus the angle slot:
			// f[0] = 0.8 at time 2500 gives 2.0.
			case 18:
			{
				final float offset = time * f[0] / 1000.0f;
				
				GLES20.glUniform1f(i[0], offset);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				
				return;
			}
			
			case 19:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				GLES20.glUniform1f(i[2], f[2]);
				return;
			}
			
			case 20:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				GLES20.glUniform1f(i[2], f[2]);
				GLES20.glUniform1f(i[3], relativeCamAngle % 180.0f);
				return;
			}
			
			case 21:
			{
				final float amplitude = time * f[0] / 2000.0f;
				
				GLES20.glUniform1f(i[0], amplitude);
				GLES20.glUniform1f(i[1], relativeCamAngle % 180.0f);
				
				return;
			}
			
			case 22:
			{
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], f[1]);
				return;
			}
			
			case 23:
			{
				GLES20.glUniform1f(i[0], f[0]);
				return;
			}
			
			// The constructor stores f[0] raw, and here it scales time into cycles: f[0] = 0.01 at
			// time 3000 gives 30.0 / 100 = 0.3.
			case 24:
			{
				float angle = f[0] * time / 100.0f;
				
				// Subtracting the floor keeps only the fractional part, so the cycle repeats
				// within [0, 1). The value 0.3 stays 0.3 and falls between 0.25 and 0.5, choosing
				// the easeInSquareSegment call with arguments 0.25, 0.1 and 0.0.
				angle -= (float)Math.floor(angle);
				
				// piecewise wave over four quarter-cycle segments
				final float amplitude = angle < 0.25f ? MiscUtils.easeOutLerp(angle, 4.0f, 0.0f, 0.1f)
						: angle < 0.5f ? MiscUtils.easeInSquareSegment(angle, 4.0f, 0.25f, 0.1f, 0.0f)
						: angle < 0.75f ? MiscUtils.easeOutSquareSegment(angle, 4.0f, 0.5f, 0.0f, -0.1f)
						: MiscUtils.easeInSquareSegment(angle, 4.0f, 0.75f, -0.1f, 0.0f);
				
				GLES20.glUniform1f(i[0], amplitude);
				return;
			}
			
			case 25:
			{
				// The fractional second is multiplied by 5.999, floored and divided by 5, which
				// yields one of 0, 0.2, 0.4, 0.6, 0.8 or 1.0. For time 1500: 0.5 * 5.999 = 2.9995,
				// floor 2, giving 0.4. The value goes to slot 1, between f[0] and the angle.
				float secondRaw = time / 1000.0f;
				
				// one of six discrete frames per second
				final float frameCoord = (float)Math.floor((secondRaw - (float)Math.floor(secondRaw)) * 5.999f) / 5;
				
				GLES20.glUniform1f(i[0], f[0]);
				GLES20.glUniform1f(i[1], frameCoord);
				GLES20.glUniform1f(i[2], relativeCamAngle % 180.0f);
				
				return;
			}
			
			// Type 26 scales time by f[0] over 350. f[1] was already mapped to val / 20 + 0.02 by
			// adjustValue and is sent unchanged.
			case 26:
			{
				final float amplitude = f[0] * time / 350.0f;
				final float freq = f[1];
				
				GLES20.glUniform1f(i[0], amplitude);
				GLES20.glUniform1f(i[1], freq);
				
				return;
			}
		
			// Type 27 has no case of its own and is handled here. Slot 0 gets time * f[1] / 200
			// (f[1] = 1.0 at time 400 gives 2.0), and slot 1 gets f[0] unchanged, the reverse of
			// the stored order.
			default:
			{
				float amplitude = time * f[1] / 200.0f;
				
				GLES20.glUniform1f(i[0], amplitude);
				GLES20.glUniform1f(i[1], f[0]);
				return;
			}
		}
	}
	
	/**
	 * Resolves each uniform name for this type through renderer.uniformLocation and stores the
	 * results in locations, which applyUniforms later indexes by position. Slot k here has to be
	 * the uniform that slot k of applyUniforms writes; reordering names in one method without the
	 * other mixes up the uploads.
	 */
	@Override
	public final void bindUniforms(final int pass, final GlRenderer renderer)
	{
		final int[] i = locations;
		
		switch (type)
		{
			case 0:
				i[0] = renderer.uniformLocation("BEA");
				return;
			
			case 1:
				i[0] = renderer.uniformLocation("BEB");
				return;
			
			case 2:
				i[0] = renderer.uniformLocation("AZD");
				return;
			
			case 3:
				i[0] = renderer.uniformLocation("BDQ");
				return;
			
			// Slots 0 to 2 take the three stored values and slot 3 takes the camera angle,
			// matching case 4 of applyUniforms.
			case 4:
				i[0] = renderer.uniformLocation("BEX");
				i[1] = renderer.uniformLocation("BEY");
				i[2] = renderer.uniformLocation("BEZ");
				i[3] = renderer.uniformLocation("BJS");
				return;
				
			case 5:
				i[0] = renderer.uniformLocation("BFE");
				i[1] = renderer.uniformLocation("BFF");
				return;
				
			case 6:
				i[0] = renderer.uniformLocation("ADW");
				return;
				
			case 7:
				i[0] = renderer.uniformLocation("ADX");
				return;
				
			case 8:
				i[0] = renderer.uniformLocation("AZA");
				i[1] = renderer.uniformLocation("BJU");
				return;
				
			case 9:
				i[0] = renderer.uniformLocation("AEE");
				i[1] = renderer.uniformLocation("AEF");
				i[2] = renderer.uniformLocation("BJV");
				return;
				
			case 10:
				i[0] = renderer.uniformLocation("BFL");
				i[1] = renderer.uniformLocation("BJW");
				return;
			
			case 11:
				i[0] = renderer.uniformLocation("BFM");
				i[1] = renderer.uniformLocation("BJX");
				return;
			
			case 12:
				i[0] = renderer.uniformLocation("BCS");
				i[1] = renderer.uniformLocation("BJM");
				return;
			
			case 13:
				i[0] = renderer.uniformLocation("BFN");
				return;
			
			case 14:
				i[0] = renderer.uniformLocation("BFO");
				i[1] = renderer.uniformLocation("BFP");
				return;
				
			case 15:
				i[0] = renderer.uniformLocation("AEJ");
				return;
				
			case 16:
				i[0] = renderer.uniformLocation("BHA");
				return;
				
			case 17:
				i[0] = renderer.uniformLocation("BDM");
				i[1] = renderer.uniformLocation("BFY");
				i[2] = renderer.uniformLocation("BJY");
				return;
				
			case 18:
				i[0] = renderer.uniformLocation("BDU");
				i[1] = renderer.uniformLocation("BJZ");
				return;
				
			case 19:
				i[0] = renderer.uniformLocation("ARY");
				i[1] = renderer.uniformLocation("ARW");
				i[2] = renderer.uniformLocation("ARX");
				return;
				
			case 20:
				i[0] = renderer.uniformLocation("ABB");
				i[1] = renderer.uniformLocation("ABC");
				i[2] = renderer.uniformLocation("ABD");
				i[3] = renderer.uniformLocation("BKA");
				return;
			
			case 21:
				i[0] = renderer.uniformLocation("BGC");
				i[1] = renderer.uniformLocation("BJL");
				return;
				
			case 22:
				i[0] = renderer.uniformLocation("AXI");
				i[1] = renderer.uniformLocation("AXJ");
				return;
				
			case 23:
				i[0] = renderer.uniformLocation("AYI");
				return;
			
			case 24:
				i[0] = renderer.uniformLocation("BSO");
				return;
				
			// Type 25 resolves the same three names as type 9, so both drive one set of uniforms.
			// applyUniforms sends f[1] into slot 1 for type 9 but the frame coordinate for type
			// 25.
			case 25:
				i[0] = renderer.uniformLocation("AEE");
				i[1] = renderer.uniformLocation("AEF");
				i[2] = renderer.uniformLocation("BJV");
				return;
			
			case 26:
				i[0] = renderer.uniformLocation("AZF");
				i[1] = renderer.uniformLocation("BSC");
				return;
				
			// Types without a case here, including 27, resolve two names, matching the two slots
			// that the default branch of applyUniforms writes.
			default:
				i[0] = renderer.uniformLocation("BCZ");
				i[1] = renderer.uniformLocation("BSA");
				return;
		}
	}
	
	/**
	 * Returns true for types 4, 7, 12, 19 and 22, and leaves every other type to the superclass
	 * answer.
	 */
	@Override
	public boolean isTimeDriven()
	{
		switch (type)
		{
			case 4:
			case 7:
			case 12:
			case 19:
			case 22:
				return true;
			
			default:
				return super.isTimeDriven();
		}
	}
	
	/**
	 * Returns true for the fourteen listed types, and defers to the superclass for all others,
	 * including 0, 12 and 27.
	 */
	@Override
	public boolean isActive()
	{
		switch (type)
		{
			case 4:
			case 5:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
				return true;
				
			default:
				return super.isActive();
		}
	}

	/**
	 * Returns a fixed string literal per type, with no computation. Types 9 and 25 return the same
	 * literal here, as they do in getEncodedSource.
	 */
	@Override
	public final String getKey()
	{
		switch (type)
		{
			case 0:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYWdr";
			case 1:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYWhr";
			case 2:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTdmpr";
			case 3:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYHdr";
			case 4:
				return "EgAAfz4HW3E/XQt9aVQ1F3gDSlJADRAVHC88CEQVJRMPLGFUYX5rMDMZIHkHDEgZKTYyFixYZQRvNDcDCh0LEEwdLQF8Gk9ZZgZwNTgECx4rEU0eLgJ9G1B8DwN0AXkCWlJ+ECtJA3sEXFQgcRUWEw0YHyVgU2V4bUdPaiwlLUxMEGYdWRlvC0VgEnVC";
			case 5:
				return "BgAAfz4HW3AADRAVHC88CEQVJRMPLGFUYmtrMDMZIHkHDEgZKTYyFixYZnBv";
			case 6:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTYH1r";
			case 7:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTYH5r";
			case 8:
				return "DQAAfz4HW3EwCA9xRwUhAA0QFRwvPAhEFSUTDyxhU3ZnazAzGSB5BwxIGSk2MhYsWGoAbzUufFVNWmt5Xjd2fldPeEonKCU+EBcdWGV3DQBCSmUnIChhYWtCGFQUaj95W21RHg";
			case 9:
				return "GgAAfz4HW3A/XQsAUm8wOSovBWcxdHt8N2I3GBANEBUcLzwIRBUlEw8sYVNha2swMxkgeQcMSBkpNjIWLFdlcG80NwMKHQsQTB0tAXwaT1lrAnA2L31WTnpseV84dwBYUBxtKyxvCRQbIVwJG3dKRk5pKyQsS0sPRhxYGG4KRF8RUh8iGyN9OmV8A0skHSVEPAojH3AmH21GPg0cIy15HX57FSAnLWgOCSYNGB8cclVDGQR8GiArMi9GZncFS28BDjoAGRVjbxQjcHpHUW06";
			case 10:
				return "DQAAfz4HW3EwCA9xRwUhAA0QFRwvPAhEFSUTDyxhVGJyazAzGSB5BwxIGSk2MhYsWGoCbzUufFVNWmxvXjd2fldPeEonKCU+EBcdWGV3DwBCSmUnIChhYWtCGFQUaj95W21RHg";
			case 11:
				return "DQAAfz4HW3EwCA9xRwUhAA0QFRwvPAhEFSUTDyxhVGJzazAzGSB5BwxIGSk2MhYsWGoDbzUufFVNWmxxXjd2fldPeEonKCU+EBcdWGV3EABCSmUnIChhYWtCGFQUaj95W21RHg";
			case 12:
				return "RgAAfz4HW3A+Fxd7VypoAAAAQA9gfT5fZ1ReK0oLfTpLYDg/HDVAAAA6cAAAAHVgAABAaC4vdxUgYTpAAAEyRBA4BAd4Y0JQQA0QFRwvPAhEFSUTDyxhVF95azAzGSB5BwxIGSk2MhYsWGp3byU1CQUiOGRvAmgIAQlhNxBUMTIvDxohJ0MUKiN1EU4kJDNXHnkJRhdgNUB8GHF5UlJlcHZSW2ZQTmNubkNOWFhASlVpcgFPXFxtV2Jqak0aDR0qJiRZTFdqUBkpNjIWLA9MESEuKg5DHEEeHxw1Bw4UT30OGyUycRNOHWFSHHI/CQIKYloHcgYyCwQMZFw/fBhxeVJKI2dEDAkiDhUbVid9CxUiPxpVJGh4CV8sLwkRamFUX3NYMSoTbCp3RyQlIjtGFHo2FxAYcXB9EyJABlgtJnROTV1JWmRhbX5SW1poUV5odTtFUhUqOVcdNgsEDGVkc35SQE1RXWBrdktbZVBYWGR0RFFOWEMGGypnLUYbFBxWVWV3Q1FSXWh5YG1DTUpVYG12AVE9P0lTbzw/fgdgOGRvBWgIAQliNwVUMTIvDxohJ0MkHSVFRApeM28TZwU+T1ZjbwAJVDh5TiNfIzgOSyR9Bl5ebT9OXmNNVldibX5SVGRoTFkbbwwXT1wecihkbUIYUmRqdgRTPUdJZTI1LnxVTVpsdF43dn5XT3hKJyglPhAXHVhldwUAQkplJyAoYWFrQhhUFGo/eVttUR4";
			case 13:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYnRr";
			case 14:
				return "BgAAfz4HW3AADRAVHC88CEQVJRMPLGFUYnVrMDMZIHkHDEgZKTYyFixYZnpv";
			case 15:
				return "LwAAfz4AAAdUJwAAAAAIGwRjIAAxP0V9QAAROBQAAAJwKgAABSBEAAAIa0AAAXwAABANEBUcLzwIRBUlEw8sYVNhcGtEZE9ZKjQ+SFJcZnBBbwYPHileP34HYDhjA3l9CAEJYj9PXW54dUhZZm9PW2hyRkVhOlpkT1kqND5IUlxmcBhxeVRKdRULQRoTe1ZMdwZXRxwVelNLKzZyFi5OWENNV2EyPEZQWmQmH21IPgxvMSxJFgIJBlx4ZjxtCSYNGB8cbAcSTmohQUtVX2k6RE5YQ01XA1diVCN3MhEyMlVjbmAvcjRPfj9bNFReaDlDTThCTFZgMVxqdUUJaCMhQkJlc35RFWMlQARPa0RkT1kqND5IUlxmcEFNW2ZYF3s2ehxVWWdyZCM9flMSQFw1VV9pOkROWENNV2EyXWt2aCZadm4EE1AWajk4BDhXdm1deVI5Q004QkxWYDE7RU8KByArMjg6ZXN+XjdXYTI8RlBaZE9ZKjQc";
			case 16:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUZGdr";
			case 17:
				return "JAAAfz4HW3E/XQtxHlRxfBxoH0JDOXwcAEB+A0AEADg3F3gHChJADRAVHC88CEQVJRMPLGFUYHNrMDMZIHkHDEgZKTYyFixYZgRvNDcDCh0LEEwdLQF8Gk9ZawVwJjYKBiNYZXEEaXgJFhIvZCRiBn0FSFoxBA5ROj8TECk0OwhDXUZdEiM0djsPFj8WaHJwd0MXFC0ZICZhQ0phJXc5Xmc/TwgPWjEDAk81CQYfKjE3OVFiQhMcLmhDSVFgR09VXTR2S1JXYV4gHTYIDxVQaHlZYTcFDiBabnR8Tj1GTlRcM3VKUVZBTV5kaUwZHBV6U0t3CSFCGxQcVU0Zag4PDCUwNx5ZTF53ZmJqBkcHb0hIDGI4dHpRJkFcDnE+";
			case 18:
				return "DQAAfz4HW3EwKA9xRwUhAA0QFRwvPAhEFSUTDyxhVGB7azAzGSB5BwxIGSk2MhYsWGoFbzUufFVNWmsCXjd2fldPeEonKCU+EBcdWGV3EgBCSmUnIChhYWtCGFQUaj95W21RHg";
			case 19:
				return "CAAAfz4HW3E/XQgNEBUcLzwIRBUlEw8sYVNufWswMxkgeQcMSBkpNjIWLFdyA280NwMKHQsQTB0tAXwaT1hzBXA";
			case 20:
				return "FAAAPXkDXXgfa0F+XQ9zaHAcX2AKKE56ERopNGkBER4aGE14BFlZVGV1Oh4jcAQRFlIjM0ADATZhbHZ5PggNFAgVGlYnfQsHJDdibXh6PwkOFSgWG1cofgwIJVoGcX1FCg0SGSw5PkFyAxAMKV4LZGRoDwgQaGBTZH5XDgcPZ18rQyAhHhgjKjAyXnFxeHRdeAF5AlpaHnRKTW1EGVNuIAQX";
			case 21:
				return "IQAAfz4HW3A+A2tQPwdaB3BQaC8HABAfQHABAA4FZX4wcFRQDRAVHC88CEQVJRMPLGFUY2lrMDMZIHkHDEgZKTYyFixYanZvJTUJBSI4ZHN7aHcIFREMQSBeOzMBTCN1YF1lagUCGyYtM09pOE8EFSYiZjoINAtdZ2VscQwJIg4VG1ZxP1YabAxQWWp6MwFMI3RUW2A0dxEcIylkXW40BQ4gWm50fFI8REpSKWt5R0xWUxUSKzYECkVdTEtTYjA5EkxgZk9aaHFARk4lZ3VdYjM/UFZbd0RHB29IQGx+CXAQCRFKQg5fPAQBGiUKEEt3ChZYVFx3GhMbczp9VCpmJl0yM04AYzA";
			case 22:
				return "BwAAfz48T3NuSA0QFRwvPAhEFyILFihheAkWEi9kcBJUTxQXHCM2Qw8sfgoSHS9oABAdeRdMdxlaVg";
			case 23:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTdW9r";
			case 24:
				return "DwAAfz4HQnU6D3BfFA9wEz0gDRAVHC88CEQVJRMPLGFUb3VrITEfG340YHsBZC09EW0LQCBdOjIASyNWUGFfPAQBGiUKEEtmbXYQXyweECEdYXsDTiZ2cV1uMxARDicyOT9BOT5RWF80cVQhIH0XIikvMRFgLQ";
			case 25:
				return "GgAAfz4HW3A/XQsAUm8wOSovBWcxdHt8N2I3GBANEBUcLzwIRBUlEw8sYVNha2swMxkgeQcMSBkpNjIWLFdlcG80NwMKHQsQTB0tAXwaT1lrAnA2L31WTnpseV84dwBYUBxtKyxvCRQbIVwJG3dKRk5pKyQsS0sPRhxYGG4KRF8RUh8iGyN9OmV8A0skHSVEPAojH3AmH21GPg0cIy15HX57FSAnLWgOCSYNGB8cclVDGQR8GiArMi9GZncFS28BDjoAGRVjbxQjcHpHUW06";
			case 26:
				return "BgAAfz4HW3AADRAVHC88CEQVJRMPLGFTdmxrMDMZIHkHDEgZKTYyFixYc21v";
			default:
				return "BgAAfz4XW3AADRAVHC88CEQVJRMPLGFUXwFrMDMZIHkHDEgZKTYyFixYc2tv";
		}
	}
	
	/**
	 * Returns a second fixed literal per type, chosen by the same switch as getKey; nothing here
	 * transforms or checks the string.
	 */
	@Override
	public final String getEncodedSource()
	{
		switch (type)
		{
			case 0:
				return "DgAANj8HfWJuP2wtX3cTA2B7FSBkMzJ9YiQfHSMuNXhPa1kvGhYzAAsSD18lLUZVcngObigkcREKEktLJAwnCxEcIyBoHyl8fFAlYic9fAkkYRsDHjsIExoXfjUgLW9DGVR1Awl6LDZATx4dIgU";
			case 1:
				return "DgAANj8HfWJuOn9eQF8eQ2B7FSBkMzJ9YiQfHSMuNXhPa1kvGhYzAAsSD18lLUZVcngObigkcREKEktLFCojdRFOJw8LKC4ACwhvJjA9AFMoZGZzems/FHsXNDomLXBYDxkmInVLLDZATx4dIgU";
			case 2:
				return "LwAAPE9MXGMmXQAcHk4BRycAIVNAGTsAPRwBFkoABk0AWigCHTwADk4AR35OAGsnACJ+DxwYNWpcAHR2CyEaJghFaAwAbmshdwUBHlN+IhVANXoUH2MydH0XIkcLWBs0BkoJWWlYXXRzfkptEQYHSVdkYiASKzZBEFJuKS8pYjtDS1dnaQksRjZSBR4pbTFFYRwDHFVnbz5KV1x7AHJiRXsVIGQjdVgTGTJMXmZuQU5TchYJWXUJegwdGV0xOCtOcWZnY3RyFgghDVEgYn4ABh9YalNbZz5EYwd5aQZ+GCNnDFl1MHwWT2FpcV5uN1Z5bFx4RTdvAXxBFRxnC3RpakdaYmA9dQ8aXh1QbCdzEUpcZGx4T1FwFGdXcyYGEVUkZgMeJAQ9T1dfa3h9RGdaSmYZMj1IDFlWERcwaUJKUl5rUXAUTUFdKhwtPgEhEywYXCttUAsRKmN1XmY5SUtqDgFwDWYAC08OYHw3BB1WSVFZZXU+XQFzY2At";
			case 3:
				return "DgAAPC9+DmAACAg7XG5QAAB+DxwYNWpdaQJ2GBwoMggGGyYhNlhoPUEBDCdlOztxNVllfF90d0NNWkdYVnIEVm5QbXxpAmM4Tl0QKTR4Dg0SdhIYMWp2EBtfLi0TZgJ6A1xbbnV6L09bc1Rw";
			case 4:
				return "JgAAcgEfR0FgBwQgIh8DWE9RcChEBgMAQ0Aia1o6fi9vViBccBgAAAAPCBBoYA1hZmxrUlh6DG1FHgYhPiUwfXpiGSMwLHowPkVcIhsjezpmdFtgX2VrCQIKYmJndBM2WmcHX217SWBxAGVbdQVZX2IYKDUSLytXZWxwKi1AagIASW17AXJVCxsJBSJXBFhgYxIvBx5hTF5jWjBsDWFmXTJNaXoJVlppd35yHipvPWFvdmkKF1s2Qk9baHoMYGhbVhEdHGlUYmpcfGoIY359G3sdJ3gVVCQfHX0fKUEWUGwfOCR3AHoYHikwLQRHNQt1ES40Pw0KWgEJIgoncwlpIx9NcQNkQEpufAR0EgsTa0wSKDY7X211ZHEkJHk9YW93ZnB8RVNZSlpnbXRIWVdCTGg";
			case 5:
				return "IgAAPA8rSmVgOCQHdg0OQAAda3F/GC8faiISMAgcdDUAAgAAAH4PHBg1al1rdnYZFDESeQRVKmo6FjNaewZXLXgwO2p1CEEiGyN7OmZ0YWAkHSVERGh2AFFxAE9HZHJ9aQYEDxciFU4vKHZPR3MCD20efXlMFyMibzV1cUNjcX1odEhZWFtpdXIlBRBUIyIIbC5vERciKSZ8X00jDgonLTgGA1NzAg9ZaH18AlMnMi1CK3EBFSAXLi0ATCV+B19fBFhlVClmTXEAU0YcVngHEkZTZGZSY2IFWWRQWmc8Fh49PQMcGGtAfStwCgZZL2kMYGtORFFiZG9HRmh2Ak5YYjZAZHJ7anhQTll7anRhfQ";
			case 6:
				return "BQAAN2cJQCB7FSBzJzcLFSJhTBIrNj1eawlkcCcgbklHV2hmcAFEUW5c";
			case 7:
				return "EAAAcld3Q2A/CW91fjgACEAgAA8IEGhgDF8AbDB4FDE3CRANdCs1Ix84Q1RkGio3M3ctWGZsciwvCQwjAktuexw7VwojLmIkHwMNGB8ccg9DGQQfHSMuNXhJCyQgcFh7T29Oanh+cHtmfAtJbHoBc0xUXEZkcRBrRUpbWWRTX20zUw";
			case 8:
				return "gAAAcgE/HGAOJBRxEiA/RwESA3sQOBELeGkQB2hIBhwESAN6E3kcL2cSAHAgB2gBZkApZwIAcCAAAnYkAk4hEAcSAAAfQV9YAkg5EAcBAA9BAH1IFHIJADkQA3YgXA4kAURAD1EKDDoQBxIALmAIOWRAHQgBZRxwIAcCAB9fLXNZWEAPCBBoYAx1Z2x7bXtgOWcDICYxOBZ9egUSDlx4MTgrTnFiZ2NwchYOFUFkCHlvDFhUZWMhcBRMVRkSGnJyXABxZx1aeR1VSyFcaXdlY0YTBRYnI0MTXU9UGBEZcXFbfnBHHFl4HFRKIF1oV2RiRRYgEiM0MDsPFmFlCXl+QU9QLSUsWHtlV00jb251ATY7QB1sEAIHEQoSS0tuEgRAFVJxFWddMzVJUFtpbnNWIxUmGBRYLHlFaAx9cyp4PUNOXGFmQxNdT1QYERlxcVt+cEccWXgcVEogXWtTXmw4QV0qHC0+ASFwFGZreR1VWCUvITIkICt+BlF0GAkOMUBAHWwQAgcRChJLSxsnJjpdAXJoHllrOERTWl9sOAsKV3p+cGY8PU9VXWxzWWNGEwUWJyNnO2k1WHtscW19QyAYAEtuEgRAFmJhaFRiZzMUYwd4fUEBCWFhEh4dalR3aV80b2JoN0ZNUl8rNzYrTnFjWS9pe0hPXEpZY213SEhXXmNOajdvBRYSVioxQ2YKe1IodnRBTFpfZEFxFU1SFg8Xb28/cnE/YgZ3bUJEVlxFVFtgbQAMC1h7AHFnBEJUWmNue1FbZW9aWmlwPEZiLyEyJCAHVnlrcH4iFD4LFQcYKSVpBAtWWn1uc29HRSJxFWdsMG97VFQkMC9DZgp7UididEFJWF9kcR4kBD1NWmlzfQg5OUVZXmhyfE1QFQwFESxpU3ZoXjRPYmczQUtnNCY3DwtPIwtWeR1UWVVnZEFxFU1SFg8Xb28/cnE/YgZ3bUJEWFxFVFtgbQAMC1h7AHFnBEJWWmJxeEROajcKGywoMwcOWXwgcXY5TEgldBgKD3lyelNTIy8uQmUJW1EmYXZASFdeY1EdKW5AYwd4bkRFWl1lVVxha04bDR4vK1AkcT1gBHR5dQosCVh7bXI2L31WVgcTEl8DbF5UKWRbXWU7RktYJDAvQ2YKe1IoYnhBSVhfZG5rOHACEw9TJy55RGdYXVluaEVbfnBWGhMbczoKFhViZgp7OBFMZGRse0lOWycUE2AEbV9VK2V9XmY8Q0hSbjstPnZyE2IGd3xAAAhgQREdHGlTdmheM09gaThEU1pfbDgLCld6fnBmPD1OV19ndl5jNFAdDSYxBUZoBgwXHhtxDkIYA34cIi00d0gOFi93FRt2WxURXgMUaE1wFGZXYWtO";
			case 9:
				return "OQAAchx+QAAwe1x0LgIHAT8wA25wHAUpWCRxUAs6RjMRGAtDdiA9LgMETRouYBFdRyAzFwd2dR04FgAQDwgQaGAMYGxsMAoSamoIAyABIixeMzVWZG5fbXV6PnZ9SWx6BgdXVFxCHxEqNUAPDhN3HBUdPUAGHypuPUdmfQRMEisnP15seGRzGGZMY2lRFzAsfURSXkpZGGgFGAobDQlNISg6XWt2d2JdazMUBh8qbj0DCGwwChJralRrcVkfOBVmTFpmUmEwczV1AUUJV3YOFEIIIX1PbnwJO0oJWXUjFSZ9fUIWHWgMYGtsdlJiYT52EBtfLi0TdwJ6A1xbfhYcK3AKBld2BRFDUiFFZHsCaXUPC1x7anZiOABOECk0eH1OajcKGywoMwcOWXwLdndIQ1VSLyE6RTEAfgRoLCUtTUxvZ21VGzR2SGd1Ak5dLDZ7FSBkKHZ+GCNnB1dzQHgKGxdbLxdiTFplZnBrAHp+cAoVWSgnLFcbFHxWVRs0BkoZXHtzeWFtCwdYdwYSRFMXZQghLHB1RmIvITIkIAd4Eh1hMC80QAR8BV5dIzwOUiFFByArb3lIZ34FTRMsbkRjcX1peH1Oajc";
			case 10:
				return "EwAAcgE/HGAAEDAACg8/R31yYHAUAg8IEGhgDWVpbHtucWA5ZwMgJjE4Fn16BRIOXHgxOCs1WWd3cW1+QEpwY2dbMX1UYnJZNyJXe1BkYGlkdXBBZ3l9Uih2BVlpUFo3KSMuSAoFIigzOjc1UT8VABs4PhAXFEULEywUd30Tcy0KV3tUW0ojHCR8Q2d5fVInZAVZaVBaZG5rOA";
			case 11:
				return "EwAAcgE/HGAAEDAAKg8/R31yYHBNAg8IEGhgDWVrbHtuc2A5ZwMgJjE4Fn16BRIOXHgxOCs1WWd4cW1+QEpwY2lbMH1UYnNZNyJXe1BlYGlkdXBBZ3kAUid2BVlqUFo3KSMuSAoFIigzOjc1UT8VABs4PhAXFEULEywUd30Tcy0KV3tUXUojHCR8Q2d1B1BwAwlBF1BaZG5rOA";
			case 12:
				return "TAAAPA4AHGA/bx0MAgACRmAAACAdCAMBQWAAAAgsDgEAACxnYygEA2E+BwBAACgMAgA4AVgAECgVBA9xPwtgEBgEAWI+AkBkAFsYADoFAH4PHBg1al1oeXYSHh1qVWB6XW53XmNGDAUNZV0KHExKWWtzXTYeAB0jDxYTejECDwtZdQwcKWsNQm55EwhQU1l7Z3pgBVZnU2Jxc1p8TmBHa3YKbxRNVkUbJWE2L31WVkpZW2BqPU1bYGhPcXxWQGRvAWx+SU5YYl8VJTJ0EkdzfhVtaEA/YWx+ZQoVTzVZa3RjOUNFZnFrTyQdJUREV2FoTlhiRVple2F9eFBPcXxvVnoGX0VpewVzKjQ2V2J7XzQtNTU1Tk9UXmgFXGd9Q2BfZW5DSmFyfXRsLXMAEVR4BBpETxMmBhwpajt+CiVjCHMKNEJNYlxsdQMvPUVNXGNoBREKEktDb3oSTwATEigWV3tUYU0jHCR8Q1NgY2ZxCG5DS1Bda3Ncazk+Wmt2DnVLQDVZZHZdNi99VlZbZnlfBFVmUmhoTlhiSAYMJV5xeEdTaHBZWhwvdAsYWWl2XGo5QVBXXGZwETQ7RGNuBm1DVGZxaVEncjh3AFlQfGgBdkxbb1QrJkMQGyIfVnJgNmcDICYxOBZmcnoUexkfNBV1cT9jdX1nDF10V0JMWyopdEVhcn12XTM5VVNaY3N4RQcSLUxwexI8RwseHTMhYjlKTGt2DXMCMTlIT1RwAg1rUilEYFtoc0dGaHMKTxMmawYTVHgEGkhTZGVUXGRzQUZiFS45Xi1yd1xrdgxvFEZeQFw";
			case 13:
				return "JAAANh0iAAdifnQOaAATD0V9aDsgACYfC3tQBzQATD4XdyAfUAgQexUgZDMyfWJXHRciZjV6AFFZfQx+ZD9DSlphZnR5d3IQFiEoJXteTCJtCSYsNwUCUhQtClowb3tUVGM1MBR0FiBSJ2J0QVBTYWluWWh9fAJTdQQWfHdyEBYhKCV7XkwibQkmLDcFAlIULQpaMG97VFQrJkNqDBZnHVhqcEZJR2FpbllofXwCU3UEFnx3chAWISgle15MIm0JJiw3BQJSFC0KWjBve1RUZm52SBoVMnMVH3ANR1lfbm5ZaH18AlN1BBZ8d3IQFiEoJXteTCJtCSYsNwUCUhQtClowb3tUVGZudhALKAkLFWY8PU9VZGRuXi1yd0lreQxwej4";
			case 14:
				return "VAAAPC91XyNHNW0Pcj8HXWw7ITQuTT8XcylxOyJ8DnE/G09rchNsfw97XD8gJ1l+H3c5bQEudXhfXSB2R0lnYn50AW0PF084EBAYCAoGAQEgEzNBcDgAfg8cGDVqXWsBdhkUMTcJEA1jAG0kD3AOFB8mI3M1dXFCGBEZcXFHGRQSchQebwtIGxYzdBYgOBJLVWQzBgISHxsZTnoJZVocFzQ6Ji1wR2NRJxItSncDCgdXGTIuRRsUfFVVLCcLaw0XaB5bZn59G3sdJ3gVTlhnF2kfLwN+HFF9DAR3AHoYHikwLQRHNQt1ES40Pw0KWnwWEmQ4dwBYWC8LKAlwflAlYjUwFHQWIFIoYWtBEGIYKDUSLytXZX1wMi1KdwMKB115Zz1uCicOGSAdbXUPC1sxCxNrMg0IJQYnMUkeWy4KJwgpeUshWmRzI3VxAg8LKF0KGFhKDAckKjU8AFZyQRcCHToHEhkWZgkiHjUPCBBoaHcQCygJCxVmOz9NVVpkcyN1cQIPCyhdChhZSgwHJCo1PABWckEXAh06BxIZFmYJIh41DwgQaGg/AR5+IAtcMW5DS1BaaThrIXcFAR5TAA4pQAJ8GiArMi9MaFYNdxMwNggPDFweGBRkAX0GXl5weEcaFTJzFR9wDUZQXy4BFyd6dhRJdQQgD3dyEBYhKCV7XkwibQkmLDcFAlIULQpaMG97VFRmbnZIGhUycxUfcA1GUF8uARcnenYUSSEfLw9vcgYJIB5nQAAIYEFQb30VP05UWnxrCGZMXnRXeAccRlddY2Z0EG1VY3tdaAh2DDhHTVN1BB1+RVNqTG17FHRMUlhbaQRiBFhuT1lkZ3UKRXsVIGQzMn1iJh8IYWBzQUobJiE2WHxRZEsXFSVwej4";
			case 15:
				return "JgAAchwAAWZCCHlQQhQDE3gUUVoBcjsdR2BwMSAwJl17QihcQEAEAAAPCBBqYAxga2wwChJsakNLU2FpcWBoN0VNUm4kN0QrdgYWSx98dkxfGFVgX3IrPUdPLCEVImFzBxdMIX13TWAadWFgcy0+SFAtfAt2d0xrYVF0Aw59ZgB7TCAbOBkBC1haaHdhOHcAWFgkURpiM1MgKncGEUkHXnZWY2Z9eQoXEzBlcQBUUgQZKGUrRHY7CgkOYQEgXU1pABAdGTYyXWt4dxMRMjJJUFh3BhRZZnQAUhB3c0FXT3IBD197UFtNC1xmAzV1AUUUExh8LQcGHApLJB0lRUROcQBuXh55DUptewd4Dg0SZWUFe2s8R2h2BHBYazlCYG57ZnETSFZATVtja3pITWk";
			case 16:
				return "SAAAPA91XyNHNW0Pcj8HXWw7ITQuST8XcylxOyJ8DnE/G09rchM8D24AH2N+dwl9CggfY35nE3oUAB9jPkcKaAgAH2J+N1VQEAAAfg8cGDVqXW1xdhkUMTcJEA1jAG0kD3AOFB8mI3M1dXFCGBEZcXFHGRQSchQebwtIGxYzdBYgOBJLVWQzBgISHxsZTnoLVlocFzQ6Ji1wR2NRJxItSncDCgdXGTIuRRsUfFVVLCcLaw0XaB5bZn59G3sdJ3gVTlhnF2kfLwN+HFF9DnR3AHoYHikwLQRHNQt1ES40Pw0KWnwWEmQ4dwBYWC8LKAlwflAlYjUwFHQWIFIoYWtBEGIYKDUSLytXZ25wMi1KdwMKB115Zz1uCicOGSAdbXUPC1sxCxNrMg0IJQYnMUkeWy4KJwgpeUshWmRzI3VuCBNXJiUqD3lyelRTIiU4AhkXQRoTG3M6SWh4flJhZzQNCCUrNj0BV3NhGAMeOwgTGhdnKSMfNgwFDWVldwAvOgwHJAUmMEgeV0JRIGQEWl9RcgNnWms4QhcSLzVADgthfUwiDSgMEh0kIXEULW9AFg8Xb28CMTkMByQFJjBIHldCUSBiBFphUl18bXFmPEZMIRw5PxEYFWtoViwXeBYcJy4rXB59eUogGSF5eTACfBp6HCZ3E1BeR0xWZTQ/Xm50ZWd3fjVKUFYrJkMQGyIfVnJgNmcDICYxOBZmbggEVCojKwQrAnwaehwmdxNQXkdMVmU0PV5uc2NOWXtSWUtn";
			case 17:
				return "NQAAPA9EDWEwABxMBEgOA0BwSX88akcSdy8XeH9cbA4CQiBnEiBdX30fQ353cTgoBQMec1wAYAB+DxwYNWpdaX12CyEaJghFaXUJblpsOVAJEFsADCBBPkVKJ3cEGFdmcmVLX2VuVGB0WXUjFSZ9fR5ueg8IXWl7YWZyB2tOG2l1CnRtfFFuWiAZIXpxRVFmXCIbI3w6ZnJpXiQdJUQ8aHkTYnEDYUAZARw5PxEYFXwUHisnPFgRGGMIeRM5DkxrdwwEAjE2E2NvBXwtDRhcDAsQcj93CRoWNmdzCUcNCCUrNj0BV3NhGAMeOwgTGhdnLRYvXXoBFnYwLHlFVm5JIhsje0Jmd3FRJmQEVmpScgR9XTMzQUtVZDMyfWAtIwtWegxrSyBcfQp+eDxDSCV1AhgPZgALTx4dIgUYChsNCSl5BmJZGxYzGiUsb0pmVCoVMBQaJSwKWiAoCG8NEygJIx8zV2gBWzQtNTU1WWoEYzh0XGh8RWV2EG8MRU9ZY1MiIWxTIBApNHgODRJ2TBIrNkEQDxRld15lTVluVHUCGHoyQUVc";
			case 18:
				return "OAAAPA9ED0FgCHAcBgwPU2Y0ARs7eD8HeW5gcRAaBjsRRE1vcXgddysLQkRoEXgdQBEBAAAAM1s7QAB+DxwYNWpdeHF2CyEaJghFaXURb2NoNFAGFiMfPHFFUW1eGR84cUpSWkdaWXkVVEVhJyAJYllMXHlnLSYuTkVxfXxpLyh2T0dzBRxtfFRqRyAII0BGeAB8ZBslMi5DXxgAS28BGEAVU3J+e2tpOEEebnoYCH4YI2cXFht9EQMUJSFBcn5iUhQPLDI9RGg/W0kfCiVCDxohfk8VHTZkAggdfRgUYUxhd1QtJi5NTXEDelwxb1VhfV19DwdoBT5IUlxrOjllSBULEl0CE3BSJ0RlcQ4AQ0pPLHxpCHZtCxZaKSgtViMVJhgUNAVXdWQmIT4lMH16UW1bMRw3ewINFBFhJy8PdhR6EHAqJjpebwZiHBUdPEBkdQ1uQ0ZncxBQcAIZQRdQWmRuXi1yd1onFzA7AHV0eV5TGTI9SBcWe01fZWw6XmoIZWdzEjNCSl1kbQ1uZ1hiU1ZqcD5PVVtjdl5nTWhhUlx4K0R2OwoJDnIjNnsSH0EHICtvBQQJXGpTW2o4QV0";
			case 19:
				return "IQAAcgMADiAwKAAMIBwHQABUQBgMHz0CQUAxMAgYDl8LeEAgDwgQaGAMbXpsa1JYHDV3Slhfdk9QWis1Fg8Xb2cTVWFUU1lfNi99VlZadQVjA2R0T11rU2pDKjhCTHcTIEhicAx4aUJiMz1HKCEpYlpMZ3VmJycvQCtOaXZUcElpOkROWnUDdCN0EE5xDXpYdBQ4QkxWAh1wYl1uTm8LGD5LXFsvMyAqAH0THhkubwA1QkNifQ9rC2x5V0NkAA18HDxGUFpmAg9HWXQDYAIdcGA5WUROWARlclJufBgFdRU1P0lTITpFQAJ8GiArMi9MaFYNdxMwNggPDFx7dwVoPEZNWmtpBg";
			case 20:
				return "LAAAchwCDyN+AS1vDAR5Qn9eAXAEAD4BAANwOA9UZgMGRwBhYHAMH34fR3sgQBAPCBBoYAxdamwwChJqalRfal18CHRjRnsMGRUyZxNFU1QGFSk0KwkIFEFkb3xtVGUAWDF5FTJ+DhUSeTA6DgpYYl8YH2pUX21tfAh3YwcMBQ1lXQkUS0pZagVdNh4AHSMPFhN6MQIPC1lnZnF+RX4PHBg1alxneHZMb3oKQF5pd2R0cXxSUAYWIx88cURPY15sdwlzW2Z3Q2RveWtKSmEXJxURLipZZHZzNDQKTXB7cFdzKQANCSZbB3IGSHgPHVt+Ch4sSFhjc3I2L31WVn0TIl8DVGRSJyAJYWFLWm1YYwINZU5YZQkeLWpUX29dMisUbDNWYXNffgodLDZAXA8oMwcPCicOGSAdc1ZEGgUgHiQvfH1OFBw1HQEHHHwXE2AFXHZPcn0OW3tNWkhSXHhF";
			case 21:
				return "JgAAPA9AAyAcAEAAID8DAAFwSX88dT8Xd2sTQEgoFg9xXyt4FCQMQCB+DxwYNWpdbHN2CyEaJghFaXh+blprOUdUZB0kbxRKUVVPXWpoRQQLVltqcXVvSVFPLHxsc3ZMX2dUZ258UFJxAWhXZ3hBWCUXKDkWNk1cY2Z1BQ15RVRbTllndHJJWlxUISQdJUQ8aHoGYnEEVEAZARw5PxEYFXwUHisnPFgLJC9zI3cAehgeKTAtBEc1C3URLjQ/DQpaAQkiCidzCWkjH01xBFRAGRIacnJdb3pnHVl6CldJaXsHcypjND5IVyZ4K0R2O3leIBs4PhAXFEtnVSsWdxUbJi0LWyFvDXQSGC0ODgpXe254YDl4AVlZfRB7aARCYXB3aQocTjsRSlReaHd8Xyw";
			case 22:
				return "WgAAPA91XyNHNHRFeh8DXmUVUTQuST8XcyhyXVE+JnpfXWd0dkF4H2M+Rw5oA3A/Rn0OOyAnUX4fdjgPKE8jfD9scD4iPUIAEQAZeAwGAwAjUD47XAYBcx8gZgcgfg8cGDVqXH1wdhkUMTcJEA1jAG0kD3AOFB8mI3M1dXFCGBEZcXFHGRQSchQebwtIUyUgHn4gcEYcVV9uPVYMHCkGI1gEa19kJiE+JTB9elFtWzEcN3sCDRQRYSM8fk8lfgdfXzZ3FXUXIVMoZX59G3sdJ3gVTlhnF2kfLwN+HFF8HnN3AHoYHikwLQRHNQt1ES40Pw0KWnwWEmI4dwBYWGcaFTJZfglaL2w/AR5+IAtcMms8SxpsIjIgHAA1YAJ3ejw3ewINFBFnBHEOeBQSGCMqJz4AGRVlHBUdPEAXEi8QMQJTKGVRIx47YgQOXzVuWWh9UAYWIx88cURlXF4gGzg+EBcUS2dVKxZ3FRsmLQtbHXx8TSMcJHxDUiQfHX0fKUEWU2FpbllofVAGFiMfPHFEZV1eIBs4PhAXFEtnVSsWdxUbJi0LWx18fE0jHCR8QxoVMnMVH3AMSVdfZG5eLUZ7DBkVMmcTW1RUFhEuND8NCmBdSyEMJwsRHCMgURMsbkMZEhpycktTW2YZFDESeQRVK2RuXi1GewwZFTJnE1tVVBYRLjQ/DQpgXUshDCcLERwjIFETLG5DGRIacnJLU1suCicIKXlLIVpkcyN1cQIPCyhdCSpOSkRiBHhse0hOb3FrWngaVEdnCXtQYWc0WXpzYQIjX2AWJhQQLWJUdXNuaAcJezhHTVN0Fg1+RGVaTGwOBHRMUlhae3NiA2peYRQtGWwwb3tWVF4nNwsVImFMEis2QRAPFGUHCQQ0QE1eXGwJKkw2QUlcY2w9DwofQWQGAm1+AhUYLw5XMG97VFR3GRZHZggGTVdhaz8BGiVpJ1l1";
			case 23:
				return "HAAAchwHRGJdUWA+cg0DTGA7eD9kcyEJUAESNAgERA8IEGhgDHRvbDAKEmpqVHZwXSIyICp9PWADfGc8N3tcfQhZLm4+AB19AApbMWo7Vx0WHldPemNjXxMjMDoOTRMsCVh5HF1GVnIVEGsxcHhRSXQXFA8rcAoGWHYZFUNOb3JtaBs0BlkbFjMaJSxvSmZUKhUwFBolLApaeRxeSB4XH3dYLgB6EFFka3QTXFlFG1d2GRZIHVdIS19la1N1cF4zTlstfn0TVHcaF0keW3p9emY8PExPY2lvcRRVQxlSXGYD";
			case 24:
				return "IQAAchd3QWF9OyVsch8DQGNAEBgUPi8JSUEBMRBQbnE/H0FADwgQaGANbndsMHgUMTcJEA10KzUjHzhDVGR1ERoAezdUSSAbOBkBC1wTUiIdOmEDDV4zTmogdggEIVYDHmtiIyMTVnoWYkZiGCg1Ei8rV3J6cCE3RStPanBUcAIdbE5rBwUiaWlUb3dcfHgAZTdadXxiAx5sTmp7dwFmO0JaTyYhPgAhcUMZWCgjQCFpc0UaVHACHWxSJ1ZlAQZpVG94XjNOantdalAmcwMeaU1xDXZcMmtOX3oEZgNeb0Z4Eh1wMi1KdwMKB115Zz1uCicOGSAdbXkCGwMgBxx8fHxKbgoTc0Rg";
			case 25:
				return "OQAAchx+QAAwe1x0LgIHAT8wA25wHAUpWCRxUAs6RjMRGAtDdiA9LgMETRouYBFdRyAzFwd2dR04FgAQDwgQaGAMYGxsMAoSamoIAyABIixeMzVWZG5fbXV6PnZ9SWx6BgdXVFxCHxEqNUAPDhN3HBUdPUAGHypuPUdmfQRMEisnP15seGRzGGZMY2lRFzAsfURSXkpZGGgFGAobDQlNISg6XWt2d2JdazMUBh8qbj0DCGwwChJralRrcVkfOBVmTFpmUmEwczV1AUUJV3YOFEIIIX1PbnwJO0oJWXUjFSZ9fUIWHWgMYGtsdlJiYT52EBtfLi0TdwJ6A1xbfhYcK3AKBld2BRFDUiFFZHsCaXUPC1x7anZiOABOECk0eH1OajcKGywoMwcOWXwLdndIQ1VSLyE6RTEAfgRoLCUtTUxvZ21VGzR2SGd1Ak5dLDZ7FSBkKHZ+GCNnB1dzQHgKGxdbLxdiTFplZnBrAHp+cAoVWSgnLFcbFHxWVRs0BkoZXHtzeWFtCwdYdwYSRFMXZQghLHB1RmIvITIkIAd4Eh1hMC80QAR8BV5dIzwOUiFFByArb3lIZ34FTRMsbkRjcX1peH1Oajc";
			case 26:
				return "GgAAcg5wAWE7LnwPek4ARycQEVBMOB8AA0F0YAAPCBBoYAx1bGxhCCEdbwoDC2Njc2VmOUpIUl0yLUpSc31PJWQ0LxNzFQBRJnIlBRBjJSAeJC98fVRwXjQfAR4kLxcUZDl4AVlZKS8pYk1oYlVka3QUVlBDBR4abUJDUBwDHFV5FVVIV15nZwN8NnsVEWQ6c0RQcQ1nWC8odk9PFSs5WHtlW0oWGSwvRms1WHtyX215T01XRRcXJmlTdmxbJwseIX4BSm0RCHRJVWRiTVdhfQ";
			default:
				return "DgAAMD4HAWAwAAAcDn8PU0B7FRFjfXhQYBYmFBAtYlVhaG4vLx9iTVh5Um4hOjYtSj9SWWICHVtNWVt2bmFpQ0pTcn5mWXtOWUtnGjMvRmJdbl8SKzZQEg0qMDsjID1ZRx0II0BGeAB8TQ8oJHJV";
		}
	}
	
	/**
	 * Returns true for the ten listed types, and leaves the rest to the superclass.
	 */
	@Override
	public boolean isBounded()
	{
		switch (type)
		{
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23:
				return true;
				
			default:
				return super.isBounded();
		}
	}
	
	/**
	 * Only types 14, 15, 16 and 22 answer true directly; every other type gets the superclass
	 * result.
	 */
	@Override
	public boolean isSupported()
	{
		switch (type)
		{
			case 14:
			case 15:
			case 16:
			case 22:
				return true;
				
			default:
				return super.isSupported();
		}
	}
}
