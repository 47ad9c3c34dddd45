/*
 * Packs a color into one long and reads it back. The low 6 bits pick a color space from
 * ColorSpaceTable.BY_ID, and the channel layout depends on that id: id 0 keeps 8-bit alpha, red,
 * green and blue in the top four bytes, while any other id keeps red, green and blue as
 * half-precision floats and alpha as a 10-bit integer. The static accessors take the raw long so
 * callers need no object, and a Color2 instance only wraps that long for equals, hashCode and
 * toString. convert moves a color to another space through a connector cached per pair of space
 * ids.
 */
package unnamed;

public final class Color2 {
    public static final int Unspecified;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    /**
     * All four components are zero, packed in ColorSpaceTable.DEFAULT_SPACE, so its low 6 bits
     * carry whatever id that space has.
     */
    public static final long ZeroInSpace;
    /**
     * The packed color that the static accessors decode.
     */
    public final long value;

    static {
        Unspecified = 0;
        Black = ColorPacking.fromArgb(4278190080L);
        ColorPacking.fromArgb(4282664004L);
        ColorPacking.fromArgb(4287137928L);
        ColorPacking.fromArgb(4291611852L);
        White = ColorPacking.fromArgb(4294967295L);
        Red = ColorPacking.fromArgb(4294901760L);
        ColorPacking.fromArgb(4278255360L);
        Blue = ColorPacking.fromArgb(4278190335L);
        ColorPacking.fromArgb(4294967040L);
        ColorPacking.fromArgb(4278255615L);
        ColorPacking.fromArgb(4294902015L);
        // Built through fromColorInt from an int color rather than through fromArgb.
        Transparent = ColorPacking.fromColorInt(0);
        float[] baseValues = ColorSpaceTable.BASE_VALUES;
        ZeroInSpace = ColorPacking.pack(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceTable.DEFAULT_SPACE);
    }

    public Color2(long value) {
        this.value = value;
    }

    /**
     * Finds the connector from the color's own space to target and applies it. Pairs of
     * non-negative ids are memoized in ConnectorCache; a negative id on either side builds a fresh
     * connector on every call.
     */
    public static final long convert(long color, ColorSpaceInfo target) {
        ColorSpaceInfo source = colorSpace(color);
        int sourceId = source.id;
        int targetId = target.id;
        ColorConnector connector;
        if ((sourceId | targetId) < 0) {
            connector = ConnectorFactory.connect(source, target);
        } else {
            IntKeyCache cache = ConnectorCache.cache;
            // Shift binds tighter than |, so while sourceId stays below 64 the key is sourceId
            // plus targetId times 64; source 0 and target 3 give 192.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            // On a miss the connector is built once and stored for later calls with the same key.
            if (cached == null) {
                cached = ConnectorFactory.connect(source, target);
                cache.put(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(color);
    }

    /**
     * Decodes red, green and blue to floats and packs them again with the new alpha in the same
     * color space.
     */
    public static long copyWithAlpha(float alpha, long color) {
        return ColorPacking.pack(red(color), green(color), blue(color), alpha, colorSpace(color));
    }

    /**
     * Compares raw bits, so the same visible color stored in two different spaces is not equal.
     */
    public static final boolean equalsImpl(long color, long other) {
        return color == other;
    }

    public static final float alpha(long color) {
        float component;
        float max;
        // The low 6 bits hold the color space id; id 0 stores 8-bit channels.
        if ((0x3fL & color) == 0L) {
            // Top byte: 255 gives 1.0 and 128 gives about 0.502.
            component = (float) UnsignedMath.toDouble(color >>> 56 & 0xffL);
            max = 255.0F;
        } else {
            // Ten bits above the space id: 1023 gives 1.0 and 512 gives about 0.5005.
            component = (float) UnsignedMath.toDouble(color >>> 6 & 0x3ffL);
            max = 1023.0F;
        }
        return component / max;
    }

    /**
     * Reads the fourth byte for id 0 and the half float at bits 16 to 31 otherwise; the same
     * half-float decoding is repeated in red and green.
     */
    public static final float blue(long color) {
        if ((0x3fL & color) == 0L) {
            return (float) UnsignedMath.toDouble(color >>> 32 & 0xffL) / 255.0F;
        }
        // Other color spaces store the channel as a half-precision float.
        short half = (short) (int) (color >>> 16 & 0xffffL);
        // The short is sign-extended to int, so this mask leaves 0x8000 for negative halves and 0
        // otherwise; shifting it left by 16 later lands on float bit 31.
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // Exponent field 0 means a zero or a subnormal half.
        if (exponent == 0) {
            if (mantissa != 0) {
                // A subnormal is rebuilt as a float from its mantissa bits, corrected by
                // subtracting HalfFloatSupport.DENORMAL_BIAS, and the sign is applied afterwards.
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            // Signed zero: only the sign bit survives into the result.
            exponent = 0;
            bits = 0;
        } else {
            // The 10-bit half mantissa moves to the top of the 23-bit float mantissa.
            bits = mantissa << 13;
            // Field 31 is infinity or NaN; it maps to float exponent 255, and a NaN also gets bit
            // 22 set so it stays NaN.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Rebias from 15 to 127: a half exponent field of 15 becomes 127, so with mantissa
                // 0 the result is exactly 1.0f.
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Indexes BY_ID with the low 6 bits, so the table needs an entry for each id a packed color
     * can carry.
     */
    public static final ColorSpaceInfo colorSpace(long color) {
        float[] baseValues = ColorSpaceTable.BASE_VALUES;
        return ColorSpaceTable.BY_ID[(int) (color & 0x3fL)];
    }

    /**
     * Reads bits 40 to 47 for id 0 and the half float at bits 32 to 47 otherwise.
     */
    public static final float green(long color) {
        if ((0x3fL & color) == 0L) {
            return (float) UnsignedMath.toDouble(color >>> 40 & 0xffL) / 255.0F;
        }
        short half = (short) (int) (color >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Reads bits 48 to 55 for id 0, where 255 yields 1.0, and the half float in the top 16 bits
     * otherwise.
     */
    public static final float red(long color) {
        if ((0x3fL & color) == 0L) {
            return (float) UnsignedMath.toDouble(color >>> 48 & 0xffL) / 255.0F;
        }
        short half = (short) (int) (color >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Formats as Color(red, green, blue, alpha, space name) with decoded floats, so an id-0 color
     * shows values from 0 to 1 rather than bytes.
     */
    public static String toStringImpl(long color) {
        float red = red(color);
        float green = green(color);
        float blue = blue(color);
        float alpha = alpha(color);
        String name = colorSpace(color).name;
        return TextBuilders.finish(TextBuilders.builderOf("Color(", red, ", ", green, ", ").append(blue).append(", ").append(alpha).append(", "), name, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Color2 with identical bits, matching equalsImpl.
        if (obj instanceof Color2) {
            long other = ((Color2) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }
}
