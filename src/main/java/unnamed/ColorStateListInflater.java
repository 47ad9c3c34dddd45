/*
 * Builds an Android ColorStateList from selector XML. createFromXml moves the parser to the first
 * start tag and passes it to createFromParser. createFromParser reads each item element directly
 * under the selector. For each item it resolves a base color, inflating a referenced nested list
 * when the resource is not a plain color, applies an optional alpha factor and an optional target
 * tone, and collects the item's state attributes. Colors and state sets grow in two parallel
 * arrays, which are trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.telmevel.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {
    /**
     * Holds one TypedValue per thread. It is created the first time createFromParser needs it and
     * reused for every later resource lookup on that thread, so inflation running on different
     * threads never shares an instance.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    public static ColorStateList createFromXml(Resources r, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int firstTag;
        AttributeSet attr = Xml.asAttributeSet(parser);
        // Skips whitespace, comments and other events until the first START_TAG (2) or
        // END_DOCUMENT (1). Reaching the end first means the XML has no root element.
        do {
            firstTag = parser.next();
            if (firstTag == 2) break;
            if (firstTag == 1) break;
        } while (true);
        if (firstTag != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromParser(r, parser, attr, theme);
    }

    public static ColorStateList createFromParser(Resources r, XmlPullParser parser, AttributeSet attr, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are taken only one level below the selector. The loop stops on END_DOCUMENT or on
        // the END_TAG that closes the selector, which sits at a depth below this value.
        int depth = parser.getDepth() + 1;
        // Parallel arrays: obj[k] holds the state set and colors[k] the color of the k-th item.
        // Both start with room for 20 items.
        Object[] obj = new int[20][];
        int[] colors = new int[20];
        int idx = 0;
        while (true) {
            int type = parser.next();
            if (type == 1) break;
            int currentDepth = parser.getDepth();
            if (currentDepth < depth && type == 3) {
                break;
            }
            // Only item start tags are processed; any other tag, and anything nested deeper, is
            // passed over without error.
            if (type == 2 && currentDepth <= depth && parser.getName().equals("item")) {
                int[] itemAttrs = f63.a;
                // With a theme, theme attribute references inside the item are resolved; without
                // one, only the raw attributes are read.
                TypedArray a = theme == null ? r.obtainAttributes(attr, itemAttrs) : theme.obtainStyledAttributes(attr, itemAttrs, 0, 0);
                float alphaMod = 1.0f;
                int baseColor;
                int resourceId = a.getResourceId(0, -1);
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue value = (TypedValue) threadLocal.get();
                    if (value == null) {
                        TypedValue typedValue = new TypedValue();
                        value = typedValue;
                        threadLocal.set(typedValue);
                    }
                    // Resolves the referenced resource, following references, so its value type
                    // can be checked.
                    r.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // Not a plain color value: try to inflate it as a nested color state list
                    if (valueType < 28 || valueType > 31) {
                        try {
                            // A nested list contributes only its default color. Any parse or
                            // lookup failure falls back to reading index 0 as a color.
                            baseColor = createFromXml(r, r.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            baseColor = a.getColor(0, -65281);
                        }
                    } else {
                        baseColor = a.getColor(0, -65281);
                    }
                } else {
                    baseColor = a.getColor(0, -65281);
                }
                // Index 1 takes precedence over index 3 for the alpha factor; with neither present
                // the factor stays 1.0.
                if (a.hasValue(1)) {
                    alphaMod = a.getFloat(1, 1.0f);
                } else if (a.hasValue(3)) {
                    alphaMod = a.getFloat(3, 1.0f);
                }
                float toneMod = -1.0f;
                // Index 2 is read only on API 31 and newer; otherwise index 4 is used. toneMod
                // stays -1 when neither is set, and that value later disables tone adjustment.
                if (Build.VERSION.SDK_INT >= 31 && a.hasValue(2)) {
                    toneMod = a.getFloat(2, -1.0f);
                } else if (a.hasValue(4)) {
                    toneMod = a.getFloat(4, -1.0f);
                }
                // Recycled here because the state loop below reads the AttributeSet directly and
                // does not need the TypedArray.
                a.recycle();
                int attrIndex = 0;
                // Sized for every attribute. Only attributes other than color, alpha and lStar are
                // kept, so stateCount can be smaller and the array is trimmed afterwards.
                int[] stateSet = new int[attr.getAttributeCount()];
                int stateCount = 0;
                while (attrIndex < stateSet.length) {
                    int stateResId = attr.getAttributeNameResource(attrIndex);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                            && stateResId != R.attr.alpha && stateResId != R.attr.lStar
                            && stateResId != android.R.attr.lStar) {
                        int nextCount = stateCount + 1;
                        // A state written as false is stored as its negated id, so under StateSet
                        // matching the entry applies only when that state is absent.
                        if (!attr.getAttributeBooleanValue(attrIndex, false)) {
                            stateResId = -stateResId;
                        }
                        stateSet[stateCount] = stateResId;
                        stateCount = nextCount;
                    }
                    attrIndex++;
                }
                int[] stateSetTrimmed = StateSet.trimStateSet(stateSet, stateCount);
                // Tone adjustment applies only to a target within 0..100, which excludes the
                // default of -1.
                boolean hasTone = toneMod >= 0.0f && toneMod <= 100.0f;
                if (alphaMod != 1.0f || hasTone) {
                    // Scales the existing alpha, rounds half up, then clamps the result to 0..255.
                    // For example, alpha 255 with factor 0.5 gives (int)(127.5 + 0.5) = 128.
                    int defaultAlphaColor = (int) ((Color.alpha(baseColor) * alphaMod) + 0.5f);
                    int safeAlpha = defaultAlphaColor < 0 ? 0 : defaultAlphaColor <= 255 ? defaultAlphaColor : 255;
                    int modifiedColor = baseColor;
                    if (hasTone) {
                        py col = py.a(baseColor);
                        float h = col.a;
                        float c = col.b;
                        jq4 vc = jq4.k;
                        // A chroma below 1, or a target tone that rounds to 0 or 100, skips the
                        // search and takes the color directly from o8.A(toneMod).
                        if (c < 1.0d || Math.round(toneMod) <= 0.0d || Math.round(toneMod) >= 100.0d) {
                            modifiedColor = o8.A(toneMod);
                        } else {
                            // Hue is clamped to 0..360 before candidates are built.
                            float safeHue = h < 0.0f ? 0.0f : Math.min(360.0f, h);
                            float maxChroma = c;
                            float minChroma = 0.0f;
                            py bestLocalColor = null;
                            boolean firstPass = true;
                            // Binary search over chroma, with an inner binary search over tone
                            chromaSearch:
                            {
                                // Narrows chroma between minChroma and c until the gap is under
                                // 0.4. Because c is reused as the shrinking upper bound, the
                                // original chroma is gone afterwards.
                                while (Math.abs(minChroma - c) >= 0.4f) {
                                    py possibleLocalColor = null;
                                    float minDeltaTone = 1000.0f;
                                    float minDeltaChroma = 1000.0f;
                                    float minTone = 0.0f;
                                    float maxTone = 100.0f;
                                    // Bisects tone over 0..100 until the interval is at most 0.01.
                                    // Each step builds a candidate at the midpoint tone, using the
                                    // current chroma and the requested hue.
                                    while (Math.abs(minTone - maxTone) > 0.01f) {
                                        float potentialTone = ((maxTone - minTone) / 2.0f) + minTone;
                                        py potentialCam = py.b(potentialTone, maxChroma, safeHue);
                                        int potentialArgb = potentialCam.d(vc);
                                        float redPart = o8.C(Color.red(potentialArgb)) * o8.f[1][0];
                                        float greenPart = o8.C(Color.green(potentialArgb)) * o8.f[1][1];
                                        float bluePart = o8.C(Color.blue(potentialArgb)) * o8.f[1][2];
                                        // Sums the weighted channel values into a relative
                                        // luminance and converts it to lightness with the CIE L*
                                        // formula: linear below the 0.008856 threshold, cube root
                                        // above. The result can then be compared with toneMod.
                                        float relativeY = (redPart + greenPart + bluePart) / 100.0f;
                                        float potentialDelta = relativeY <= 0.008856452f ? relativeY * 903.2963f : (((float) Math.cbrt(relativeY)) * 116.0f) - 16.0f;
                                        float deltaTone = Math.abs(toneMod - potentialDelta);
                                        // A candidate within 0.2 of the target lightness is
                                        // rebuilt from its own tone and chroma at the requested
                                        // hue. The differences in d, e and f give an error, and a
                                        // candidate with an error up to 1.0 becomes the latest
                                        // accepted one.
                                        if (deltaTone < 0.2f) {
                                            py potentialColor = py.a(potentialArgb);
                                            py expectedColor = py.b(potentialColor.c, potentialColor.b, safeHue);
                                            float diffD = potentialColor.d - expectedColor.d;
                                            float diffE = potentialColor.e - expectedColor.e;
                                            float diffF = potentialColor.f - expectedColor.f;
                                            float dE82Error = (float) (Math.pow(Math.sqrt(diffF * diffF + (diffE * diffE + diffD * diffD)), 0.63d) * 1.41d);
                                            if (dE82Error <= 1.0f) {
                                                minDeltaChroma = dE82Error;
                                                minDeltaTone = deltaTone;
                                                possibleLocalColor = potentialColor;
                                            }
                                        }
                                        // Stops early only when both the tone difference and the
                                        // error are exactly zero; otherwise it moves one tone
                                        // bound toward the target.
                                        if (minDeltaTone == 0.0f && minDeltaChroma == 0.0f) {
                                            break;
                                        } else if (potentialDelta < toneMod) {
                                            minTone = potentialTone;
                                        } else {
                                            maxTone = potentialTone;
                                        }
                                    }
                                    // The first pass uses the full chroma and returns at once on a
                                    // hit; on a miss, chroma is halved. For example, with c = 40:
                                    // a miss at 40 tries 20 next. A hit at 20 raises minChroma to
                                    // 20 and tries 30. A miss at 30 lowers c to 30 and tries 25,
                                    // and so on until c and minChroma are within 0.4.
                                    if (firstPass) {
                                        if (possibleLocalColor != null) {
                                            modifiedColor = possibleLocalColor.d(vc);
                                            break chromaSearch;
                                        }
                                        maxChroma = ((c - minChroma) / 2.0f) + minChroma;
                                        firstPass = false;
                                    } else {
                                        if (possibleLocalColor == null) {
                                            c = maxChroma;
                                        } else {
                                            bestLocalColor = possibleLocalColor;
                                            minChroma = maxChroma;
                                        }
                                        maxChroma = ((c - minChroma) / 2.0f) + minChroma;
                                    }
                                }
                                // Falls back to o8.A(toneMod) when no chroma level produced an
                                // accepted candidate.
                                if (bestLocalColor == null) {
                                    modifiedColor = o8.A(toneMod);
                                } else {
                                    int bestArgb = bestLocalColor.d(vc);
                                    modifiedColor = bestArgb;
                                }
                            }
                        }
                    }
                    // Keeps the red, green and blue bits of the adjusted color and replaces its
                    // alpha with the scaled value.
                    baseColor = (modifiedColor & 16777215) | (safeAlpha << 24);
                }
                int nextIdx = idx + 1;
                // Grows capacity to 8, or to twice the item count once more than 4 items exist,
                // copying the filled prefix. Starting from 20, the first growth happens at the
                // 21st item and yields 40.
                if (nextIdx > colors.length) {
                    int currentCap = idx <= 4 ? 8 : idx * 2;
                    int[] destColor = new int[currentCap];
                    System.arraycopy(colors, 0, destColor, 0, idx);
                    colors = destColor;
                }
                colors[idx] = baseColor;
                if (nextIdx > obj.length) {
                    // The new array keeps obj's component type, int[], so the final copy into
                    // int[][] succeeds.
                    Class<?> cls = obj.getClass().getComponentType();
                    int cap = idx <= 4 ? 8 : idx * 2;
                    Object[] newInstance = (Object[]) Array.newInstance(cls, cap);
                    System.arraycopy(obj, 0, newInstance, 0, idx);
                    obj = newInstance;
                }
                obj[idx] = stateSetTrimmed;
                idx = nextIdx;
            }
        }
        // Trims both arrays to exactly the number of items read; a selector with no items yields
        // an empty list.
        int[] colorsComplete = new int[idx];
        int[][] statesComplete = new int[idx][];
        System.arraycopy(colors, 0, colorsComplete, 0, idx);
        System.arraycopy(obj, 0, statesComplete, 0, idx);
        return new ColorStateList(statesComplete, colorsComplete);
    }
}
