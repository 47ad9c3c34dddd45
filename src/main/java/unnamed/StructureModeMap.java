/*
 * Builds a table from StructureMode ordinals to the case numbers 1 to 4 for switch statements.
 * Modes not listed keep 0.
 */
package unnamed;

public abstract class StructureModeMap {
    public static final int[] $SwitchMap$unnamed$StructureMode;

    static {
        int[] ordinals = new int[StructureMode.values().length];
        // Each entry is guarded, so a constant missing at run time is skipped instead of failing
        // class initialisation.
        try {
            ordinals[StructureMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StructureMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StructureMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StructureMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StructureMode = ordinals;
    }
}
