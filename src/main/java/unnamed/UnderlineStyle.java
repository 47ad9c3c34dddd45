/*
 * Underline choices, from none through single, double and wavy lines.
 */
package unnamed;

public enum UnderlineStyle {
    NONE,
    LINE,
    DOUBLE_LINE,
    WAVY_LINE
}
