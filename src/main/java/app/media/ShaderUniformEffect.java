/*
 * Runs one shader effect chosen by an integer type. The constructors size the handles array and
 * store the effect's parameters. transformValue maps parameter 0 into the range each type's
 * uniform expects, bindUniforms resolves uniform locations through a GlRenderer, and applyUniforms
 * uploads values through GLES20. The methods share two arrays: handles, written by bindUniforms
 * and read by applyUniforms, and the inherited values array, filled by the two-argument
 * constructor. Every method switches on the same type, so a type's slot count, lookup names,
 * stored values and upload code are spread across switches that must agree.
 */
package app.media;

import android.opengl.GLES20;

/**
 * Every override below dispatches on type. A type missing from a switch takes that switch's
 * default branch, and the defaults differ between methods. For example, the one-argument
 * constructor's default allocates two handles, while the two-argument constructor's default
 * allocates one.
 */
public final class ShaderUniformEffect extends FlaggedBase {
	/**
	 * Effect selector read by every switch in the class. It is final, so the handle count and
	 * stored values chosen at construction stay consistent with the branches later methods take.
	 */
	public final int type;

	/**
	 * Uniform locations filled by bindUniforms. Slot i here is the slot applyUniforms writes with
	 * index i, so both methods must list a type's uniforms in the same order.
	 */
	public final int[] handles;

	/**
	 * Builds an effect that stores no parameter values: super receives 0 and no slot of values is
	 * written. The types sized explicitly here (6, 9, 12, 14, 19, 20, 25) are ones whose
	 * applyUniforms branch reads only elapsed or angle. Type 6 uploads two such values and so gets
	 * two handles.
	 */
	public ShaderUniformEffect(int type) {
		// Passing 0 here, where the other constructor passes 1 or 3, goes with the fact that this
		// constructor writes no slot of values.
		super(0);
		this.type = type;
		// The slot count per type must cover the highest index that bindUniforms and applyUniforms
		// use for that type, or those methods throw ArrayIndexOutOfBoundsException.
		switch (type) {
			case 6: handles = new int[2]; break;
			case 9: handles = new int[1]; break;
			case 12: handles = new int[1]; break;
			case 14: handles = new int[1]; break;
			case 19: handles = new int[1]; break;
			case 20: handles = new int[1]; break;
			case 25: handles = new int[1]; break;
			// Unlisted types get two slots. That covers type 5, whose bind and apply branches each
			// use indices 0 and 1, and is more than the one slot that types like 0 use.
			default: handles = new int[2]; break;
		}
	}

	/**
	 * Builds an effect whose parameters come from the caller's array. Only values[0] is read,
	 * except type 3, which reads values[0] to values[2]. A shorter array throws
	 * ArrayIndexOutOfBoundsException. Each element is a primitive float assigned into the
	 * inherited values array, so later writes to the caller's array do not reach this object.
	 */
	public ShaderUniformEffect(int type, float[] values) {
		// Type 3 is the only branch that writes three slots of values, and it is the only type for
		// which the base receives 3. Every other type passes 1 and writes slot 0 alone.
		super(type == 3 ? 3 : 1);
		// Must be assigned before the switch, because transformValue, called in many branches
		// below, switches on type. Moving this line later would make those calls see the field's
		// default 0, hit transformValue's default branch and store the input unchanged.
		this.type = type;

		switch (type) {
			// The branches that copy values[0] unchanged (1, 2, 10, 15, 16, 18, 29 and the
			// default) are exactly the types absent from transformValue's switch, where the result
			// would equal the input anyway. The branches that call transformValue are exactly its
			// listed types.
			case 1: {
				// new int[] { 0 } and new int[1] are equivalent here: both give a single handle
				// slot initialised to 0 until bindUniforms runs.
				handles = new int[] { 0 };
				((float[]) this.values)[0] = values[0];
				break;
			}
			case 2: {
				handles = new int[1];
				((float[]) this.values)[0] = values[0];
				break;
			}
			// Three handles, one per stored parameter. Only parameter 0 passes through
			// transformValue, which halves it for this type, so an input of 0.8 is stored as 0.4.
			// Parameters 1 and 2 are stored raw, matching transformValue's rule that non-zero
			// indices return the input.
			case 3: {
				handles = new int[] { 0, 0, 0 };
				((float[]) this.values)[0] = transformValue(0, values[0]);
				((float[]) this.values)[1] = values[1];
				((float[]) this.values)[2] = values[2];
				break;
			}
			case 4: {
				// The stored value is whatever MiscUtils.lerpFloat returns for the input with
				// bounds 2 and 15. applyUniforms later sends it as is, with no further arithmetic.
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			// Stored as input + 0.5, so 0.5 becomes 1.0. applyUniforms then multiplies it by
			// elapsed, so this value acts as a rate rather than a fixed uniform.
			case 7: {
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			// Stored as the result of clamping ten times the input between 3.5 and 5, per
			// transformValue's type 8 branch.
			case 8: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 10: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = values[0];
				break;
			}
			case 11: {
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 13: {
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 15: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = values[0];
				break;
			}
			case 16: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = values[0];
				break;
			}
			// Two handles but a single stored value: the second uniform receives elapsed / 1000 in
			// applyUniforms rather than a parameter.
			case 17: {
				handles = new int[2];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			// Types 18, 26 and 28 have the same layout: slot 0 is the stored parameter and slot 1
			// receives angle % 180 in applyUniforms. Only 18 stores its input raw; 26 and 28
			// transform it first.
			case 18: {
				handles = new int[2];
				((float[]) this.values)[0] = values[0];
				break;
			}
			case 21: {
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 22: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 23: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 24: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			// Stored as 3 * input + 2, so an input of 0.5 is kept as 3.5 and 0 as 2.0.
			case 26: {
				handles = new int[2];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 27: {
				handles = new int[1];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			case 28: {
				handles = new int[2];
				((float[]) this.values)[0] = transformValue(0, values[0]);
				break;
			}
			// Type 29 has no branch in transformValue, applyUniforms or bindUniforms. It therefore
			// stores the raw input, uploads it through the default branch and is bound through the
			// default lookup.
			case 29: {
				handles = new int[] { 0 };
				((float[]) this.values)[0] = values[0];
				break;
			}
			// Covers every type not listed above, including 0 and 5 and any out-of-range number.
			// It allocates one handle and stores values[0] raw. There is no break, which changes
			// nothing because this is the last branch.
			default: {
				handles = new int[1];
				((float[]) this.values)[0] = values[0];
			}
		}
	}

	/**
	 * Returns the input for any index other than 0 and for any type not listed, so only parameter
	 * 0 of the listed types is reshaped. Plain arithmetic examples: type 3 halves (0.8 gives 0.4);
	 * types 7, 13, 21 and 27 add 0.5 (0.5 gives 1.0); type 26 computes value * 3 + 2 (0.5 gives
	 * 3.5). The remaining listed types delegate to MiscUtils.lerpFloat or MathUtil.clamp with
	 * fixed bounds.
	 */
	@Override
	public float transformValue(int index, float value) {
		switch (type) {
			case 3: return index == 0 ? value / 2 : value;
			case 4: return index == 0 ? MiscUtils.lerpFloat(value, 2, 15) : value;
			case 7: return index == 0 ? value + 0.5f : value;
			// Type 8 scales by ten before clamping with bounds 3.5 and 5, so an input of 0.4
			// reaches clamp as 4.0.
			case 8: return index == 0 ? MathUtil.clamp(value * 10, 3.5f, 5) : value;
			case 11: return index == 0 ? MiscUtils.lerpFloat(value, 6, 16) : value;
			case 13: return index == 0 ? value + 0.5f : value;
			// Type 17 passes 0.5 as the first bound and 0.25 as the second. This is the reverse of
			// the ascending order used by the other lerpFloat calls in this switch.
			case 17: return index == 0 ? MiscUtils.lerpFloat(value, 0.5f, 0.25f) : value;
			case 21: return index == 0 ? value + 0.5f : value;
			case 22: return index == 0 ? MiscUtils.lerpFloat(value, 4, 14) : value;
			// Type 23 clamps the raw value between 0.002 and 0.02. Unlike type 8, it applies no
			// scaling first.
			case 23: return index == 0 ? MathUtil.clamp(value, 0.002f, 0.02f) : value;
			case 24: return index == 0 ? MiscUtils.lerpFloat(value, 10, 20) : value;
			case 26: return index == 0 ? value * 3.0f + 2.0f : value;
			case 27: return index == 0 ? value + 0.5f : value;
			case 28: return index == 0 ? MiscUtils.lerpFloat(value, 3, 13) : value;
			default: return value;
		}
	}

	/**
	 * Uploads this type's uniforms for one frame. glUniform writes to the program currently in
	 * use, so the renderer's program must be bound and bindUniforms must have run; until then
	 * every handle is 0. elapsed is an int converted to float for the divisions, so above
	 * 16,777,216 it loses whole units.
	 */
	@Override
	public final void applyUniforms(int elapsed, int angle) {
		switch (type) {
			// Branches that read values[0] rely on the two-argument constructor having filled it.
			// The one-argument constructor writes no slot of values.
			case 0: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 1: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 2: {
				// The period is 100 * (1.75 - v) elapsed units. Example: v = 0.75 gives a divisor
				// of 1.0, so elapsed 150 gives time 1.5 and elapsed 140 gives 1.4.
				double time = (elapsed / 100f / (1.75 - ((float[]) values)[0]));
				// Keeps only the fractional part, in [0, 1) even for negative time, because
				// Math.floor rounds toward negative infinity. From the example above, 1.5 becomes
				// 0.5 and 1.4 becomes 0.4.
				time -= Math.floor(time);

				// Sends 0.05 for the second half of each period and 0 for the first half: fraction
				// 0.5 sends 0.05 and 0.4 sends 0. If v equals 1.75 the divisor is zero and time
				// becomes NaN after the subtraction; since NaN >= 0.5 is false, 0 is sent.
				GLES20.glUniform1f(handles[0], time >= 0.5 ? 0.05f : 0f);
				break;
			}
			case 3: {
				// Uploads the three stored parameters in handle order. Slot 0 already holds the
				// halved value from construction, so no transform happens here.
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				GLES20.glUniform1f(handles[1], ((float[]) values)[1]);
				GLES20.glUniform1f(handles[2], ((float[]) values)[2]);
				break;
			}
			case 4: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 5: {
				// Float remainder keeps the sign of angle: 270 gives 90, 180 gives 0 and -90 stays
				// -90, so negative angles send negative values.
				float rotation = angle % 180f;

				// elapsed 8000 sends 2.0 here. Type 6 below divides by 1000 instead, so the same
				// elapsed sends 8.0.
				GLES20.glUniform1f(handles[0], elapsed / 4000f);
				GLES20.glUniform1f(handles[1], rotation);
				break;
			}
			case 6: {
				float rotation = angle % 180f;

				GLES20.glUniform1f(handles[0], elapsed / 1000f);
				GLES20.glUniform1f(handles[1], rotation);
				break;
			}
			case 7: {
				// The stored value already includes the +0.5 from transformValue. A raw input of
				// 0.5 therefore becomes 1.0, and elapsed 2000 uploads 2.0.
				GLES20.glUniform1f(handles[0], elapsed * ((float[]) values)[0] / 1000f);
				break;
			}
			case 8: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 9: {
				// elapsed 10000 sends 2.0. Types 12 and 25 use the divisors 1000 and 2000, so the
				// same elapsed sends 10.0 and 5.0 there.
				GLES20.glUniform1f(handles[0], elapsed / 5000f);
				break;
			}
			case 10: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 11: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 12: {
				GLES20.glUniform1f(handles[0], elapsed / 1000f);
				break;
			}
			case 13: {
				GLES20.glUniform1f(handles[0], elapsed * ((float[]) values)[0] / 1000f);
				break;
			}
			case 14: {
				// Single uniform carrying only the angle remainder. Type 14 looks up the same
				// uniform name as type 6's second slot, so both types write the same location for
				// this value.
				GLES20.glUniform1f(handles[0], angle % 180f);
				break;
			}
			case 15: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 16: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 17: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				// The second handle carries elapsed / 1000, not a stored parameter. This is why
				// the two-argument constructor gives type 17 two handles but stores only one
				// value.
				GLES20.glUniform1f(handles[1], elapsed / 1000f);
				break;
			}
			case 18: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				GLES20.glUniform1f(handles[1], angle % 180f);
				break;
			}
			case 19: {
				// Integer remainder: every multiple of 180 (0, 180, -180, 360) gives 0. Every
				// other angle, including negative ones such as -90, counts as rotated.
				int rotation = angle % 180;

				// Sends (1, 0) when rotation is 0 and (0, 1) otherwise, so angle 180 gives (1, 0)
				// and angle 90 gives (0, 1).
				GLES20.glUniform2f(handles[0], rotation == 0 ? 1 : 0, rotation != 0 ? 1 : 0);
				break;
			}
			case 20: {
				int rotation = angle % 180;

				// The components are swapped relative to type 19: angle 0 gives (0, 1) and angle
				// 90 gives (1, 0). Both types bind the same uniform name.
				GLES20.glUniform2f(handles[0], rotation == 0 ? 0 : 1, rotation != 0 ? 0 : 1);
				break;
			}
			case 21: {
				// Divides by 250 rather than 1000, so for the same stored value it grows four
				// times as fast as types 7, 13 and 27. A stored value of 1.0 at elapsed 500 sends
				// 2.0.
				GLES20.glUniform1f(handles[0], elapsed * ((float[]) values)[0] / 250f);
				break;
			}
			case 22: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 23: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 24: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
			case 25: {
				// Depends only on elapsed, which is why the one-argument constructor gives type 25
				// a single handle and stores no value. Elapsed 4000 sends 2.0.
				GLES20.glUniform1f(handles[0], elapsed / 2000f);
				break;
			}
			case 26: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				// The first uniform is 3 * raw + 2 from construction. The second is the angle
				// remainder, with the same sign behaviour as type 5.
				GLES20.glUniform1f(handles[1], angle % 180f);
				break;
			}
			case 27: {
				GLES20.glUniform1f(handles[0], elapsed * ((float[]) values)[0] / 1000f);
				break;
			}
			case 28: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				GLES20.glUniform1f(handles[1], angle % 180f);
				break;
			}
			// Types without a branch, such as 29, upload values[0] to handles[0].
			default: {
				GLES20.glUniform1f(handles[0], ((float[]) values)[0]);
				break;
			}
		}
	}

	/**
	 * Looks up each uniform name for this type through renderer.uniformLocation and stores the
	 * result at the index that applyUniforms uploads to. The write order must follow the handles
	 * layout set by the constructor: a type with two uniforms needs an array of at least two
	 * slots.
	 */
	@Override
	public final void bindUniforms(int index, GlRenderer renderer) {
		switch (type) {
			case 0: {
				handles[0] = renderer.uniformLocation("BRA");
				break;
			}
			case 1: {
				handles[0] = renderer.uniformLocation("AAA");
				break;
			}
			case 2: {
				handles[0] = renderer.uniformLocation("BST");
				break;
			}
			case 3: {
				// Local alias of the field. Writes through it land in the same array that
				// applyUniforms reads, so nothing extra needs storing.
				int[] handles = this.handles;

				handles[0] = renderer.uniformLocation("ABM");
				handles[1] = renderer.uniformLocation("ABO");
				handles[2] = renderer.uniformLocation("ABP");
				break;
			}
			case 4: {
				handles[0] = renderer.uniformLocation("AYN");
				break;
			}
			case 5: {
				int[] handles = this.handles;

				handles[0] = renderer.uniformLocation("BEL");
				handles[1] = renderer.uniformLocation("BJN");
				break;
			}
			case 6: {
				int[] handles = this.handles;

				// The second name here is the one type 14 looks up. Type 6's angle value and type
				// 14's angle value therefore go to a uniform with the same name.
				handles[0] = renderer.uniformLocation("ARC");
				handles[1] = renderer.uniformLocation("BJO");
				break;
			}
			case 7: {
				handles[0] = renderer.uniformLocation("BRT");
				break;
			}
			case 8: {
				handles[0] = renderer.uniformLocation("ANA");
				break;
			}
			case 9: {
				handles[0] = renderer.uniformLocation("BCW");
				break;
			}
			case 10: {
				handles[0] = renderer.uniformLocation("ANB");
				break;
			}
			case 11: {
				handles[0] = renderer.uniformLocation("BEN");
				break;
			}
			case 12: {
				handles[0] = renderer.uniformLocation("BDY");
				break;
			}
			case 13: {
				handles[0] = renderer.uniformLocation("BGB");
				break;
			}
			case 14: {
				handles[0] = renderer.uniformLocation("BJO");
				break;
			}
			case 15: {
				handles[0] = renderer.uniformLocation("ADA");
				break;
			}
			case 16: {
				handles[0] = renderer.uniformLocation("ADE");
				break;
			}
			case 17: {
				int[] handles = this.handles;

				handles[0] = renderer.uniformLocation("BEV");
				handles[1] = renderer.uniformLocation("BEW");
				break;
			}
			case 18: {
				int[] handles = this.handles;

				handles[0] = renderer.uniformLocation("ADH");
				handles[1] = renderer.uniformLocation("BJP");
				break;
			}
			case 19: {
				// Types 19 and 20 look up the same name and differ only in which vector
				// applyUniforms sends.
				handles[0] = renderer.uniformLocation("BSU");
				break;
			}
			case 20: {
				handles[0] = renderer.uniformLocation("BSU");
				break;
			}
			case 21: {
				handles[0] = renderer.uniformLocation("BEC");
				break;
			}
			case 22: {
				handles[0] = renderer.uniformLocation("APR");
				break;
			}
			case 23: {
				handles[0] = renderer.uniformLocation("ADN");
				break;
			}
			case 24: {
				handles[0] = renderer.uniformLocation("APS");
				break;
			}
			case 25: {
				handles[0] = renderer.uniformLocation("AWA");
				break;
			}
			case 26: {
				int[] handles = this.handles;

				handles[0] = renderer.uniformLocation("BEE");
				handles[1] = renderer.uniformLocation("BJQ");
				break;
			}
			case 27: {
				handles[0] = renderer.uniformLocation("BDS");
				break;
			}
			case 28: {
				int[] handles = this.handles;

				// Type 28 fills both slots, matching the two handles the two-argument constructor
				// allocates for it and the two uploads in applyUniforms.
				handles[0] = renderer.uniformLocation("AZK");
				handles[1] = renderer.uniformLocation("BJR");
				break;
			}
			default: {
				// Fallback for type 29 and any type without a branch. It fills only slot 0, which
				// every constructor branch allocates.
				handles[0] = renderer.uniformLocation("AQT");
				break;
			}
		}
	}

	/**
	 * Returns true for types 3, 7, 17, 23 and 25 and otherwise defers to FlaggedBase. The four
	 * predicates keep independent type lists, so adding a type means deciding its membership in
	 * each one separately.
	 */
	@Override
	public boolean isTimeDriven() {
		switch (type) {
			case 3:
			case 7:
			case 17:
			case 23:
			case 25:
				return true;
			default:
				return super.isTimeDriven();
		}
	}

	/**
	 * Returns true for fifteen listed types, from 0 through 28. Every other type gets the base
	 * class answer, which may itself be true.
	 */
	@Override
	public boolean isBounded() {
		switch (type) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 7:
			case 9:
			case 10:
			case 11:
			case 15:
			case 16:
			case 22:
			case 23:
			case 24:
			case 28:
				return true;
			default:
				return super.isBounded();
		}
	}

	/**
	 * Returns true for sixteen listed types. Others, including 0 through 3, defer to the base
	 * class.
	 */
	@Override
	public boolean isActive() {
		switch (type) {
			case 4:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 22:
			case 23:
			case 24:
			case 25:
			case 27:
				return true;
			default:
				return super.isActive();
		}
	}

	/**
	 * Returns true only for types 0, 9, 10 and 11 by itself. Every other type, including 29 and
	 * out-of-range values, uses the base class result.
	 */
	@Override
	public boolean isSupported() {
		switch (type) {
			case 0:
			case 9:
			case 10:
			case 11:
				return true;
			default:
				return super.isSupported();
		}
	}

	/**
	 * Returns a fixed string per type. Every case returns directly, so no break is needed, and
	 * types with no case (29, anything above 28, negative values) reach the shared string after
	 * the switch.
	 */
	@Override
	public final String getKey() {
		switch (type) {
			case 0:
				return "DgAAfz4HQHU6BFF/AAAQG2oNEBUcLzwIRBUlEw8sYVRuZ2shMR8bfjRgenZkLT0RbQtADl06MgBLEVRfWmtpDX5iE0EFVWdtBRgKGywJKRt+Q0pTWGJ1XWZtPUhQY2pzNEo2SE5Tbzw7fhgjCxFMGnsP";
			case 1:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTXWdr";
			case 2:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUb3pr";
			case 3:
				return "CAAAfz4HW3A/XQANEBUcLzwIRBUlEw8sYVNec2swMxkgeQcMSBkpNjIWLFdieW80NwMKHQsQTB0tAXwaT1hje3A";
			case 4:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTdXRr";
			case 5:
				return "KgAAfz4HW3AwCC9wB2B/Ux5BemJHcHsQPwUGIXwcAEB+A0AEADRFF3gCClJADRAVHC88CEQVJRMPLGFUYXJrMDMZIHkHDEgZKTYyFixYanhvNS58Vk1aZ3deN3Z+V08NSicoJT4QFx1YVFtmcklKUCUgPSQvfHlQbFowGzYaAQwTEGA0cUcWFXpdKh0tAXwaT1lmeF0mNgoGI1gYVjMreDxOJXcCX2czBwQdKC81cFE6UQYXKCRoAwpNQBdpc3E/RBgVDBceJF96SF8jdRhcZXZNBg1QYjlrajg9EQ4nMjk/QTpLShskNnBLUVlJUlpgaAZIVl1ASmYoJT4QFx1YUWJhaT8NFihidl1lN0VOVlxkO31SOj9JVWZscVQhJH0GXlYDW1xNJnwFXVUhchYXFC0ZICZhVGZ0bmpybjBvd1BQFGpAfAM6D0lkFnlG";
			case 6:
				return "DQAAfz4HW3AwCA9xRwUhAA0QFRwvPAhEFSUTDyxhU25pazAzGSB5BwxIGSk2MhYsWGp5bzUufFVNWmxzXjd2fldPeEonKCU+EBcdWGV3BwBCSmUnIChhYWtCGFQUaj95W21RHg";
			case 7:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUbnpr";
			case 8:
				return "DQAAfz4HQHNvcz1uAAAQQA0QFRwvPAhEFSUTDyxhU2pnayExHxt+NF92dWQ9NgVANhMSFyBxFRYTDRgfJWB1CxpXCgkOF21CFB9aLwkRamlATldib3BdcDtJUlRgbH0DUjU/Wyg";
			case 9:
				return "GQAAfz4HAWF+UzgPTWIIAAAAACl0LFdrfTkiIA0QFRwvPAhEFSUTDyxhVF99azEqE2wqVmJqWjMsNFQseUkmJyQ9DxYcOAZaMWp+BR5XDgcPaGd6SE1aHBAPJTI6fQkkYjIfHjJ3TCFccnR7GHF5U1JkbHRNUVlKUFVidj9EUmJFSlhmbXVKUlppUVZjJUAWT2s4Kxwpawk+anYAbjcOe3cVShZqLwYTDw1CD188BAEaJQoQSxdpLxMVVmUFVxlsdEYJWXVC";
			case 10:
				return "FgAAfz4HTiNAAAEAAAAQC24DQAAAAAAAAA0QFRwvPAhEFSUTDyxhU2poax40Hi1+NAwKJ29mEmRTUw4MKXFwR1VmUU5aa3hIR1NgSFVXY3QDUFBbZlVkbG0/Sllia3BfZzxFUFRfansDVDhEU1tlZwR8ExwMF0wkIgZORXBaZ2gjIT5NTF9mT1twdkhIVGZsdVtqOEBLVmRzeHxOPURXWmdqeUdPWklQXWZ2PUtTWFI";
			case 11:
				return "CgAAfz4HQnU+W2QIIA0QFRwvPAhEFSUTDyxhVGF0ayExHxt+NGBtAmQtPRFtC0AOYCU1CQUiOAlVMjN2EBsiBkFTGWx3T01YH05bbHwQ";
			case 12:
				return "AwAAfz4QDRAVHC88CEQVJRMPLGFUYABr";
			case 13:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUY2hr";
			case 14:
				return "CgAAfz4HAWF+EFJUUA0QFRwvPAhEFSUTDyxhVGZ1azEqE2sqVmd4WjMsNFMsd0kmJyQ9DxYcOGR2Bn5BSWQmfAVdXSF3FFAQZhxWcSNNGg";
			case 15:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTYGdr";
			case 16:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTYGtr";
			case 17:
				return "EgAAPC9XS3QLYAAcFAJBfz4He3FAfQ4bFzRpXGkEYAoaJyMHPCFcITEfG340DlEuLyxFF34FSFtibXAJTSEKFSFecj9FWF1IVVxqaHJDThQxFFVkaToXUCtjc1drOD5GGFwsb3lKNVEeICMoLwkWGzgJGSYiBjtndG1cISQpMAoXHFgKGicjBzxodRIA";
			case 18:
				return "DQAAfz4HW3AwCA9xRwUhAA0QFRwvPAhEFSUTDyxhU2BuazAzGSB5BwxIGSk2MhYsWGp6bzUufFVNWmt+Xjd2fldPeEonKCU+EBcdWGV3CABCSmUnIChhYWtCGFQUaj95W21RHg";
			case 19:
				// Types 19 and 20 return identical strings here, as they also do in
				// getEncodedSource and bindUniforms' lookup name. Only their applyUniforms vectors
				// tell them apart.
				return "AwAAfzkADRAVHC88CEQlHgdfVwRlcWE";
			case 20:
				return "AwAAfzkADRAVHC88CEQlHgdfVwRlcWE";
			case 21:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYWlr";
			case 22:
				return "dgAAfz4HQHNvcz1nAAAQOAQbV19iOGc8O2c0NXQ5Tz17ezx/e3d3Gz98PW9+a2dudztgYzI9XgZHY386UAM8YBN7PSB9b3J9bW9Te3I5fB4NPX9ocz47d19vXX49bWBmfxx/HzdPU1oHLl9zdmlvex83aA18Dg5+dA0QFRwvPAhEFSUTDyxhU2x4ayExHxt+NF92d2Q9NgVANhMSFyBxFRYTDRgfJWB1CxpXCgkOF21CFB9aWBoTG3Q6SlhhbHlbZ0FFU1xeanYIUz0/SWUyNS58VU1ZcHJeN3Z+V08NGFccLDl7GU4rBRIrag4PDCUwNx5Zd3UTWlogNkRJfncFHl1qPAMSVQsEESppPUgZGQZJHhckPUNQEigXVSojdhBPWWQ6JnQIegsYFDFmEm9TPhcQGHBoDxpZfg8cGDUxDhUnC00SIi8rD0QSLhYAGSZ7EhpcITEfG340Ah4lDzZFAwEAEBlgJTUJBSI4DBstJgQQTisNGGh2DhBCGiVkByMqFAIRCCUkNB5iRXoLGBQxZkMRBF8PDxo3BgAQHQgVVCw3PxVPIgcZH156MAcUEC1DHRwmVxMMH3cyHx4yBw4geysrNho4SE5TbzUufFVNDhl+HDF2fBpsfRQNGTRxEBtYKxMlK2o/SltrJCtXKW54Yx8YKwQOUjo/HCArES4KCQ8NXxMpInQQTSZ8BV1dbX5GVFxhTiMuawUMHiRjcSYfbUZGVmdodAZKRxQHFyQgPTkFD1UXEi8QdwJTKUFSW2N6MAcUEC1DEScuTxAUICo5GC1+eQ9QFjI5IwNwABYeYSAqRQcjC3QOGyoHD1AReE0YGy4xDw1WLhoAHTJ3fRtZYwAZIDJ9DR8YLzsOXj1ESQ4kKwZKUVp7EhlxM3YQGyIGQQ8lLAUYCxsoBSJXA2BkTicgKGFZAAtKDx8sKEVBfgYYHmAlNQkFIjgGIikVeQUJGwYHHylrMAcUEC1DES00ZAwbEi8uHyg2egsYFDFmOhADexMfXTo+EGBuZmhULDc9fhsiaREgFzQzChNXcxoTG3MyEh0DIDUVG35RBRsUIDt4FwNAExosMnFUChoIBCFWInJYGhUQcBIcbUNEVV5mXhQkMXMRRhQqMWwtdwQOHRswOzYSNHkWHQknMnwPHH0WIGMickcJJQp1FB8jNQkKIixODxltfgIVGC8tVy8BZgQZGB47fhs5RFVTXXkyAEsXBxkSKTVOWFZdQAUbInx6SFESKBBoKicHEhkfWigfJkUS";
			case 23:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFTYHRr";
			case 24:
				return "IAAAfz4HQHMeVwN1YWN7QAwAeisiak9cFS5XK1AfTn0degINEBUcLzwIRBUlEw8sYVNseWshMR8bfjRfdntkPTYFPjYWIV1eRAAQHXkXTCp9BQUUV1BPVHAmNgoGI1gHahsxBkRfXmMAJh9tRj4dGDUERhg2DQYOZmZ2Tk9bTUtZLSZ0TU1dTE1ZamgFDwonZhxXdDZ3FXUXIXIpaH55F3cZI3RJXAN7BFxULzgDEiJVGRIacjl+TyR8GlkubD1EGRQxUSdjNTwRDCloPVodNAkEIWA2b3pPPEdbHRozPgwSTUAWFiVoAgsPHgxPJF5pPQQTVikTFyY2QBZPWWR4XXQI";
			case 25:
				return "egAAfz4HAWV+XyAAA2I5P1VoAABwbC1yCABPYHJ+YHAAAAACAAAAAAACC1VoYkkuRjlBFF4AOANEZ1dRSRI5AVVgSApwJAcdA05IdDQxVVFAKlVkHStBJWgYb1A5FkAABAAAEiFlISUpLxoaaGtgOk9gcT9dO1soAAgAACANEBUcLzwIRBUlEw8sYVNzZ2sxKhNsKlV1bFozLDRULA9JJickPQ8WHDgbWR0tAQsYVxBLU2ZteExcZ2ZMVmFzSlVUazg7FR08NF8AdmQ9NgU+NhlTMDEuDhkgB0IlYyd9CxUiPxpVXXB3SVZmcVFWYGtEVF9edUImH21HPmkKAm5HB29JQCNdOjt+GCMLEUx3GFVDTVcQS15pbXJFVVxhTSZgfBADEyAcOU96YVpGHxggeHAYNRIEGiMyPTkaE3tWTHl9CAEJYz9PXWZwfExYZm5YYWd2Q1RdXGh3ZW86RlNcYm99CVVASVlWYWx9UFpgTVJebHlCU15lSVdXY297TldnaFVhanpCTlpjc21qMG93UEgceS09EXsJSCFfIzgOSyREZVowOjpEYCZ8BV1VOHlXG1siThInNjoGUnNoPShiRQsEDGRcMAJcdUddUi1udhJhJkhQJl8ACAEJYT9SWWFvd0NeJR4HX19xQEhXXmMAJh9tSD4hY24ESVE6DxojLmkMRxwmEx1nL3FDSR4pRF4VZnozV2UGfEsXYHwJAgpjWjVsemFZRmkKAm46TwZBFxAYcXBJUVkCU1owbEJJTlhCC1kuakAACGFgU1tjK0NKH1xrclhiRQsEDGVcNA4PbQ9IWmJzdRAJEUtKESY1ORRVWxBRVGEkOQ9MJ2lVWzA7PhVXYmg9KWI2eA4dWjV3A08HDkwjZXB2FBtWQU5cZGlMCWIdQQ9mI3w3RBJpLwkRamELWVheZCsiG20JRhlcAHRIGQQ/TVtieT9+B2A4C2kYIwVDHlhET2BwNi99V04oHGoeLgIMGVgzb11uM08VDhZvZjJRSQ9NGi15NkNgXkZZZWh4RU1eYEtRW2Z0A0dSZm1WZGp1SU5WaW93YG00PABYXB52ewo2fkllKyQsTEMVUwpaL31yS1MoQRpbYzh0A1InYhxdZTtNBFQqNQIRaTgOGVIrbXh+GgdBCVguOXISVF9GHCRxM3YQGyIGQVxob3dECR4tSxtjKTtXJBcnNBEuKlV1b1ozLDRTLHkQUzAxLg4ZIAdCEykidBBNIwEQUxovPkIIHmYcJ2M4dwBYWGt2XXJCTVZUaXR0A1Q/P0lTXnJ7UFhlRldga3M6ViM";
			case 26:
				return "DQAAfz4HW3AwCA9xRwUhAA0QFRwvPAhEFSUTDyxhVGFrazAzGSB5BwxIGSk2MhYsWGp7bzUufFVNWmt6Xjd2fldPeEonKCU+EBcdWGV3CQBCSmUnIChhYWtCGFQUaj95W21RHg";
			case 27:
				return "AwAAfz4ADRAVHC88CEQVJRMPLGFUYHlr";
			case 28:
				return "DQAAfz4HW3AwKA9xRwUhAA0QFRwvPAhEFSUTDyxhU3ZxazAzGSB5BwxIGSk2MhYsWGp8bzUufFVNWmsAXjd2fldPeEonKCU+EBcdWGV3CgBCSmUnIChhYWtCGFQUaj95W21RHg";
		}
		// Shared result for every type without a case, including 29. Giving a new type its own
		// string means adding a case above this line.
		return "CAAAfz4HQnVfbVANEBUcLzwIRBUlEw8sYVNtemshMR8bfjRfeQhkLT0RbQtAFClnRAwJIg4VG1YqBkUPJFIf";
	}

	/**
	 * Returns a fixed string per type, following the same dispatch as getKey. Each case returns
	 * immediately, and unlisted types fall to the string after the switch.
	 */
	@Override
	public final String getEncodedSource() {
		switch (type) {
			case 0:
				return "3gAAPA4CR2B/WW1gAExfS3lVWAAUH2M+d2cAAiN8Pk52UABgfyl5H1wAEx9jfnE3AAkPcV8jc0AAInw/blZgACg/RXxvDgAID3F/O3oBBUd4f115YAIBfldnOzAAHB9jPkd3AAAYfw97H1wAIGV4X1wtYAIAb1Z5bmwACAFeV3c5OAAQAz0vbnJwAEAOcT8bY0ACAD0HfW5OAABgGR1SBzsRCwFbaHc6HAAAAAozWHQ4QgUXTmQAAFs4EAACfWBAAWAAGA5zRnA7Tjg8DG43BztcRnk7TAc7XUYjUXtdZgAAfg8cGDVqXXdxdgghLHB6R1hhaQFyDU1AXB4ZNjxHdXJJZVMpFC8TGSQMCVkbNHZHGxYzdBYgNA8IEGhoeklRXGpUXGFrQQVicw4IW3cAehgeKTAtBEc1C3URLjQ/DQpafBYSYjZ3FXUXIU8mH21KSlxkbHtLU1hiUhZzBWVfUm4wKykvAQgFW3dlOyZoBgwXHhtrLQ0JWQ4JJgcoeEYdFh5XV2Y7SFBYZm5zRFMXdGYBem1QEg0qMDsjID1ZRx0II0BGeAB8TQ8oJHQPCidoChRhOHcAWFhrVV1lOkZLVWQoBl13cWRhIx47CBMaF20KWC5fehgeKTAtfWYAe0wgGzgZAQtYEAkRaWlHSlJdclNYYjgAXW4JA3VYGhUyGSQrKEVhTyUQKykvAQgFVRcwLHx3chBwEhxpQAAIYEFYW2N5QEVPXiJgcQxMQ18hHDk/ERgVa2hWLBd4FhwnLitcHn15Sh4ZNhc4aTcOBw9nZ3ZPUlpRUVZgb3lXaAN8UGwubxEXIikmfF9NIw4KJy04BgNTFS4qWy9wDm4QGmc+N2Y/P05gY2t2UlJXQlEVcgRkXlFtLwsoLgALCF56aD5vCyguGiEebnYQDFwwKykKcXtJIBkheXk7O0NOYGNockgMaVt1b2J+BwIfJTAYFWtOQBYBHDk/ERgVZQghHW0IAyABIixaMXB4UVFra3MHMTZATxNwAhxcT2sOCSYsNwUCWHRiGQQfAw0YHxxsLg4KWi4KJwgpeUceFx93WGdDQ0teYWZwAGpIWXNtYHw+AB0jDxYTaQY6EHoWMxolLG9EBh8baz8BHn4gC1gvKHZPT15zc1xnQENIUmElAxRVT0JeIBs4PhAXFEtnVSsWdxUbJi0LWx18fE0hHDkaAgxZMAoSampDS1NecXNZYzl8SVtheAokRThUFhEuND8NCmBdSyEMJwsRHCMgURMsbkMXEi8QMQJPJh8IYGByQUldX2RuXiI1R01kdRAKfEACfBogKzIvTGhWDXcTMDYIDwxcHhgUZH59G3sdJ3QSCxNrTGRmbkNLUFppLVpsOVBhe3VoBUZoBgwXHhtxDkIYA34cIi00d0gKIx9QJB8DZwkTYDcwfldXZlpcZHJBRlBfI29iaEZXcWteejw3ewINFBFnBHEOeBQSGCMqJz4AGRVlGhUyWX4JVi0mLk1NXG1SWmV2QUZQXyNvYmhGV3FrXno8N3sCDRQRZwRxDngUEhgjKic+ABkVZRoVMll+CVYtJi5NTVxtUlpscDxGVRlld151TWdhVHAyLUp3AwoHXXlnPW4KJw4ZIB1tdQ8LWy8LKAlwfkwjHCR8Q1ldZVFiZms8Sw9bbXNrfF1XSmYoI0BGeAB8U29dMx4AHSMPFhNjJQUBUSUgHn4gcEIZEhpyck9TW21SV2FwekdZX3YIA3w6UlJhYXguPnJuDEFtCAMHfRciRwtaeRRUR1RldQwfLDICESFWKghLYBl1WWkibT5GI3MOCW18XVlHawYBcA0BcwQRDSpfDGxqawoTJV8mAhFOFC0ZXSxxek4jHCR9Q1NiZVJkZHBERlBdY3ZeZ01nYFhla3B6PgR8BV5VAhxhYRIMF1sqKXRHThQtGV0scXpPIxwkfUNnAnxNV2IFZWNRX2wBcg1SQxJmFyopP3M1CBEjXQIcYVIhRVFlYG1CSlJhaE5qe1xfUBRzJDd8EyBhFR4walVvbl8jcV5yNEFPV19udXo+T2loWRh8LQcGHApLHic5Ol54d2gIW2dCQU5cZGx7SU5qMAoSa2JVb3BubHNdYjxDTGsGBXB7Kz5FTg8oM3cNDBFCXiQdJUU8aAMFYh0bA0Bkfn1sLg4ZXSwMEWF9CgMLZFsIAwdIR01TFzA7AHV0eUttCAd0fRciRxYVGmt1DxpeLQ0SZjxGTBApNHgODRJjCCEscAYFClt9GHd1bggTVyYlKg9wdhBJDygzdw0MEUVlAAFtVG5sWXUJIi04CwoPcy40FE0TLBhcKyp1SWkEBnFyDVE+Wg0mMXVEam9UBRgXLTpCEhgSSxEqNUAPDhNmZwIGNkZUYF9seklRYGdNaQ";
			case 1:
				return "QQAAch8ADCFneH9dYAAARj9VeW4ACAMneG9RYAAAHF8Le1QAEAFNdT87QAAAc3g/TnABAA4vVX1sAAADT0FvMkAABAAPCBBoYAxdZmwuCicIKXlHaHJ8b2VoRngSHV16dQI6Q1BcDygzdFcZFBIYIyonRGBOJA8LKC4ACwhYGjMvRhwVHVZWZXNBSVRiaW5ae01WSFNhbX4IPEh6FB9gfD4AHSMPFhNpBjoQehYzGiUsb0QGHxtrQQEJYWFUXGRvREtQW3wIcWM1Q1BeZnUDNXUBQl4gGzg+EBcUS2dVKxZ3FRsmLQtbHXx8TSMcJHxDVl1lUV9maz1eaXJkb15qQktYZBcwO3xAAnwaICsyL0xoVg13EzA2CA8MXB4YFGQBfQZeXm17SVFfZ01YeQVURlFfbHpjckZ4Eh1eejw3ewINFBFnBHEOeBQSGCMqJz4AGRVlHBUdPEBTWmJweERPcHtlV2JwRFJaaXYpIy42UhQPLDI9RGg/W0kfCiVCDxohfk8RKiY9EwwUbE1cajhEU1pfagxdZlhjUl5veExYCyQvcG0vcA4UHyYjeRYrAWsHJCo1PABQEgwIWC4ndU5OYGhRYGczQmNud2l0SVZkbFxpHDUHSGQmIT4lMH16UW1bMRw3ewINFBFhIzx+TyV+B19fckBIV15jT3B7S0FMWmZ3AVRg";
			case 2:
				return "BQAANjtdQCB7FSBkMzJ9Yh0jHVYcNQdLGhkecScgbkhHWmFmcxRWYUBc";
			case 3:
				return "HQAAchwDHGV9c2B/RAYDAWB1eEAECAcBSEAhO3g/ZiAPCBBoYAxdfWwwChJqalRfdl18CAFjRgwFDWVdCRRVSg51ES40Pw0KcQkTIBx8eAkWEi9FcHtdVQcWKjUsCgkVYWVwEW5UX3ladi8XYkxXcmV0ABV6fk5Zc2gZMi5HZXBxXhYhKXoNRhcnFREuKllkAXNxeEhNV3pme2UEVXBQYHwIfWM1Q1RkdAAcD0RPa0tsdxQFW2YBVmRvCmtTXnpre2cCZEdZZAVxJD0PYiQfHSMuNXhPa1kvGhYzAAsSD19+CiQsSBU";
			case 4:
				return "TQAAPAF7AWE+IAQMShwAQAQuAAhVAAMDQAARYAA4cgA7UQh4fjo8XQcuQ1claXgNeg8JYEgEcAABEAB0HQcgA3BBXAgHAUkAUQlQHzoGAwB+DxwYNWpcfnF2VVxzKQANCSZbBwp9SFZ4d10yLUpSc31PJXAmNgoGIzlkB3t+U3VpWmhXajBve1VMdxoQdlsNdGUIfR5DemQoISljYjhDVllqbnMAOj1OUldobXJVZQhefl4VfgkCCmNiVV1lO0ZOWmxpBlx+dBVWDHU5eAFaWWtzXGs5QU1eXHgJK0hoSn5oLCUtTUxfR09dZW1AUE9re350FT51XyMcJH1DVl1lVFxkcEZGYnIVCwxvaFIWDxdwbwIxOUhPV2NxclULHgxLFyY2MgZjYHUPa29FAk1XXzxBAQlhWWUIAAAKAwtjYykjHzkOSWoNAyM7YDsQTg8oJHcUTm9yaAkhH0AWUhQtCl0yNFl7cRIqKEkfWh0XE2Y8PV4BdhcvDmgEPloQIC0pRiNOcGdodhkORAsbCQUiXys9TU9rIRIfG344YwZ+fTgLCld6fXVmPD5eAXdlc2Vnfn4OUXQXDwB7N0hRWV5pd0pXWlp8cGB8ewNOcRRta3pjXkhSXm59RQkiLVIhY3BHRwskL3MYZTlISQ0mMXU0LElFWGBibXpMThUGEw8saXtFTyx7fnF2dwIRVBgjPkNNV2FlCH5vVHZvWmoHCgE0Qk1eXGwJK0hoAX5ZMGh2QlJjRmQHfB17eVQrY1RwE09zDApkO3ZcfnFiXyw2JgYRVSQjKG0xcHhSUXQXCn1EZllNbA8CclU";
			case 5:
				return "rQAAPA9EWWcwCH9eMgUBTVB9QAgCEgEuYAUAMAA0XAMYLgBncCgEBlwAWy4ARzpsADsCf3MDQmgBXAc7AhwqaANcF3oBHE9oA1gXfxgcD2gDUDc7EB4PaANMZ3sgHA5oA1xHaxAYDmgDHQdLAFAOaAJcFzsBQA5oAVwHPwNUBTQBbgl8AQ4DagB3CXxuBwFtADtQeTQDQH5AHWE7eA1AOyAOUQVwCHAeEAc7RyZcAQB+DxwYNWpdanh2CyEaJghFaXYIbmsdegUMSXUDEg9pbgQVEXA2L31WTlttb3QEXF1OJw8LKC4ACwhvJjA9AE5qIwtWeghfW1hfZEFyAFVSYXN1a0AOMT4UHm0AAncTYlxSXisdLgYCRhohTXF+U1RQXmtpRl1qeXZmeHpwDFlpdgltcgBUP1NXXGx5AD4LfA4fG18zAUxwXmxrZXhHRSJyAG5se09lSlR4BhRIU2ZuTVhscDxYaXYGA3IFTUMYZSEnQHkxQENPXGECD2NNKxZld3lvC1oUGjNNXXA2RltYeAYURGAtHxEiHj5VYnBuYwh1BDhDUV5cZ3kAPk9ca2h3CgxIHWoHDSZfb0dIVGNmZ3QDMxUfbgEDeBRjHSMdVmlwP0teXX0LeWNGEwkQWwANHCwJehQfYzIxfE5rSlFcaHhAVwojLlMiIWxDX257DHIDCyQMChAlBgYCT3MGB1h8VVdKIBkheXl3chBwEhxtQkZUXEJMVmB8dQ8aXi0NEmRHWmd3XigwEHcVGxFxKyc7X3FyYwh6fDYMBQ1lZXkALQJ8GnocJncTUF5HTFZgak0AGSRoGBccNVVkcQJoMgEaAh8GG3s1d0Vpe3xtcgVNQBYPF29vBTE3DAckBSYwSB1aSVFWYGo7VwojLlMiIWxDX257DHIDCyQMChAlBgYCT3MGB1h8VVdKIBkheXk3O0EWES4PMAFSJ0VTW2BqO0VhFC0ZXSxxek1peAYWQw0VLnYUGi9WEAxZfRBxYk1fYVQqIysEK0JFSyAbOBkBC1wST11lajtFT2seGCNnfAAFV3MDEGZNFx8ZAR4kAGAaFmMIenszV2lrXjQtNTU1TU9VKiVCaQsVRxxZZ287RU9ZdQkiLTgLCg9hfQ1gcFchCiMLKHQKaiQgbXIFTD1hc3VoPjdmPz9YWV80LxNzFQBRJmNxQEVPWWNgEyx9RhUUGWsIXWp6YQwULRV4fhR0LipYfFVWR2t9AHJIaHBJSWNjaT4AHX0AClswbUJKT1ljTmodfAxQHx4jdVhndAVMFh43ZQMJHn44FWJNX2BRdQgKfHlyelNTbm1zDwonaAoUZTo+TFRZY05YdG0LFlopKC1GYnF+b1YgKAhvDRMoCSMfM1dpalsAEhQuBHwFXV1weUhOI34cfB4oQBVSYGhOWGIzUwYfKm49AwhadmZzBGp6AxwEIScdfX15R2t9fm8UTU9CGBEZcXFLVVxDGBMwEXgDVClmVV1iM0FLZxozPkkYFxxPa3oIXkUPFzAYFhx3WBIOWwASEytPYWNWLCUtTExfS1FXLCcLaw0XaB5baThBS1Vfey4OGV0sDBFjAFViclkjKyUNcHYMbCYibxRNTj9jdXdqQAAIYEFUYGVrBwIfACEMXTI2SFBVX2lzVgkiLVIhICU+Wml2B20YIABnBQsgATo2K09hYlN3CgxFGxR8VVVodUBGGxYzdBYgOBFOXGRpc0ROah0XImY1egBSbn0Le2JyehR7GR80FXVxP2N1dmcMZGZZEAkRaWlDUVRaLwsoCXB+UCVicHhETlhiXxIrNkEQDxR4PBYePj1HDSYxdUQucAoVWR1qLQ0YXHtMXGpvO1ck";
			case 6:
				return "NwAAPA9ve2oAHQAcHAADA0AAAxgMCg8DeGB/fhp8DntVQWAkNAgdJl9jfn8hMCgNAgMfd1AAMBg7QH4PHBg1alx3c3YRFCcqCAZPKBArKS8BCAVsIy06NjAEfAVdXW1+RlJjQkxoHi4CfRtQe3dwdjpGXW0JAghDVl1kGBgnalRvaltxc1ljNUNUZHQQCXtAPkVMHx8ucVt2cUNUY2VqPEpba3t3cHZ6CBpUdxMMR1hdYl9vCwQ9WlVhcAFxDUw/XGoGAgNIaHBKQWwIAgURChJLQ28CCk9ecHdiHAQfAw0YHxwEOgsYFGJfbwsFQRBkJiE+JTB9elFtWzEcN3sCDRQRYScvD3YUehBwKiY6XnB3YhwVHTxAZHZ+bkNGZgJ6UHADC0EXUFpkbl4tRlZxa2ElBTV1AUUJZnYSDEgHaw4JJiw3BQJYdGIZBB8DDRgfHGwyARoCHwYbezV3RWl7A20nIG5HR2t9BnVKME5pYld3ChJIHldCTFZlJE1deHJnYiMjeEAZARw5PxEYFXwUHisnQRdRaWt1XmM1Q09dbn4aFC1KSE9YdhIORFJjVAcgK28FBAlte3dxdA";
			case 7:
				return "MgAAPAYNWUEfG3p+XBcAAWhXdR93Vn8lQAggQAgYDicOUEAAHXgddh87QAlCAGgdQ1wDCAR+DxwYNWpdd352ZgENbDtFaQQQchcnegUSUXUQHHosPFlzAF56MAcUEA5DbwoSTxEMKQoMFmcDRxcSLxAxAlMpdBsUHHQzX3kDeDwWHj09TV5fa3x7RV9nSmYcLDl7GU5bdQB0JnsQGxIpCRVhAX0GXl43HwEeJC8XFHsyAxAMXzRxJw9wDhQfJiMLQXIAe08lXwIcak1aW3V+YHx7A05YfHcCdUdAZH4Ga3hMTlhfSlZ6FWVbZFl9GABnOUZIUlw5Lj5ybgxBbQgTB0tSWwoTJV8jdBBOWHx3AmZManFVYHF6SU5bZ1xXcyYGEWQmIT4lMH16UW1bMRw3ewINFBFhIzx+T1YIEyAlI34GIRZiCSIeN1p0fV9qcl13AmZmAQhrPV95BWR0WHxdZElrBhBxBjM7QEpmGTI9SBcWe05qXyUFEFQjIghZe1xrS1teAx1qT3EMdlhsckFGYi8";
			case 8:
				return "CwAAPCAzACNwGAx3BAB+DxwYNWpcZwp2ZXx7anYQG1p2LxdiTGNgZ2NrcBNFZ1QIGCUvPEJlcHNNbgYDO0tnfntgEyx9RhUUGX1BAQliYWVwE2tO";
			case 9:
				return "PgAAchwHAWEwDn0GBD07BAhRAQFudgAbeC9mckpkOAMAUEBlEXtcJmMuBwAAFCgAAAAAAB1vECgRYAAAAAFgAAAPCBBpYA1ee2owChJrYlVge24yKxRtM0VNUm40LTU2LVlkAXI2L31XVklRVnIoAg9OFycVES4qAl9ZZ24GBWFsalJpIm0+RiMYKzhYIXcFAR5TKAV+NDtSDGdycHdVD1lETCl5BWhZThp3Yl9nMD4NaXNweERkICkcVhw1B0saGR5xJyBuSEdbYW9wej19BxlTKiVCDxohflVxXzVmAh8lMBgVZW0LB1ctJi5NTRllD1diN3gWdhgibl4tcndLIBkhenk1O0lKVHACDW5Pa1tncF8rPgdPWnxoBnRMW3dXcwMPXk0aZQ5XYgVWc2IvOSkjLjkIBwxwLjdJK3p4GlN3BAxCGxR8VlUZNnMLThUqGld7TW1OIxwkfUNTYWtQXG9zP0tXaGRuXB96CkdrdhJzSGhwSklZZ3F1SFtfRVFdbmo7RVVmaFdnbDtQV19md3tSUHF8e1ppcD8OFyljKiAvMwkRHChlbxRGYUFjbgpqDF15WFtmA2BqPhMMFG1NXWs8RFBjZ2x4S1xYYk5hZm5GS1BbcHNZYzdFTVJfNC01NjVFVWBpdH1PTVdU";
			case 10:
				return "OAAAchwADiNdABF3IAQhXld3OTkgHwIERWBBETgQJgM7QWh8DgAEB2BwAEAAQAgHOkADAlBgcBg7QAAPCBBpYAxeZmwwChJrakNLU2FpcWBoNFAWDxdxZxNGVVIIGyhnMwkZTgNgWml8e1hjYnUPWmQzFAkcKWg0ChpPJGFban19WWRjdjBbZTQRYGx7ejw3ewINFBFnBHEOeBQSGCMqJz4AGRVlGhUyWX4JVi0mLk1NGWUPV2F9VGBoXy4DHhwEPWBsdGs6fURQX08eXnoLXWVcAWAbGTo6XWlxaA1bek1gUBRfewxeZl0cYRwaOzteanJpKFx7Tl1NDFx4RU95cnpUS3YDDFcIIQ1RIB8kQV1pcXUMHClrDUJteQQIABUkYWVxem4KAwtkY3Nic0RBTV5rdHMAND5LSlRwJjYKBiM5ZHB7fgAGFVh7aHJlOEpUX2tyBERUXWtWYW10TFhodH0DcX1NP2Bsd2hvAzE6WGRvXmktDRhcDAsQcjh3AFlQe2h0dktbZFZ3BBJWZnJ+UiF1MHQWT2FpcR4keT1QV18uN0krTlpkV3YODENNV1QHICtvBQQJbXtodGNLW2hn";
			case 11:
				return "OQAAPCJ3Tip0aAAEAAABSGF4QXhDYgMNOy5VUQ9UHgAdS2J1dSh8AXADXUApQDAeAggHQEMBEDsfOgAAfg8cGDVqXWoEdmZzCGoEDR9ZIjIgKn09EBkrZW81dQFFFFYZMj1IDFl8FiFlJDtGVGNtWGJsNkZYVWBxAUlOXmpaXGRzQVNdZ3F7Z2M3Rk1bXHguPnJuDEFtehMHXGl8RAoaJzEFRGh1D09hZzNTCRkmIj87Z3QKYV9mbwcSDSJjbXIAXkJRV1xpNUFnNXoUEGM4eA8KJ2gKFGU6PwAZFWgfXi5vEXETHW5ER2d0DU1XcykADQkmWwh1DEhGTVYnMi1CKzVZZn5icXdDUBwJCFUbNHZKH18vCygJcH5QJWEkPQBTKWgZFDESeQRVK2cIdQ40PloQIC0pRiNPXHNoZm12DhkUCktbbG1UYXpZdQkiLTgLCg9zNzB+WFd7aX1gMHwWT3MBGFpiTVpvU3UDGXouNUhPWCk0LwtMXE9YWXkHZkVTcgB3WGNMXXJXKjUwDE1db1laeghnRlFzARdcazlBYW4IZnMDMUJASmYZMj1IFxZ7YBEkIwANThQtGV0scXpOXGRse0lOag";
			case 12:
				return "CwAANgNFRyZDUyQAAAB7FSBkMzJ9UGxnVlgcMgdFaXUVcCcgbkhHDSYidUovcAoGWS9re0hREgwIWzBsdQ8LXjROWjBve1VUZm52TFNlZVdcams8WA";
			case 13:
				return "DgAAPA9+DmAACAA7XG5QAAB+DxwYNWpdbHB2GBwoMggGGyYhNlhoPUEBDCdlOztxNVlobV90d0NNWkdYVnIEWV1QbXxscGM4Tl0QKTR4Dg0SdhIYMWp2EBtfLi0TZgJ6A1xbbXV6L09eYlRw";
			case 14:
				return "EgAAcgE/HGNic2UBRQAdXld3exhADwgQaGANZHZse21+YDlnAyAmMTgWfXoFEg5ceAobVEp9FA0ZNHFcbQBDCSYoczoADBonTVwmeQBUVGR1d3wII2FmdwpwDUpVZmRuWWM0UAMcJ3o8N3sCDRQRZwRxDngUEhgjKic+BAwlDQsRJk0LB1R4ChtDZ3gLTVdhfQ";
			case 15:
				return "NwAAch8AHGd4f11gEhAHUH9dYBoEfg87WCIAH3F8OgMgAW5XdzgMRh9jfncAQElsdgAOAAABcDgEAA8IEGhgDF9nbC4KJwgpeUdodXxvYmhGDAUNZ10JFkZKDAckKjU8AFZyQRcCHToHEhkWZgkiHjUPCBBoaHdcaXFnGFplBFdfVSZkbmt7T1hKZigjQEZ4AHxTb10zHgAdIw8WE2MlBQFRJyAJYWE6Rk5ZdwUNSRpYYl9vfAY+WhwXNDomLXBHY1EnEi1KdwMKB1cZMi5FGxR8VVVkA1ZeVCRmVV1iM1NjcHltCBALKC4aIR50V0UbBiE+JTB9eksNJiJySGhwSUlWdgQMSBhaSVFWYHxTYGlddxoVMn4OFRJoBXIPeRUyGSQrKD8BGhZmPBYePT1PV19oCRZFOwxKVHABDl1Raw4JJiw3BQJYdGIZBB8DDRgfHGwuDgpaMAoSamo+XmtzaTlcZUxZYVcoZnANaXkHAyBVAQ5eYRMJGFUuJ3VQTl5vTlp6TltOIxwkfkNTYXJdWmZ3S1RTX2x2ZGY7PkhkFzA7AHV0eUtoLCUtTUxvXWdZeAZWSGd0fk5q";
			case 16:
				return "RwAAch8EHGcACnwPe1wAAGAVeB93OAABQHdwf1lgAgIDX2N+dwAMAg4wAW9hfzpAAggOfw9jUAAAADt9L05gAAg5XX4fdwAAABgPCBBoYAxfbGwuCicIKXlHaHUBb2NoRgwFDWddCRZJSg4HD2lnekhNaVpnc3QvewtOJSAeJC98fVRwXjQfAR4kLxcUZCYGAlIoISliYjhGTVVgbnV6LU5baFRhAQ5gTWlaZ3N0L3sLTiUgHiQvfH1UcF40HwEeJC8XFGQmBgJSKCEpYmI7Q0tWZGtwe0RRXkpXdgQQQ19vXWlqJSsBRBsWMxolLG9KZlQqFTAUGiUsClocNXdIHhcfd1hrOUFMWmFmcRNHVEBNbHkGclVlcl9gGyEwOhEMKS8bIh88XEogCyZDEBsiH1ASKyc+FA0VbW1dazlBT1dcZwkWSjZDYm97aAVbaHRWERcmaXUPGlx7aXViRVlmcnMuNApNJB8dIy41eE9rWS8aFjMACxIPXyE6Ni4EfAVdXXB3RlRcQk1uewk7SGd0AU5qek5eXxogL3IQCyguGiEedFdFGwYhPiUwfXpLDSYickhocElJWGZtdUtSV0NkcX5qPl1qdmNgcH1QVRAWJWg/AR4kLxcUagc7EXsXNDomLXBBAxwYaD43Zj8/UVlhcHdDTm9dalZjA1ZiT2seGCNnfAAFaSQqOUMaFTIZJCsoRWFPJRArKS8BCAVVFzAsfHlyelNTZm11S1JXQ2Rxfmo+XWp2Y1MiIWxT";
			case 17:
				return "EAAANg4LVytcAAAAAAwDAAcwAHsVIGQzMn1QbGEbFBx1O19sB2MsIxxuCkcdHSxvNnICPwUeGmtAAAhgQVRfZXpKVV5ccV1daz1LS1Vfan5OXGRxUmNsd0ZIT3MBHVpsOT5IVXUDHntFUm1KVF9nekhREgwXWyopdEVPWmhVZm5F";
			case 18:
				return "GQAAPAByHGAAG3VEPgA5QAB4CVgBX2M+eyEAAH4PHBg1alxpeHZSYG1sBwcWWXwKeGNGDAUNZV0JFk1KP05cY2p7SE5wYnVVLhZ3FRsmLQtyKXkLB1VfagxfbmogER4aNzNea3x4d2BoNQkJGFt+DBosSFhldXJtfkVlcmNSISk0B0RXXmdmcwU0fBIhXgIPZVFwfW5XYX12EBtuMCspLwEIBVt3ZTsmaAYMFx4bazEAGQF+BRp6NHZEaHkNTXB9VEFLVXE";
			case 19:
				// Same string as type 20 below, matching the pairing of these two types in getKey
				// and bindUniforms.
				return "FAAAN3hfT2liIGp+el8eQQAre2t8egB7FSBzNTAUGiUsCmB8agdxDSowOyMgN3wFHgYjKT5GAHtJIhsje0JmAm5RJnVxQFtoBBBTKGYBbAglKzY9AWgfKRcTZjtNFHsXNDomLXBYDxkmInVKL09qdlkvfXlIY3BseFsxbglwDCkvGyIfTQgSHxtuRFUcBB8dIy41eGAXIS4qXjQ0Pkhk";
			case 20:
				return "FAAAN3hfT2liIGp+el8eQQAre2t8egB7FSBzNTAUGiUsCmB8agdxDSowOyMgN3wFHgYjKT5GAHtJIhsje0JmAm5RJnVxQFtoBBBTKGYBbAglKzY9AWgfKRcTZjtNFHsXNDomLXBYDxkmInVKL09qdlkvfXlIY3BseFsxbglwDCkvGyIfTQgSHxtuRFUcBB8dIy41eGAXIS4qXjQ0Pkhk";
			case 21:
				return "EQAAPA9ADmc7X2B+OBwDUABwAAB+DxwYNWpdanN2CyEaJghFaXZ+bl9sOVADHCdrOjllSgULJF0jPA5SIQEGWSwnCxEcIyBXc2F9bAglKzY9AVFXHRcTZXBIRlEfJT5YazlBTV1fJDozZgI/Y3B4aHJFUmNCUSAfJD5KWGVnZ3R9NFpncF97";
			case 22:
				return "QQAAchwFH2d1eF0ZQAcjTGAwQAABegsSQAAAPmgEDAAAD0FhECgAA2YAIUAAAHlMCggAAB8hMigAAAdtAEFAAANscAAPCBBoYAxfcWwdFxNlcEhYaHUIcylkSAoFIgMkLgB8PAwHJAUmMEgdaQAQHRk2Ml1zAHcMHCl5C0ptBQZyfhgjYk5fZmxUbXladiwdKmwKP2p3CwUCMUgBCFN2DRlXYV5HTE0zA1ZpY3EJbFd6TmROXGRseExRXWtQX2ZrThsNHi8rUCRxPWB2A3oFAzE2E2JvA3wLaGxWWmd5Y3FASFRgclFhZzZJUFVxPjAIGRVZDhVgBGBsZG5tc1k2TFlsZnQMD3lEUWNNW2Nrd05ZWkdbWWdvO1ckFicZFVlzfkptBBAIWFhdYiBvfBBQXnV4Ywd0BzdFTVVhcH59MUJDUlleekcAESJ+QxceaVNpdW13WV1iBllmeXMCGWNNcH1wWmhwP0tYaWd3XmY7Q0hkMSM0RWgtAQhTdg0ZV2FjR0wpeAZfWWd+Ak1wfVZEUlpibn1PUV1uUF5ma04bDR4vK1AkcT1gdgN6BQgxNhNibwN8C2hsVlpneWNxQEhUYW9RYWc2SFBVcT4wCBkVWQ4VYARgbGVucnNZNkxZbGZ0DA95RFFjTVtja3dLUFxLT11lak0aCiMuUyIhbFUZEhpzclxpfGJf";
			case 23:
				return "JwAAPA8rSmBcEAFkO193QAB3OB5/XAQFQAAxaWhACAQAd2B/UHUEAAAAfg8cGDVqXGl+dhkUMRJ5BFUqajoWM1p7BlcteD43Zj83Ym8GfEAACGBBZHEGbVNgdF97aX5iRQ8IEGhgDF92bB0XE2UwAwJPKBArKS8BCAVsIy06Ni9OW3FUYG1+RGVyaV4RKjVADw4TdxwVHT1AU1pjND8BFlceDiItJAIBDVkyKxRsM1ZjemE2c3lEUWhPJV8BDmlPXE5QW2xrU2B1WWNRJh9tSkoQKSV4FFFXHRcTZjw9XmsBZnNlZzlKSWp3DXB6LDk/Ym8EaXdPTVhBVFtkJgIRTiUgHiQvfH1UcF40HwEeJC8XFGQEV25QXy4tE2YCegNcW2t5AzVCQ09iZnR9RlJeUFVeYGo7RU9r";
			case 24:
				return "CAAANjg1S2AwG0B7FSBkMzJ9YiYfCGFganYQG18ucBQtfkMHVBcwOwBlNkZUWV8BGm1RY0dObgYLOgAZFWNOag";
			case 25:
				return "PwAAPA4GQUN3UAAEIg0DA3xyAAB8Dk0Ad3h/XCMhXi53AWckAAE0bmQAA24AAHh3L3EfOEQHIANVOn8Pe0RgMhAAfg8cGDVqXHxxdhIQMWpDS1NyEwxYMXB4UVF0FQl9eWF8GiArMi9dFB4MCFsxa0BPT1lnU2JiNEBTWmVuAkRgcBFma3kaVUhPchMMWDFweFFRdBUJezQ9RU0iCiVCDxohfmYdJzR2SiBabFNjYjNFUGFfanhMWmogER4aNzNefnR4KSMfOQ5MagsAcRNaT0FPXWp6LQ0Yaw4JJiw3BQJYdGIZBB8DDRgfHGxBAQlhYWUGe252EAxfNW5ZdW4IE1cmJSoPcHYQSQ8oM3cNDBFFGhMbdDpdfXdiHBUdPEAGHxtuREVmB3pNV2FuVHRpW2l4WWh9fAJkHSRvOG98BxRTIy8uQgghfVEnYW9EUVJiaE5YdkdIUFUyJD0PUyIhB1h1c0FKT19selp7YldIZDEhOkUxdFQPFS5nLQ0YXAxPIh06BxIZFmxpVy1efRshLDMwRxwVHVZWeRpWSGgJfW9eakBBAxwYa0F6LDt+TVlndHJVCCENURB0L3sVThQtGV0sNg0IJSs2PQFXc2EYAx47CBMaF2c8Fh49PWABdmoJKUU3RVFgYSM8flIoQkxbGm1ATltZdQ";
			case 26:
				return "FgAAcgE/HGccAAAAAj4FQFFReB91OgsDQA8IEGhgDWR0bHttfGA5ZwMgJjE4Fn16BRIOXHgKG1JKDgcPZ2c3BB1WR1haaG9BRFheZGd0fjNEUGFhcXhKTWFnTnB9CDxJDiQdKSViTV5uVyxnChdINkBNbX4PdxRNaXwWIWU0eX5jJSAeJC98fVRwXjQfAR4kLxcUZCp4EnkXHTJzLW89YXICZQobUjZASlkoJyxV";
			case 27:
				return "DQAAPC9+DmAACAgMPWEvQH4PHBg1al1pBHYYHCgyCAYbJiE2WGg+QQEMJ2U7O3E1WWV+X3R3Q01aR1lWcgRWcFBtfGkEdHN+Sm56FQlJWlg1CCEscAYFCm5sc10efQlNHBsgA08";
			case 28:
				return "HgAAcgJfXiF9OyVsc14FSABgAAh8Mg4DSAc/V3l8bgEADwgQaGAMdXFsYWZ3DGoKcQ0qMDsjIE4FDxwYZnQAODZBSSAbOBkBC1wTUiIdOmEDDV4zTmogdggEIVYCJWhiERwYVmAwAwJPEzAnH2JMb2tXLWkJLE87EEpXa217UldgSGQIA2o7SVlea1lgbzlZfHdfewx1cWwmCh0gN3tFaAwIbloxcHhRURctO3lEZ2RKVykpOEJlCWZMVmJvR1cKIy5iJB8DDRgfHHIPQxkEHx0jLjV4SQ8XMBgWHHdYEg5bABElK05xbVReaAU";
		}
		// Reached by every type without a case, including 29, in step with getKey's fallback, so
		// the two getters agree for unlisted types.
		return "IgAAPCAHYidQK3loDT89A3AGEDgMLi8EQTwjf3F8OAcgBiIgAH4PHBg1alx2BnZRX2ZsVG57bCIyIBwANWB6C3p1Bz5zBBENKl8La3xrWnQDXzhmAh8lMBgVfHkIFRFkOXdJWlhkZQAOagpxDSowOyMgTgUPHBhrQX4xQkBcEiIvKw9Eb2p8amdvTQYNWHt2B3ZHSFBVMgIcdGJgZ09vChs9XngIdkMWJ356G2oFFwUDMThYcgRfZwtrelladAVhNQQPG1h7dghiM1MgECk0CBALKC4aIR50V0UbBiE+JTB9eksgGSF5eURecEtTGTIuSB1bR1hWYm9HSGcCFE9XHXx8UCZjbgBEUF1uTVdz";
	}

}
