/*
 * Immutable bundle of 29 editor options, covering text and indentation, deletion, delimiter
 * highlighting, a wave indicator, scrolling, mouse behaviour and sticky scroll, with value
 * equality, hashing and a text form. Instances come from three constructors. The full constructor
 * stores each argument as given, the no-argument constructor passes the defaults, and the mask
 * constructor replaces each field whose bit is clear with its default. copy builds a new instance
 * from an existing one, but its mask runs in the opposite sense: a set bit keeps the old value and
 * a clear bit takes the argument. Bit 1 << n always belongs to the n-th field in declaration
 * order.
 */
package unnamed;

public final class EditorSettings {
    /**
     * The comment on each field gives its default and its mask bit. The default is shared by the
     * mask constructor and the no-argument constructor, and the bit is shared by the mask
     * constructor and copy. fontSize: default 14.0, bit 1; any float is stored, with no range
     * check.
     */
    public final float fontSize;
    /**
     * Default false, bit 2.
     */
    public final boolean pinLineNumbers;
    /**
     * Default 4, bit 4; zero or negative values are stored as given.
     */
    public final int tabSize;
    /**
     * Default null, bit 8; this is the only reference field, so hashCode maps null to 0 and
     * toString prints null for it.
     */
    public final String customFontUri;
    /**
     * Default true, bit 16.
     */
    public final boolean deleteEmptyLineFast;
    /**
     * An int rather than a flag; default 1, bit 32.
     */
    public final int deleteMultiSpaces;
    /**
     * Default true, bit 64.
     */
    public final boolean symbolPairAutoCompletion;
    /**
     * Default true, bit 128.
     */
    public final boolean autoIndent;
    /**
     * Default false, bit 256; unlike most flags here, its default is off.
     */
    public final boolean disallowSuggestions;
    /**
     * Default 18.0, bit 512.
     */
    public final float indicatorWaveLength;
    /**
     * Default 0.9, bit 1024.
     */
    public final float indicatorWaveWidth;
    /**
     * Default 4.0, bit 2048; equals compares this float and the two above it with Float.compare.
     */
    public final float indicatorWaveAmplitude;
    /**
     * Default true, bit 4096.
     */
    public final boolean useICULibToSelectWords;
    /**
     * Default true, bit 8192.
     */
    public final boolean highlightMatchingDelimiters;
    /**
     * Default true, bit 16384.
     */
    public final boolean boldMatchingDelimiters;
    /**
     * Default true, bit 32768.
     */
    public final boolean enableRoundTextBackground;
    /**
     * Default false, bit 65536.
     */
    public final boolean formatPastedText;
    /**
     * Default true, bit 131072.
     */
    public final boolean enhancedHomeAndEnd;
    /**
     * Default true, bit 262144.
     */
    public final boolean reselectOnLongPress;
    /**
     * Default 5.0, bit 524288.
     */
    public final float fastScrollSensitivity;
    /**
     * Default 1.2, bit 1048576.
     */
    public final float mouseWheelScrollFactor;
    /**
     * Raw int value of the mode. The mask constructor reads it from the value of a Fontsize
     * argument, while copy and the full constructor take the int directly. Default 0, bit 2097152.
     */
    public final int mouseMode;
    /**
     * Default true, bit 4194304.
     */
    public final boolean mouseModeAlwaysShowScrollbars;
    /**
     * Default true, bit 8388608.
     */
    public final boolean mouseContextMenu;
    /**
     * Default false, bit 16777216.
     */
    public final boolean stickyScroll;
    /**
     * Default 3, bit 33554432; stored with no lower-bound check.
     */
    public final int stickyScrollMaxLines;
    /**
     * Default false, bit 67108864.
     */
    public final boolean stickyScrollPreferInnerScope;
    /**
     * Default true, bit 134217728.
     */
    public final boolean stickyScrollAutoCollapse;
    /**
     * Default true, bit 268435456, the highest bit in use; both the mask constructor and copy
     * ignore any bit above it.
     */
    public final boolean selectCompletionItemOnEnterForSoftKbd;
    public static final EditorSettingsCompanion Companion = new EditorSettingsCompanion();

    /**
     * The first argument is a presence mask. If bit 1 << n is set, the field takes argument n+1
     * after the mask; if it is clear, the field takes the default listed at its declaration and
     * the argument is never read. Example: mask 5 (bits 1 and 4) keeps the given fontSize and
     * tabSize and defaults all the rest.
     */
    public EditorSettings(int mask, float fontSize, boolean pinLineNumbers, int tabSize, String customFontUri, boolean deleteEmptyLineFast, int deleteMultiSpaces, boolean symbolPairAutoCompletion, boolean autoIndent, boolean disallowSuggestions, float indicatorWaveLength, float indicatorWaveWidth, float indicatorWaveAmplitude, boolean useICULibToSelectWords, boolean highlightMatchingDelimiters, boolean boldMatchingDelimiters, boolean enableRoundTextBackground, boolean formatPastedText, boolean enhancedHomeAndEnd, boolean reselectOnLongPress, float fastScrollSensitivity, float mouseWheelScrollFactor, Fontsize mouseMode, boolean mouseModeAlwaysShowScrollbars, boolean mouseContextMenu, boolean stickyScroll, int stickyScrollMaxLines, boolean stickyScrollPreferInnerScope, boolean stickyScrollAutoCollapse, boolean selectCompletionItemOnEnterForSoftKbd) {
        // Bit clear means default. Example: mask 0 stores 14.0 here whatever fontSize holds.
        this.fontSize = (mask & 1) == 0 ? 14.0f : fontSize;
        if ((mask & 2) == 0) {
            this.pinLineNumbers = false;
        } else {
            this.pinLineNumbers = pinLineNumbers;
        }
        if ((mask & 4) == 0) {
            this.tabSize = 4;
        } else {
            this.tabSize = tabSize;
        }
        if ((mask & 8) == 0) {
            this.customFontUri = null;
        } else {
            this.customFontUri = customFontUri;
        }
        if ((mask & 16) == 0) {
            this.deleteEmptyLineFast = true;
        } else {
            this.deleteEmptyLineFast = deleteEmptyLineFast;
        }
        if ((mask & 32) == 0) {
            this.deleteMultiSpaces = 1;
        } else {
            this.deleteMultiSpaces = deleteMultiSpaces;
        }
        if ((mask & 64) == 0) {
            this.symbolPairAutoCompletion = true;
        } else {
            this.symbolPairAutoCompletion = symbolPairAutoCompletion;
        }
        if ((mask & 128) == 0) {
            this.autoIndent = true;
        } else {
            this.autoIndent = autoIndent;
        }
        if ((mask & 256) == 0) {
            this.disallowSuggestions = false;
        } else {
            this.disallowSuggestions = disallowSuggestions;
        }
        if ((mask & 512) == 0) {
            this.indicatorWaveLength = 18.0f;
        } else {
            this.indicatorWaveLength = indicatorWaveLength;
        }
        if ((mask & 1024) == 0) {
            this.indicatorWaveWidth = 0.9f;
        } else {
            this.indicatorWaveWidth = indicatorWaveWidth;
        }
        if ((mask & 2048) == 0) {
            this.indicatorWaveAmplitude = 4.0f;
        } else {
            this.indicatorWaveAmplitude = indicatorWaveAmplitude;
        }
        if ((mask & 4096) == 0) {
            this.useICULibToSelectWords = true;
        } else {
            this.useICULibToSelectWords = useICULibToSelectWords;
        }
        if ((mask & 8192) == 0) {
            this.highlightMatchingDelimiters = true;
        } else {
            this.highlightMatchingDelimiters = highlightMatchingDelimiters;
        }
        if ((mask & 16384) == 0) {
            this.boldMatchingDelimiters = true;
        } else {
            this.boldMatchingDelimiters = boldMatchingDelimiters;
        }
        if ((32768 & mask) == 0) {
            this.enableRoundTextBackground = true;
        } else {
            this.enableRoundTextBackground = enableRoundTextBackground;
        }
        if ((65536 & mask) == 0) {
            this.formatPastedText = false;
        } else {
            this.formatPastedText = formatPastedText;
        }
        if ((131072 & mask) == 0) {
            this.enhancedHomeAndEnd = true;
        } else {
            this.enhancedHomeAndEnd = enhancedHomeAndEnd;
        }
        if ((262144 & mask) == 0) {
            this.reselectOnLongPress = true;
        } else {
            this.reselectOnLongPress = reselectOnLongPress;
        }
        this.fastScrollSensitivity = (524288 & mask) == 0 ? 5.0f : fastScrollSensitivity;
        this.mouseWheelScrollFactor = (1048576 & mask) == 0 ? 1.2f : mouseWheelScrollFactor;
        // With bit 2097152 clear, the mouseMode argument is never dereferenced, so null is
        // accepted. With the bit set, a null argument throws NullPointerException at .value.
        if ((2097152 & mask) == 0) {
            Fontsize.Companion.getClass();
            // The companion is only dereferenced, and the stored default mode is 0.
            this.mouseMode = 0;
        } else {
            this.mouseMode = mouseMode.value;
        }
        if ((4194304 & mask) == 0) {
            this.mouseModeAlwaysShowScrollbars = true;
        } else {
            this.mouseModeAlwaysShowScrollbars = mouseModeAlwaysShowScrollbars;
        }
        if ((8388608 & mask) == 0) {
            this.mouseContextMenu = true;
        } else {
            this.mouseContextMenu = mouseContextMenu;
        }
        if ((16777216 & mask) == 0) {
            this.stickyScroll = false;
        } else {
            this.stickyScroll = stickyScroll;
        }
        this.stickyScrollMaxLines = (33554432 & mask) == 0 ? 3 : stickyScrollMaxLines;
        if ((67108864 & mask) == 0) {
            this.stickyScrollPreferInnerScope = false;
        } else {
            this.stickyScrollPreferInnerScope = stickyScrollPreferInnerScope;
        }
        if ((134217728 & mask) == 0) {
            this.stickyScrollAutoCollapse = true;
        } else {
            this.stickyScrollAutoCollapse = stickyScrollAutoCollapse;
        }
        if ((mask & 268435456) == 0) {
            this.selectCompletionItemOnEnterForSoftKbd = true;
        } else {
            this.selectCompletionItemOnEnterForSoftKbd = selectCompletionItemOnEnterForSoftKbd;
        }
    }

    /**
     * A set bit keeps the value from settings and a clear bit takes the argument, the opposite of
     * the mask constructor. Example: mask 1 with tabSize 8 keeps settings.fontSize and takes 8 and
     * every other argument. To change only tabSize, pass every bit except 4, which is 0x1FFFFFFB.
     */
    public static EditorSettings copy(EditorSettings settings, float fontSize, boolean pinLineNumbers, int tabSize, String customFontUri, boolean deleteEmptyLineFast, int deleteMultiSpaces, boolean symbolPairAutoCompletion, boolean autoIndent, boolean disallowSuggestions, float indicatorWaveLength, float indicatorWaveWidth, float indicatorWaveAmplitude, boolean useICULibToSelectWords, boolean highlightMatchingDelimiters, boolean boldMatchingDelimiters, boolean enableRoundTextBackground, boolean formatPastedText, boolean enhancedHomeAndEnd, boolean reselectOnLongPress, float fastScrollSensitivity, float mouseWheelScrollFactor, int mouseMode, boolean mouseModeAlwaysShowScrollbars, boolean mouseContextMenu, boolean stickyScroll, int stickyScrollMaxLines, boolean stickyScrollPreferInnerScope, boolean stickyScrollAutoCollapse, boolean selectCompletionItemOnEnterForSoftKbd, int mask) {
        float newFontSize = (mask & 1) != 0 ? settings.fontSize : fontSize;
        boolean newPinLineNumbers = (mask & 2) != 0 ? settings.pinLineNumbers : pinLineNumbers;
        int newTabSize = (mask & 4) != 0 ? settings.tabSize : tabSize;
        String newCustomFontUri = (mask & 8) != 0 ? settings.customFontUri : customFontUri;
        boolean newDeleteEmptyLineFast = (mask & 16) != 0 ? settings.deleteEmptyLineFast : deleteEmptyLineFast;
        int newDeleteMultiSpaces = (mask & 32) != 0 ? settings.deleteMultiSpaces : deleteMultiSpaces;
        boolean newSymbolPairAutoCompletion = (mask & 64) != 0 ? settings.symbolPairAutoCompletion : symbolPairAutoCompletion;
        boolean newAutoIndent = (mask & 128) != 0 ? settings.autoIndent : autoIndent;
        boolean newDisallowSuggestions = (mask & 256) != 0 ? settings.disallowSuggestions : disallowSuggestions;
        float newIndicatorWaveLength = (mask & 512) != 0 ? settings.indicatorWaveLength : indicatorWaveLength;
        float newIndicatorWaveWidth = (mask & 1024) != 0 ? settings.indicatorWaveWidth : indicatorWaveWidth;
        float newIndicatorWaveAmplitude = (mask & 2048) != 0 ? settings.indicatorWaveAmplitude : indicatorWaveAmplitude;
        boolean newUseICULibToSelectWords = (mask & 4096) != 0 ? settings.useICULibToSelectWords : useICULibToSelectWords;
        boolean newHighlightMatchingDelimiters = (mask & 8192) != 0 ? settings.highlightMatchingDelimiters : highlightMatchingDelimiters;
        boolean newBoldMatchingDelimiters = (mask & 16384) != 0 ? settings.boldMatchingDelimiters : boldMatchingDelimiters;
        boolean newEnableRoundTextBackground = (mask & 32768) != 0 ? settings.enableRoundTextBackground : enableRoundTextBackground;
        boolean newFormatPastedText = (mask & 65536) != 0 ? settings.formatPastedText : formatPastedText;
        boolean newEnhancedHomeAndEnd = (mask & 131072) != 0 ? settings.enhancedHomeAndEnd : enhancedHomeAndEnd;
        boolean newReselectOnLongPress = (mask & 262144) != 0 ? settings.reselectOnLongPress : reselectOnLongPress;
        float newFastScrollSensitivity = (mask & 524288) != 0 ? settings.fastScrollSensitivity : fastScrollSensitivity;
        float newMouseWheelScrollFactor = (mask & 1048576) != 0 ? settings.mouseWheelScrollFactor : mouseWheelScrollFactor;
        int newMouseMode = (mask & 2097152) != 0 ? settings.mouseMode : mouseMode;
        boolean newMouseModeAlwaysShowScrollbars = (mask & 4194304) != 0 ? settings.mouseModeAlwaysShowScrollbars : mouseModeAlwaysShowScrollbars;
        boolean newMouseContextMenu = (mask & 8388608) != 0 ? settings.mouseContextMenu : mouseContextMenu;
        boolean newStickyScroll = (mask & 16777216) != 0 ? settings.stickyScroll : stickyScroll;
        int newStickyScrollMaxLines = (mask & 33554432) != 0 ? settings.stickyScrollMaxLines : stickyScrollMaxLines;
        boolean newStickyScrollPreferInnerScope = (mask & 67108864) != 0 ? settings.stickyScrollPreferInnerScope : stickyScrollPreferInnerScope;
        boolean newStickyScrollAutoCollapse = (mask & 134217728) != 0 ? settings.stickyScrollAutoCollapse : stickyScrollAutoCollapse;
        boolean newSelectCompletionItemOnEnterForSoftKbd = (mask & 268435456) != 0 ? settings.selectCompletionItemOnEnterForSoftKbd : selectCompletionItemOnEnterForSoftKbd;
        // Makes a null settings throw NullPointerException even when every bit is clear and no
        // line above read from it.
        settings.getClass();
        // Goes through the full constructor, so no defaults are substituted at this point.
        return new EditorSettings(newFontSize, newPinLineNumbers, newTabSize, newCustomFontUri, newDeleteEmptyLineFast, newDeleteMultiSpaces, newSymbolPairAutoCompletion, newAutoIndent, newDisallowSuggestions, newIndicatorWaveLength, newIndicatorWaveWidth, newIndicatorWaveAmplitude, newUseICULibToSelectWords, newHighlightMatchingDelimiters, newBoldMatchingDelimiters, newEnableRoundTextBackground, newFormatPastedText, newEnhancedHomeAndEnd, newReselectOnLongPress, newFastScrollSensitivity, newMouseWheelScrollFactor, newMouseMode, newMouseModeAlwaysShowScrollbars, newMouseContextMenu, newStickyScroll, newStickyScrollMaxLines, newStickyScrollPreferInnerScope, newStickyScrollAutoCollapse, newSelectCompletionItemOnEnterForSoftKbd);
    }

    /**
     * Compares all 29 fields in declaration order and returns false at the first difference.
     * Floats use Float.compare, so NaN equals NaN while 0.0 and -0.0 differ, which is consistent
     * with Float.hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditorSettings)) {
            return false;
        }
        EditorSettings editorSettings = (EditorSettings) other;
        if (Float.compare(this.fontSize, editorSettings.fontSize) != 0) {
            return false;
        }
        if (this.pinLineNumbers != editorSettings.pinLineNumbers) {
            return false;
        }
        if (this.tabSize != editorSettings.tabSize) {
            return false;
        }
        // The only reference field, compared through areEqual rather than with ==.
        if (!DisplayMetricsRegistry.areEqual(this.customFontUri, editorSettings.customFontUri)) {
            return false;
        }
        if (this.deleteEmptyLineFast != editorSettings.deleteEmptyLineFast) {
            return false;
        }
        if (this.deleteMultiSpaces != editorSettings.deleteMultiSpaces) {
            return false;
        }
        if (this.symbolPairAutoCompletion != editorSettings.symbolPairAutoCompletion) {
            return false;
        }
        if (this.autoIndent != editorSettings.autoIndent) {
            return false;
        }
        if (this.disallowSuggestions != editorSettings.disallowSuggestions) {
            return false;
        }
        if (Float.compare(this.indicatorWaveLength, editorSettings.indicatorWaveLength) != 0) {
            return false;
        }
        if (Float.compare(this.indicatorWaveWidth, editorSettings.indicatorWaveWidth) != 0) {
            return false;
        }
        if (Float.compare(this.indicatorWaveAmplitude, editorSettings.indicatorWaveAmplitude) != 0) {
            return false;
        }
        if (this.useICULibToSelectWords != editorSettings.useICULibToSelectWords) {
            return false;
        }
        if (this.highlightMatchingDelimiters != editorSettings.highlightMatchingDelimiters) {
            return false;
        }
        if (this.boldMatchingDelimiters != editorSettings.boldMatchingDelimiters) {
            return false;
        }
        if (this.enableRoundTextBackground != editorSettings.enableRoundTextBackground) {
            return false;
        }
        if (this.formatPastedText != editorSettings.formatPastedText) {
            return false;
        }
        if (this.enhancedHomeAndEnd != editorSettings.enhancedHomeAndEnd) {
            return false;
        }
        if (this.reselectOnLongPress != editorSettings.reselectOnLongPress) {
            return false;
        }
        if (Float.compare(this.fastScrollSensitivity, editorSettings.fastScrollSensitivity) != 0) {
            return false;
        }
        if (Float.compare(this.mouseWheelScrollFactor, editorSettings.mouseWheelScrollFactor) != 0) {
            return false;
        }
        // The companion is read but plays no part in the result; mouseMode is compared as a plain
        // int.
        FontsizeCompanion fontsize = Fontsize.Companion;
        if (this.mouseMode != editorSettings.mouseMode) {
            return false;
        }
        if (this.mouseModeAlwaysShowScrollbars != editorSettings.mouseModeAlwaysShowScrollbars) {
            return false;
        }
        if (this.mouseContextMenu != editorSettings.mouseContextMenu) {
            return false;
        }
        if (this.stickyScroll != editorSettings.stickyScroll) {
            return false;
        }
        if (this.stickyScrollMaxLines != editorSettings.stickyScrollMaxLines) {
            return false;
        }
        if (this.stickyScrollPreferInnerScope != editorSettings.stickyScrollPreferInnerScope) {
            return false;
        }
        if (this.stickyScrollAutoCollapse != editorSettings.stickyScrollAutoCollapse) {
            return false;
        }
        return this.selectCompletionItemOnEnterForSoftKbd == editorSettings.selectCompletionItemOnEnterForSoftKbd;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from Float.hashCode(fontSize) * 31. Each
        // later field is combined by a HashCombiner or PathStart helper that is given the
        // multiplier 31, so two instances that are equal under equals produce the same hash.
        int hash1 = HashCombiner.hashBoolean(Float.hashCode(this.fontSize) * 31, 31, this.pinLineNumbers);
        int hash2 = PathStart.hashInt(this.tabSize, hash1, 31);
        String str = this.customFontUri;
        // A null customFontUri contributes 0.
        int hash3 = HashCombiner.hashBoolean((hash2 + (str == null ? 0 : str.hashCode())) * 31, 31, this.deleteEmptyLineFast);
        int hash4 = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(PathStart.hashInt(this.deleteMultiSpaces, hash3, 31), 31, this.symbolPairAutoCompletion), 31, this.autoIndent), 31, this.disallowSuggestions);
        int hash5 = PathStart.hashFloat(this.indicatorWaveLength, hash4, 31);
        int hash6 = PathStart.hashFloat(this.indicatorWaveWidth, hash5, 31);
        int hash7 = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(PathStart.hashFloat(this.indicatorWaveAmplitude, hash6, 31), 31, this.useICULibToSelectWords), 31, this.highlightMatchingDelimiters), 31, this.boldMatchingDelimiters), 31, this.enableRoundTextBackground), 31, this.formatPastedText), 31, this.enhancedHomeAndEnd), 31, this.reselectOnLongPress);
        int hash8 = PathStart.hashFloat(this.fastScrollSensitivity, hash7, 31);
        int hash9 = PathStart.hashFloat(this.mouseWheelScrollFactor, hash8, 31);
        FontsizeCompanion fontsize = Fontsize.Companion;
        int hash10 = HashCombiner.hashBoolean(HashCombiner.hashBoolean(HashCombiner.hashBoolean(PathStart.hashInt(this.mouseMode, hash9, 31), 31, this.mouseModeAlwaysShowScrollbars), 31, this.mouseContextMenu), 31, this.stickyScroll);
        int hash11 = HashCombiner.hashBoolean(HashCombiner.hashBoolean(PathStart.hashInt(this.stickyScrollMaxLines, hash10, 31), 31, this.stickyScrollPreferInnerScope), 31, this.stickyScrollAutoCollapse);
        // The last flag is added without a further multiply by 31.
        return Boolean.hashCode(this.selectCompletionItemOnEnterForSoftKbd) + hash11;
    }

    @Override
    public final String toString() {
        FontsizeCompanion fontsize = Fontsize.Companion;
        // Wraps the raw mode int, so mouseMode prints as MouseMode(value=n) instead of a bare
        // number.
        String mouseModeText = PathStart.concat("MouseMode(value=", this.mouseMode, ")");
        // The output lists every field as name=value in declaration order, inside EditorSettings(
        // and ).
        StringBuilder sb = new StringBuilder("EditorSettings(fontSize=");
        sb.append(this.fontSize);
        sb.append(", pinLineNumbers=");
        sb.append(this.pinLineNumbers);
        sb.append(", tabSize=");
        sb.append(this.tabSize);
        sb.append(", customFontUri=");
        // A null customFontUri is appended as the text null.
        sb.append(this.customFontUri);
        sb.append(", deleteEmptyLineFast=");
        sb.append(this.deleteEmptyLineFast);
        sb.append(", deleteMultiSpaces=");
        sb.append(this.deleteMultiSpaces);
        sb.append(", symbolPairAutoCompletion=");
        sb.append(this.symbolPairAutoCompletion);
        sb.append(", autoIndent=");
        sb.append(this.autoIndent);
        sb.append(", disallowSuggestions=");
        sb.append(this.disallowSuggestions);
        sb.append(", indicatorWaveLength=");
        sb.append(this.indicatorWaveLength);
        sb.append(", indicatorWaveWidth=");
        sb.append(this.indicatorWaveWidth);
        sb.append(", indicatorWaveAmplitude=");
        sb.append(this.indicatorWaveAmplitude);
        sb.append(", useICULibToSelectWords=");
        sb.append(this.useICULibToSelectWords);
        sb.append(", highlightMatchingDelimiters=");
        sb.append(this.highlightMatchingDelimiters);
        sb.append(", boldMatchingDelimiters=");
        sb.append(this.boldMatchingDelimiters);
        sb.append(", enableRoundTextBackground=");
        sb.append(this.enableRoundTextBackground);
        sb.append(", formatPastedText=");
        sb.append(this.formatPastedText);
        sb.append(", enhancedHomeAndEnd=");
        sb.append(this.enhancedHomeAndEnd);
        sb.append(", reselectOnLongPress=");
        sb.append(this.reselectOnLongPress);
        sb.append(", fastScrollSensitivity=");
        sb.append(this.fastScrollSensitivity);
        sb.append(", mouseWheelScrollFactor=");
        sb.append(this.mouseWheelScrollFactor);
        sb.append(", mouseMode=");
        sb.append(mouseModeText);
        sb.append(", mouseModeAlwaysShowScrollbars=");
        sb.append(this.mouseModeAlwaysShowScrollbars);
        sb.append(", mouseContextMenu=");
        sb.append(this.mouseContextMenu);
        sb.append(", stickyScroll=");
        sb.append(this.stickyScroll);
        sb.append(", stickyScrollMaxLines=");
        sb.append(this.stickyScrollMaxLines);
        sb.append(", stickyScrollPreferInnerScope=");
        sb.append(this.stickyScrollPreferInnerScope);
        sb.append(", stickyScrollAutoCollapse=");
        sb.append(this.stickyScrollAutoCollapse);
        sb.append(", selectCompletionItemOnEnterForSoftKbd=");
        sb.append(this.selectCompletionItemOnEnterForSoftKbd);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores each argument as given with no checks, so zero or negative sizes, counts and factors
     * pass through unchanged.
     */
    public EditorSettings(float fontSize, boolean pinLineNumbers, int tabSize, String customFontUri, boolean deleteEmptyLineFast, int deleteMultiSpaces, boolean symbolPairAutoCompletion, boolean autoIndent, boolean disallowSuggestions, float indicatorWaveLength, float indicatorWaveWidth, float indicatorWaveAmplitude, boolean useICULibToSelectWords, boolean highlightMatchingDelimiters, boolean boldMatchingDelimiters, boolean enableRoundTextBackground, boolean formatPastedText, boolean enhancedHomeAndEnd, boolean reselectOnLongPress, float fastScrollSensitivity, float mouseWheelScrollFactor, int mouseMode, boolean mouseModeAlwaysShowScrollbars, boolean mouseContextMenu, boolean stickyScroll, int stickyScrollMaxLines, boolean stickyScrollPreferInnerScope, boolean stickyScrollAutoCollapse, boolean selectCompletionItemOnEnterForSoftKbd) {
        this.fontSize = fontSize;
        this.pinLineNumbers = pinLineNumbers;
        this.tabSize = tabSize;
        this.customFontUri = customFontUri;
        this.deleteEmptyLineFast = deleteEmptyLineFast;
        this.deleteMultiSpaces = deleteMultiSpaces;
        this.symbolPairAutoCompletion = symbolPairAutoCompletion;
        this.autoIndent = autoIndent;
        this.disallowSuggestions = disallowSuggestions;
        this.indicatorWaveLength = indicatorWaveLength;
        this.indicatorWaveWidth = indicatorWaveWidth;
        this.indicatorWaveAmplitude = indicatorWaveAmplitude;
        this.useICULibToSelectWords = useICULibToSelectWords;
        this.highlightMatchingDelimiters = highlightMatchingDelimiters;
        this.boldMatchingDelimiters = boldMatchingDelimiters;
        this.enableRoundTextBackground = enableRoundTextBackground;
        this.formatPastedText = formatPastedText;
        this.enhancedHomeAndEnd = enhancedHomeAndEnd;
        this.reselectOnLongPress = reselectOnLongPress;
        this.fastScrollSensitivity = fastScrollSensitivity;
        this.mouseWheelScrollFactor = mouseWheelScrollFactor;
        this.mouseMode = mouseMode;
        this.mouseModeAlwaysShowScrollbars = mouseModeAlwaysShowScrollbars;
        this.mouseContextMenu = mouseContextMenu;
        this.stickyScroll = stickyScroll;
        this.stickyScrollMaxLines = stickyScrollMaxLines;
        this.stickyScrollPreferInnerScope = stickyScrollPreferInnerScope;
        this.stickyScrollAutoCollapse = stickyScrollAutoCollapse;
        this.selectCompletionItemOnEnterForSoftKbd = selectCompletionItemOnEnterForSoftKbd;
    }

    /**
     * Every field gets the value the mask constructor uses for a clear bit, so this instance
     * equals one built with mask 0.
     */
    public EditorSettings() {
        this(14.0f, false, 4, null, true, 1, true, true, false, 18.0f, 0.9f, 4.0f, true, true, true, true, false, true,
                true, 5.0f, 1.2f, 0, true, true, false, 3, false, true, true);
    }
}
