/*
 * Measures text, returns its layout for an h02 value, and exposes the current f84 layout.
 */
package unnamed;

public interface TextMeasurer {

    f84 getTextLayout();

    long measureSize(h02 text);

    p83 layoutText(h02 text);
}
