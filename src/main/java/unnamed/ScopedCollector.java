/*
 * Producer whose channel is closed when its body finishes: a value closes it normally, and an
 * error closes it with the cause.
 */
package unnamed;

public final class ScopedCollector extends ProducerBase implements SendScope {

    @Override
    public final void onError(Throwable cause, boolean handled) {
        // If the channel did not accept the cause and nobody handled the error, it goes to
        // Resources2.handleException with this context.
        if (!this.channel.closeWithCause(cause, false) && !handled) {
            Resources2.handleException(this.context, cause);
        }

    }

    @Override
    public final void onValue(Object value) {
        UnitValue unit = (UnitValue)value;
        this.channel.close(null);
    }

    public ScopedCollector(ContextRef parentContext, EventChannel eventChannel, boolean initParentJob, boolean active) {
       super(parentContext, eventChannel, initParentJob, active);
    }
}
