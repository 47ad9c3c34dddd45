/*
 * Reacts to lifecycle events by kind. Kind 0 attaches a back-callback registrar to the activity's
 * OnBackInvokedDispatcher on ON_CREATE. Kind 1 refreshes a storage-access state on every
 * ON_RESUME. Any other kind binds TerminalService on ON_START. target and context hold different
 * types per kind and each branch casts them on entry, so a mismatched pairing throws
 * ClassCastException on the first event delivered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.window.OnBackInvokedDispatcher;

import com.telmevel.MainActivity;
import com.telmevel.platform.service.TerminalService;

public final class LifecycleEventHandler implements LifecycleCallback {
    public final int kind;
    public final Object target;
    public final Object context;

    public LifecycleEventHandler(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int kind = this.kind;
        boolean granted = true;
        Object context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BackCallbackRegistrar registrar = (BackCallbackRegistrar) target;
                    Activity activity = (ActivityHolder) context;
                    if (event == LifecycleEvent.ON_CREATE) {
                        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
                        dispatcher.getClass();
                        registrar.attach(dispatcher);
                    }
                    return;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) target;
                    SessionLauncher permissionState = (SessionLauncher) context;
                    int requestCode = MainActivity.requestCode;
                    if (event == LifecycleEvent.ON_RESUME) {
                        boolean externalStorageManager;
                        // Android 11+ uses the all-files access permission instead of the storage permissions.
                        if (Build.VERSION.SDK_INT >= 30) {
                            externalStorageManager = Environment.isExternalStorageManager();
                        } else {
                            // checkSelfPermission returns 0 for granted, and both permissions must
                            // be granted. For example, read granted with write denied sets the
                            // state to false.
                            int readGranted = UiHelpers.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                            int writeGranted = UiHelpers.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 0;
                            externalStorageManager = readGranted == 0 || writeGranted == 0 ? false : granted;
                        }
                        // Rechecked on every resume, so a permission granted in system settings
                        // while the app was paused is picked up on return.
                        permissionState.setValue(externalStorageManager);
                    }
                    return;
                }
            default:
                {
                    ServiceConnectionHolder holder = (ServiceConnectionHolder) target;
                    Context appContext = (Context) context;
                    if (event == LifecycleEvent.ON_START) {
                        appContext.getClass();
                        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is
                        // not already running; the binding uses holder.connection.
                        appContext.bindService(new Intent(appContext, TerminalService.class), holder.connection, 1);
                    }
                    return;
                }
        }
    }
}
