/*
 * Re-exports seventeen long constants from BaseFlags under the same names, so callers can read
 * them through this class; each value is taken from the matching BaseFlags field.
 */
package unnamed;

/**
 * Declared abstract and holding only static constants, so it serves as a holder and cannot be
 * instantiated directly.
 */
public abstract class AttributeFlags {
    public static final long flagB = BaseFlags.flagB;
    public static final long flagC = BaseFlags.flagC;
    public static final long flagG = BaseFlags.flagG;
    public static final long flagH = BaseFlags.flagH;
    public static final long flagK = BaseFlags.flagK;
    public static final long flagL = BaseFlags.flagL;
    public static final long flagO = BaseFlags.flagO;
    public static final long flagP = BaseFlags.flagP;
    public static final long flagT = BaseFlags.flagT;
    public static final long flagU = BaseFlags.flagU;
    public static final long flagJ = BaseFlags.flagJ;
    public static final long flagX = BaseFlags.flagX;
    public static final long flagY = BaseFlags.flagY;
    public static final long flagN = BaseFlags.flagN;
    public static final long flagZ = BaseFlags.flagZ;
    public static final long flagS = BaseFlags.flagS;
    public static final long flagAG = BaseFlags.flagAG;
}
