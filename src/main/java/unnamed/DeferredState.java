/*
 * Mutable holder of a controller reference plus enabled and pending flags.
 */
package unnamed;

public final class DeferredState extends BaseState {
   public ControllerRef controller;
   public boolean enabled;
   public boolean pending;
}
