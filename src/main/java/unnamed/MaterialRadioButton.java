/*
 * Radio button that wraps its context with a default style, then reads a tint, a ripple color and
 * a theme-colors flag from styled attributes. When the flag is on, a four-state tint list is built
 * once from resolved theme colors, cached, and applied on attach only if no tint was set. Turning
 * the flag off clears the tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.telmevel.R;

/**
 * A radio button that can tint itself from the theme's colors when
 * <code>useMaterialThemeColors</code> is set.
 */
public final class MaterialRadioButton extends CompatRadioButton {
  /**
   * Each row pairs enabled or disabled with checked or unchecked, where a negative attribute id
   * matches when that state is absent; the row order must match the colors array built in
   * getMaterialThemeColorsTintList.
   */
  public static final int[][] STATE_SPECS =
      new int[][]{
          new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Built on first use and reused afterwards; it is not rebuilt while non-null.
   */
  public ColorStateList materialTintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(ContextSwitcher.wrapContext(context, attrs, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]),
        attrs);

    // Uses the view's own context, which is the wrapped one handed to super, so attributes resolve
    // against the applied style.
    context = getContext();
    int[] extraIndexes = new int[0];

    ErrorFactory.checkTheme(context, attrs,
        R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    int[] value = ThemeAttrs.imageAttrs;
    ErrorFactory.checkStyledAttributes(context,
        attrs,
        value,
        R.attr.radioButtonStyle,
        R.style.Widget_MaterialComponents_CompoundButton_RadioButton,
        extraIndexes);

    TypedArray a =
        context.obtainStyledAttributes(
            attrs, value, R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 feeds the button tint and index 1 the ripple, each applied only when that attribute
    // has a value.
    if (a.hasValue(0)) {
      setButtonTintList(ResourceUtils.colorStateList(context, a, 0));
    }
    if (a.hasValue(1)) {
      setRippleColor(ResourceUtils.colorStateList(context, a, 1));
    }
    useMaterialThemeColors = a.getBoolean(2, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[] colors =
          new int[STATE_SPECS.length];

      int colorControlActivated = ThemeColors.resolve(this, R.attr.colorControlActivated);
      int colorOnSurface = ThemeColors.resolve(this, R.attr.colorOnSurface);
      int colorSurface = ThemeColors.resolve(this, R.attr.colorSurface);

      // Checked and enabled uses the activated color at factor 1; unchecked uses on-surface at
      // 0.54 and both disabled rows at 0.38, each passed to ThemeColors.layer with the surface
      // color.
      colors[0] = ThemeColors.layer(1f, colorSurface, colorControlActivated);
      colors[1] = ThemeColors.layer(0.54f, colorSurface, colorOnSurface);
      colors[2] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
      colors[3] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);

      materialTintList = new ColorStateList(STATE_SPECS, colors);
    }
    return materialTintList;
  }

  private void setRippleColor(ColorStateList rippleColor) {
    if (rippleColor == null) {
      return;
    }

    Drawable background = getBackground();
    // Unwraps one level of DrawableWrapper so a ripple inside a wrapped background is still
    // reached; any other background is left as is.
    if (background instanceof DrawableWrapper) {
      background = ((DrawableWrapper) background).getDrawable();
    }

    if (background instanceof RippleDrawable) {
      ((RippleDrawable) background).setColor(rippleColor);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applies the theme list only when no tint is present, so a tint set from attributes in the
    // constructor is kept.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * If true, tints the button with a list built from the theme's colors; otherwise clears the tint.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }
}
