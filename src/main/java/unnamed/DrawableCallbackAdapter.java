/*
 * Drawable.Callback that routes invalidation and scheduling by kind. Kind 0 forwards every request
 * to a CallbackDrawable's own self methods. Any other kind serves a DrawableStatePainter: it bumps
 * the painter's invalidation counter and refreshes its size on invalidate, and posts or removes
 * runnables on the Handler held in DrawableSupport.MAIN_HANDLER.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    /**
     * 0 selects the CallbackDrawable target; every other value treats the target as a
     * DrawableStatePainter.
     */
    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((CallbackDrawable) this.target).invalidateSelf();
                return;
            default:
                drawable.getClass();
                DrawableStatePainter painter = (DrawableStatePainter) this.target;
                // The counter is read, increased by one and written back (4 becomes 5, for
                // example), so each invalidation stores a new state value.
                painter.invalidateCount.setValue(Integer.valueOf(((Number) painter.invalidateCount.getValue()).intValue() + 1));
                // The intrinsic size is read again from the drawable on every invalidation and
                // stored packed in drawableSize.
                long size = DrawableSupport.intrinsicSize(painter.drawable);
                painter.drawableSize.setValue(new PackedSize(size));
                return;
        }
    }

    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.kind) {
            case 0:
                ((CallbackDrawable) this.target).scheduleSelf(runnable, when);
                return;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) DrawableSupport.MAIN_HANDLER.getValue()).postAtTime(runnable, when);
                return;
        }
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((CallbackDrawable) this.target).unscheduleSelf(runnable);
                return;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) DrawableSupport.MAIN_HANDLER.getValue()).removeCallbacks(runnable);
                return;
        }
    }
}
