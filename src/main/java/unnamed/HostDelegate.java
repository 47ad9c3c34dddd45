/*
 * Exposes a HostActivity's typography, density scope, navigator holder, resource store and theme
 * source through four owner interfaces, reading each from the host on every call.
 */
package unnamed;

import android.os.Handler;

public final class HostDelegate implements ResourceStoreOwner, DensityScopeOwner, TypographyOwner, NavigatorOwner {
    public final HostActivity host;
    public final HostActivity hostCopy;
    public final Handler handler;
    public final HostStateManager frameLoopState;

    public HostDelegate(HostActivity hostActivity) {
        this.host = hostActivity;
        // A Handler made with the no-argument constructor binds to the calling thread's Looper, so
        // the delegate must be built on a thread that has one.
        Handler handler = new Handler();
        this.hostCopy = hostActivity;
        this.handler = handler;
        this.frameLoopState = new HostStateManager();
    }

    @Override
    public final TypographySource getTypography() {
        return this.host.typographySource;
    }

    @Override
    public final DensityScopeSource getDensityScope() {
        return this.host.getDensityScope();
    }

    @Override
    public final MultiTypeHolder getNavigator() {
        // The cast expects the holder controller's holder to be a MultiTypeHolder; any other type
        // throws ClassCastException.
        return (MultiTypeHolder) this.host.holderController.holder;
    }

    @Override
    public final ResourceStore getResourceStore() {
        return this.host.getResourceStore();
    }

    @Override
    public final ThemeSource getThemeSource() {
        return this.host.themeSource;
    }
}
