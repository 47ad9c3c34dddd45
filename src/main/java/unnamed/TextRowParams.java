/*
 * Immutable bundle of the measurements and drawing objects needed to lay out and paint one text
 * row. It holds tab width, font metrics, vertical text and row bounds, a rounded-background
 * factor, inlay hint renderers, a colour scheme and paints. Equality compares every field, and
 * both hashCode and toString include a fixed rowTop of 0 that has no field.
 */
package unnamed;

import android.graphics.Paint;

public final class TextRowParams {
    public final int tabWidth;
    public final Paint.FontMetricsInt textMetrics;
    public final int textTop;
    public final int textBottom;
    public final int textHeight;
    public final int textBaseline;
    public final int rowBottom;
    public final int rowHeight;
    public final float roundTextBackgroundFactor;
    public final InlayHintRenderers inlayHintRendererProvider;
    public final TextColorScheme colorScheme;
    public final Paint miscPaint;
    public final Paint graphPaint;
    public final Paint.FontMetricsInt graphMetrics;

    public TextRowParams(int tabWidth, Paint.FontMetricsInt textMetrics, int textTop, int textBottom, int textHeight, int textBaseline, int rowBottom, int rowHeight, float roundTextBackgroundFactor, InlayHintRenderers inlayHintRendererProvider, TextColorScheme colorScheme, Paint miscPaint, Paint graphPaint, Paint.FontMetricsInt graphMetrics) {
        // Every reference argument is null-checked up front, so hashCode can call hashCode on each
        // one directly; the int and float arguments need no check.
        textMetrics.getClass();
        inlayHintRendererProvider.getClass();
        colorScheme.getClass();
        miscPaint.getClass();
        graphPaint.getClass();
        graphMetrics.getClass();
        this.tabWidth = tabWidth;
        this.textMetrics = textMetrics;
        this.textTop = textTop;
        this.textBottom = textBottom;
        this.textHeight = textHeight;
        this.textBaseline = textBaseline;
        this.rowBottom = rowBottom;
        this.rowHeight = rowHeight;
        this.roundTextBackgroundFactor = roundTextBackgroundFactor;
        this.inlayHintRendererProvider = inlayHintRendererProvider;
        this.colorScheme = colorScheme;
        this.miscPaint = miscPaint;
        this.graphPaint = graphPaint;
        this.graphMetrics = graphMetrics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRowParams)) {
            return false;
        }
        TextRowParams textRowParams = (TextRowParams) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==;
        // reference fields go through ValueUtils.areEqual.
        return this.tabWidth == textRowParams.tabWidth && ValueUtils.areEqual(this.textMetrics, textRowParams.textMetrics) && this.textTop == textRowParams.textTop && this.textBottom == textRowParams.textBottom && this.textHeight == textRowParams.textHeight && this.textBaseline == textRowParams.textBaseline && this.rowBottom == textRowParams.rowBottom && this.rowHeight == textRowParams.rowHeight && Float.compare(this.roundTextBackgroundFactor, textRowParams.roundTextBackgroundFactor) == 0 && ValueUtils.areEqual(this.inlayHintRendererProvider, textRowParams.inlayHintRendererProvider) && ValueUtils.areEqual(this.colorScheme, textRowParams.colorScheme) && ValueUtils.areEqual(this.miscPaint, textRowParams.miscPaint) && ValueUtils.areEqual(this.graphPaint, textRowParams.graphPaint) && ValueUtils.areEqual(this.graphMetrics, textRowParams.graphMetrics);
    }

    /**
     * Starts from tabWidth times 31 plus the text metrics hash. It then folds each int and the
     * float through PathStart's mix helpers with factor 31, and finally adds the remaining object
     * hashes, each step multiplying the running total by 31.
     */
    public final int hashCode() {
        // The constant 0 stands for the fixed rowTop value
        return this.graphMetrics.hashCode() + ((this.graphPaint.hashCode() + ((this.miscPaint.hashCode() + ((this.colorScheme.hashCode() + ((this.inlayHintRendererProvider.hashCode() + PathStart.mixFloatHash(this.roundTextBackgroundFactor, PathStart.mixIntHash(this.rowHeight, PathStart.mixIntHash(this.rowBottom, PathStart.mixIntHash(0, PathStart.mixIntHash(this.textBaseline, PathStart.mixIntHash(this.textHeight, PathStart.mixIntHash(this.textBottom, PathStart.mixIntHash(this.textTop, (this.textMetrics.hashCode() + (Integer.hashCode(this.tabWidth) * 31)) * 31, 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextRowParams(tabWidth=");
        sb.append(this.tabWidth);
        sb.append(", textMetrics=");
        sb.append(this.textMetrics);
        sb.append(", textTop=");
        // Each appendIntPair call writes a value, a label, a second value and the label that opens
        // the next pair.
        HashHelper.appendIntPair(sb, this.textTop, ", textBottom=", this.textBottom, ", textHeight=");
        // rowTop is printed as a literal 0 inside the label text rather than from a field.
        HashHelper.appendIntPair(sb, this.textHeight, ", textBaseline=", this.textBaseline, ", rowTop=0, rowBottom=");
        HashHelper.appendIntPair(sb, this.rowBottom, ", rowHeight=", this.rowHeight, ", roundTextBackgroundFactor=");
        sb.append(this.roundTextBackgroundFactor);
        sb.append(", inlayHintRendererProvider=");
        sb.append(this.inlayHintRendererProvider);
        sb.append(", colorScheme=");
        sb.append(this.colorScheme);
        sb.append(", miscPaint=");
        sb.append(this.miscPaint);
        sb.append(", graphPaint=");
        sb.append(this.graphPaint);
        sb.append(", graphMetrics=");
        sb.append(this.graphMetrics);
        sb.append(")");
        return sb.toString();
    }
}
