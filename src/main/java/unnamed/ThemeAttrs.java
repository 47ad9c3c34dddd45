/*
 * Holds constant integer tables, one per kind of widget, for other code to read. The class is
 * abstract and has only static fields, so it is used without an instance. Within each table the
 * values are listed in ascending order. Several tables share entries, so changing a value in one
 * table leaves the copies in the other tables as they were.
 */
package unnamed;

/**
 * Declared abstract and gives no constructor, so only its static members are in use and no
 * per-instance state exists.
 */
public abstract class ThemeAttrs {

    /**
     * All but one of pickerAttrs' entries also appear here, in the same relative order.
     */
    public static final int[] appBarAttrs = {16843039, 16843040, 16843840, 2130968662, 2130968686, 2130968689, 2130968690,
            2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700,
            2130969187, 2130969433, 2130969434, 2130969435, 2130969606, 2130969608, 2130969609, 2130969613, 2130969704,
            2130969715, 2130969727};

    public static final int[] sliderAttrs = {2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
            2130968756, 2130968757, 2130968758, 2130968759};

    /**
     * chipIconAttrs holds only this table's first entry; a reader that indexes any of these tables
     * by position sees every later index shift if a value is inserted earlier.
     */
    public static final int[] chipAttrs = {2130968687, 2130968688};

    public static final int[] chipIconAttrs = {2130968687};

    public static final int[] tabAttrs = {2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969168};

    public static final int[] fabAttrs = {16843296, 16843916, 2130969030, 2130969740, 2130969741, 2130969742, 2130969743};

    public static final int[] buttonAttrs = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662,
            2130968663, 2130968954, 2130969038, 2130969232, 2130969234, 2130969236, 2130969237, 2130969239, 2130969240,
            2130969597, 2130969673, 2130969694, 2130969695, 2130969696, 2130969697, 2130969704, 2130969715, 2130969801,
            2130969802, 2130969990};

    public static final int[] cardAttrs = {16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968760,
            2130968776, 2130969060, 2130969067, 2130969673, 2130970042};

    /**
     * Every entry here also appears in cardAttrs.
     */
    public static final int[] imageAttrs = {2130968739, 2130969673, 2130970042};

    /**
     * Both entries also occur in appBarAttrs, buttonAttrs and pickerAttrs.
     */
    public static final int[] switchAttrs = {2130969704, 2130969715};

    public static final int[] badgeAttrs = {2130968982, 2130969800};

    public static final int[] textAttrs = {16843958, 16844144, 16844159, 2130969180, 2130969393};

    /**
     * Shares its last two entries with textAttrs and its first entry with textFieldAttrs.
     */
    public static final int[] menuAttrs = {16842804, 16844159, 2130969393};

    public static final int[] trackAttrs = {2130968696};

    public static final int[] sheetAttrs = {2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959};

    public static final int[] pickerAttrs = {16843039, 16843040, 16843840, 2130968662, 2130968689, 2130968948, 2130969704,
            2130969715};

    public static final int[] textFieldAttrs = {16842804, 2130969057, 2130969058};
}
