/*
 * Reads window density and bounds from the platform WindowManager; computeMetrics packs the
 * current bounds and density into a WindowSnapshot. INSTANCE and SHARED are two separate instances
 * of a class with no fields of its own.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityProvider, MetricsCalculator {
    public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();
    public static final WindowMetricsProvider SHARED = new WindowMetricsProvider();

    @Override
    public float getDensity(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
        return currentWindowMetrics.getDensity();
    }

    @Override
    public WindowSnapshot computeMetrics(Context context, DensityProvider densityProvider) {
        WindowManager windowManager;
        // densityProvider is only null-checked here; the density comes straight from the window
        // metrics.
        densityProvider.getClass();
        // A UI context supplies its own WindowManager; any other context falls back to the
        // application context's.
        if (context.isUiContext()) {
            windowManager = (WindowManager) context.getSystemService(WindowManager.class);
        } else {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // getCurrentWindowMetrics is called twice, so bounds and density come from separate reads;
        // requireNonNull throws if the bounds are null.
        WindowSnapshot snapshot = new WindowSnapshot(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
        return snapshot;
    }
}
