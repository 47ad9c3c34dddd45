/*
 * Singleton whose intercept method never returns normally: every call throws a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

public final class TouchInterceptor {
    public static final TouchInterceptor INSTANCE = new TouchInterceptor();

    public final boolean intercept(View view, TouchEvent event, TouchContext context) {
        throw null;
    }
}
