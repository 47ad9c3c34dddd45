/*
 * Bridges Android service binding into a ServiceState. On connect it stores the received binder
 * and sets connected to true; on disconnect it clears the binder and sets connected to false. Each
 * write is a compare-and-set retry loop on a StateCell, so a concurrent change forces a retry and
 * the value this callback sets is the one that lands.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final ServiceState owner;

    public ServiceConnectionHandler(ServiceState owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceState owner = this.owner;
        StateCell service = owner.service;
        Object expected;
        // Retry until the compare-and-set wins.
        do {
            expected = service.getValue();
            ServiceBinder current = (ServiceBinder) expected;
            // A null binder throws here before anything is stored, and the cast needs the binder
            // object itself to be a ServiceBinder.
            iBinder.getClass();
        } while (!service.compareAndSet(expected, (ServiceBinder) iBinder));
        // service is written before connected, so the binder is already stored by the time
        // connected turns true.
        StateCell connected = owner.connected;
        Object previous;
        do {
            previous = connected.getValue();
            ((Boolean) previous).getClass();
        } while (!connected.compareAndSet(previous, Boolean.TRUE));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceState owner = this.owner;
        StateCell service = owner.service;
        Object expected;
        do {
            expected = service.getValue();
            ServiceBinder current = (ServiceBinder) expected;
        } while (!service.compareAndSet(expected, null));
        StateCell connected = owner.connected;
        Object previous;
        do {
            previous = connected.getValue();
            ((Boolean) previous).getClass();
        } while (!connected.compareAndSet(previous, Boolean.FALSE));
    }
}
