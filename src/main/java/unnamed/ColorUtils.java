/*
 * Color helpers on packed ARGB ints: conversion from CIE XYZ to 8-bit sRGB, source-over blending
 * of two translucent colors, and replacement of a color's alpha byte.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int TRANSPARENT = 0;

    static {
        // allocated but never stored
        new ThreadLocal<>();
    }

    /**
     * Takes XYZ on a 0–100 scale, applies the standard sRGB matrix and divides by 100, then the
     * sRGB transfer curve: linear times 12.92 up to 0.0031308, else 1.055·v^(1/2.4) − 0.055.
     * Example: 95.047, 100, 108.883 gives linear 1.0 per channel and so 255, 255, 255.
     */
    public static int xyzToSrgb(double x, double y, double z) {
        double linearR = ((x * 3.2406d) + (y * (-1.5372d)) + (z * (-0.4986d))) / 100.0d;
        double linearG = ((x * (-0.9689d)) + (y * 1.8758d) + (z * 0.0415d)) / 100.0d;
        double linearB = ((x * 0.0557d) + (y * (-0.204d)) + (z * 1.057d)) / 100.0d;
        double gammaR = linearR > 0.0031308d ? (Math.pow(linearR, 0.4166666666666667d) * 1.055d) - 0.055d : linearR * 12.92d;
        double gammaG = linearG > 0.0031308d ? (Math.pow(linearG, 0.4166666666666667d) * 1.055d) - 0.055d : linearG * 12.92d;
        double gammaB = linearB > 0.0031308d ? (Math.pow(linearB, 0.4166666666666667d) * 1.055d) - 0.055d : linearB * 12.92d;
        // Out-of-gamut inputs give values below 0 or above 1, so each channel is rounded and then
        // clamped to 0–255; blue is clamped inline in the return.
        int red = (int) Math.round(gammaR * 255.0d);
        if (red < 0) {
            red = 0;
        } else {
            red = Math.min(red, 255);
        }
        int green = (int) Math.round(gammaG * 255.0d);
        if (green < 0) {
            green = 0;
        } else {
            green = Math.min(green, 255);
        }
        int blue = (int) Math.round(gammaB * 255.0d);
        return Color.rgb(red, green, blue >= 0 ? Math.min(blue, 255) : 0);
    }

    public static int blendOver(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha is 255 − (255−fa)(255−ba)/255 in integer arithmetic; two alphas of 128
        // give 255 − 16129/255 = 255 − 63 = 192.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        // A fully transparent result would divide by zero below, so it yields 0 instead.
        if (alpha == 0) {
            return 0;
        }
        // Foreground is weighted by its alpha, background by its alpha times the foreground's
        // remaining coverage, then divided by the result alpha. Example: red 255 at alpha 128 over
        // opaque black gives 255·255·128 / (255·255) = 128.
        return ((foregroundChannel * 255 * foregroundAlpha) + ((backgroundChannel * backgroundAlpha) * (255 - foregroundAlpha))) / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits of color and puts alpha in the top byte.
            return (alpha << 24) | (color & 16777215);
        }
        // Out-of-range alpha is reported through ComposeDebug.fail; if that returns, the result is
        // 0.
        ComposeDebug.fail("alpha must be between 0 and 255.");
        return 0;
    }
}
