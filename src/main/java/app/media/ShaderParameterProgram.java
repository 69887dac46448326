/*
 * Shader effect with two variants fixed by the constructor: variant 0 uploads a value and scale as
 * two uniforms, and variant 1 uploads those plus a third derived from rune. bindUniforms fills
 * array with uniform locations, so it must run before applyUniforms. Each method switches on
 * variant to pick the matching names, sources and uniform count.
 */
package app.media;

import android.opengl.GLES20;

public final class ShaderParameterProgram extends Effect
{
	public final int[] array;
	public float scale;
	public final int variant;
	
	/**
	 * The one-argument form runs shape[0] through adjustValue, which also sets scale.
	 */
	public ShaderParameterProgram(float[] shape)
	{
		super(1);
		variant = 0;
		array = new int[2];
		((float[]) values)[0] = adjustValue(0, shape[0]);
	}
	/**
	 * Stores shape[0] unadjusted and takes scale directly; variant 1 never clamps.
	 */
	public ShaderParameterProgram(float[] shape, float scale)
	{
		super(1);
		variant = 1;
		this.scale = scale;
		array = new int[3];
		((float[]) values)[0] = shape[0];
	}
	
	/**
	 * Only variant 0 at index 0 is changed: scale becomes num clamped to [0.65, 5], and the
	 * returned value is num * 2 clamped to [0.1, 0.25]. For example, num 0.1 gives scale 0.65 and
	 * returns 0.2, and num 3 gives scale 3 and returns 0.25.
	 */
	@Override
	public float adjustValue(int index, float num)
	{
		switch(variant) {
			case 0: {
				if(index == 0) {
					scale = FloatMath.clamp(num, 0.65F, 5F);
					num = FloatMath.clamp(num * 2F, 0.1F, 0.25F);
				}
				return num;
			}
			default: return num;
		}
	}
	@Override
	public final void applyUniforms(int N, int rune)
	{
		switch(variant) {
			case 0: {
				int[] array = this.array;
				GLES20.glUniform1f(array[0], ((float[]) values)[0]);
				GLES20.glUniform1f(array[1], scale);
				break;
			}
			default: {
				int[] array = this.array;
				GLES20.glUniform1f(array[0], ((float[]) values)[0]);
				GLES20.glUniform1f(array[1], scale);
				// rune is reduced modulo 180, so 450 uploads 90.0.
				GLES20.glUniform1f(array[2], ((float) rune) % 180f);
				break;
			}
		}
	}
	@Override
	public final void bindUniforms(int count, GlRenderer base)
	{
		switch(variant) {
			case 0: {
				array[0] = base.uniformLocation("ADR");
				array[1] = base.uniformLocation("ADS");
				break;
			}
			default: {
				array[0] = base.uniformLocation("AEB");
				array[1] = base.uniformLocation("AEC");
				array[2] = base.uniformLocation("BJT");
				break;
			}
		}
	}
	/**
	 * Variant 0 is always enabled; variant 1 defers to Effect.
	 */
	@Override
	public boolean isEnabled() {
		switch(variant) {
			case 0: return true;
			default: return super.isEnabled();
		}
	}
	@Override
	public final String getExtraShaderSource()
	{
		switch(variant) {
			case 0: return "HwAAPC9EAGYwBEFsDyYDCy9QAH5db3UfOCdmUAAdOgAHIH4PHBg1alxpBHYLGygyBkVodQ5vYWo5QFRXXHgxOCt6BwZTdgQeRlZcQmFdZWoOXWoFZWJgZ0UWDBNeAg9vY19nTSofLwN+HFF8CgZ3TFlzU3QCG3t3chBwEhxtQlULGwkFIlcDVnJjcX55WXpOa0whHDkaAgxdM18SKzZBEA8UeDoWMwALEg9lAm9FV3IQFiEoJXURChJLS257FzxEDR0qFSJhbQsHWi9vDF96WGRSY2FuVGF9W2MsHSp6CEcNJiJ1SzJOW3dUYG1+Q01XRxYVGnwQ";
			default: return "KwAANj9vCWFgBzoFUh0BT00TaAB0AD85QW5BdAMkPncgWgANEA9sNgcOXw97QHsVEXMDFG9NJg4KJy04BgNqISs4FWNGfgZRdAMLD0A9RUonHyZxW2lwV2BbbGoOBg1YHhgUZwNWY3F4aUZ+GBRnHWt5CFVKTxUuKl4zOFZka1x4RU9oeQsHJx8mcX0XE0ccaXgHVEUiFC0KXTJHWWduYW56TFJXHRcTZjtAXmxzaHNgazRQHScxIzRFaAkBCFN2BQxYYVxOTCkhKDoAGRVoH216T1pLKBozL0kfbHppcGVqdhAMXzVycQBNPlonMSM0RWgJAQhTGTIuSB5qWmhvYD11DwteNGJwfkxDUFxnbXJ+GBRnHlt5CFVKVWFsbms4CRMDHBh6Lzd3X3wDGHgyLkJmd21LESomO0VhFC0ZbC5vERciKSZ8X00jDgonLTgGA1MVLipZdQ";
		}
	}
	@Override
	public final String getShaderSource()
	{
		switch(variant) {
			case 0: return "BgAAfz4HW3AADRAVHC88CEQVJRMPLGFTYHhrMDMZIHkHDEgZKTYyFixXZH1v";
			default: return "DwAAfz4HW3A/XQsCUm8wOSooDRAVHC88CEQVJRMPLGFTYWhrMDMZIHkHDEgZKTYyFixXZW1vNDcDCh0LEEwdLQF8Gk9ZawBwNi99Vk56bAJfOHcAWFAcbSssbwkUGyFcCRt1SkZOaSskLEtLD0YcWBhuCkRfEVIf";
		}
	}
}
