/*
 * Declares four anchor modes, NONE, START, END and BOTH, as plain constants with no fields or
 * behavior.
 */
package unnamed;

public enum AnchorMode {
    NONE,
    START,
    END,
    BOTH
}
