/*
 * Reads colors from a Context's theme through obtainStyledAttributes, recycling each TypedArray in
 * a finally block. getDisabledColor builds on the two getters: it prefers the disabled-state entry
 * of a stateful color list, and otherwise scales the plain color's alpha by the theme's
 * disabledAlpha. Lookups share static state: reusableAttrs holds the one attribute being read, and
 * typedValueHolder caches one TypedValue per thread.
 */
package app.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * Utilities for Material theme attributes.
 */
public abstract class ThemeAttrs {

  public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();
  /**
   * A negative state id matches views that lack that state, here views that are not enabled.
   */
  public static final int[] stateDisabled = new int[]{-android.R.attr.state_enabled};
  public static final int[] stateFocused = new int[]{android.R.attr.state_focused};
  public static final int[] statePressed = new int[]{android.R.attr.state_pressed};
  public static final int[] stateChecked = new int[]{android.R.attr.state_checked};
  public static final int[] emptyState = new int[]{};
  public static final int[] reusableAttrs = new int[]{0};

  /**
   * 获取一个选色器
   *
   * @param context   上下文
   * @param attribute 属性id
   * @return 颜色列表
   */
  public static ColorStateList getThemeColorStateList(Context context, int attribute) {
    // A resource reference is loaded through AndroidCompat.getColorStateListCompat first; a plain
    // value, a zero id or a null result falls back to TypedArray.getColorStateList.
    reusableAttrs[0] = attribute;
    TypedArray ta = context.obtainStyledAttributes(null, reusableAttrs);
    try {
      if (ta.hasValue(0)) {
        int resId = ta.getResourceId(0, 0);
        if (resId != 0) {
          ColorStateList colorStateList = AndroidCompat.getColorStateListCompat(context, resId);
          if (colorStateList != null) {
            return colorStateList;
          }
        }
      }
      return ta.getColorStateList(0);
    } finally {
      ta.recycle();
    }
  }

  /**
   * 获取颜色
   *
   * @param context   上下文
   * @param attribute 属性id
   * @return 颜色
   */
  public static int getThemeColor(Context context, int attribute) {
    reusableAttrs[0] = attribute;
    TypedArray typedArray = context.obtainStyledAttributes(null, reusableAttrs);
    try {
      // An attribute with no color value yields 0.
      return typedArray.getColor(0, 0);
    } finally {
      typedArray.recycle();
    }
  }

  public static void verifyViewStyle(Context context, View view) {
    var typedArray = context.obtainStyledAttributes(StyleAttrs.themeStyleable);
    try {
      if (!typedArray.hasValue(117)) {
        // The result of this check is not used further.
        view.getClass().toString();
      }
    } finally {
      typedArray.recycle();
    }
  }

  /**
   * 获取禁用状态下的状态选择颜色
   *
   * @param context   上下文
   * @param attribute 颜色属性
   * @return 颜色
   */
  public static int getDisabledColor(Context context, int attribute) {
    ColorStateList input = getThemeColorStateList(context, attribute);
    // A null list, as returned for an unset attribute, or a list without states takes the
    // alpha-scaling path below.
    if (input != null && input.isStateful()) {
      return input.getColorForState(stateDisabled, input.getDefaultColor());
    } else {
      ThreadLocal<TypedValue> typedValueHolder = ThemeAttrs.typedValueHolder;
      TypedValue typedValue = typedValueHolder.get();
      if (typedValue == null) {
        typedValue = new TypedValue();
        typedValueHolder.set(typedValue);
      }
      context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
      float disabledAlpha = typedValue.getFloat();
      int baseColor = ThemeAttrs.getThemeColor(context, attribute);
      // E.g. an opaque color (alpha 255) with a disabledAlpha of 0.5 gets alpha round(127.5) =
      // 128.
      return ColorMath.setAlpha(baseColor, Math.round((float) Color.alpha(baseColor) * disabledAlpha));
    }
  }
}
