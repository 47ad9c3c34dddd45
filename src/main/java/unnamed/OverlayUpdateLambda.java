/*
 * Coroutine body, in three variants, that syncs an overlay on an OverlayController with the
 * current value of a state holder. create clones the lambda for a new continuation, and invoke
 * creates the clone, runs invokeSuspend once and returns unit. In invokeSuspend, a null state
 * value disables the matching app feature and any existing overlay. A non-null value disables the
 * feature and installs a new overlay, or in variant 1 a CompletionController, that carries the
 * value and is then enabled.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OverlayUpdateLambda extends CoroutineLambda implements Function2 {
   public final OverlayController host;
   public final MutableStateHolder stateFlow;

   // selects which overlay the lambda updates: 0 selection, 1 completion, otherwise scroll
   public final int variant;

   public OverlayUpdateLambda(OverlayController host, MutableStateHolder stateFlow,
      Row continuation, int variant) {
      // Arity 2 matches the Function2 call shape invoke(scope, continuation).
      super(2, continuation);
      this.variant = variant;
      this.host = host;
      this.stateFlow = stateFlow;
   }

   @Override
   public Row create(Object value, Row continuation) {
      // The value argument is not used. Every copy shares host and stateFlow, and the default
      // branch maps any variant other than 0 or 1 to 2, so a variant of 7 yields a copy with
      // variant 2.
      switch (variant) {
         case 0:
            {
               OverlayController host = this.host;
               MutableStateHolder stateFlow = this.stateFlow;
               return new OverlayUpdateLambda(host, stateFlow, continuation, 0);
            }
         case 1:
            {
               OverlayController host = this.host;
               MutableStateHolder stateFlow = this.stateFlow;
               return new OverlayUpdateLambda(host, stateFlow, continuation, 1);
            }
         default:
            {
               OverlayController host = this.host;
               MutableStateHolder stateFlow = this.stateFlow;
               return new OverlayUpdateLambda(host, stateFlow, continuation, 2);
            }
      }
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      // value must be a TaskScope and continuation a Row, or the cast throws ClassCastException.
      TaskScope scope = (TaskScope) value;
      Row row = (Row) continuation;
      switch (variant) {
         case 0:
            {
               ((OverlayUpdateLambda) create(scope, row)).invokeSuspend(unit);
               return unit;
            }
         case 1:
            {
               ((OverlayUpdateLambda) create(scope, row)).invokeSuspend(unit);
               return unit;
            }
         default:
            {
               ((OverlayUpdateLambda) create(scope, row)).invokeSuspend(unit);
               return unit;
            }
      }
   }

   @Override
   public Object invokeSuspend(Object result) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      ObservableState stateFlow = this.stateFlow;
      OverlayController host = this.host;
      switch (variant) {
         case 0:
            {
               SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
               // A failure carried in result is checked before any feature or overlay is touched.
               ImageComposables.throwOnFailure(result);
               AppContext context = host.appContext;
               // Null state: the selection toolbar is disabled, and so is the current overlay if
               // one was installed; host.selectionOverlay keeps its reference.
               if (((ComposeLambda) stateFlow.getValue()) == null) {
                  AppFeature f = context.findFeature(SelectionToolbar.class);
                  // findFeature must return non-null here, or this throws NullPointerException
                  // before the cast.
                  f.getClass();
                  ((SelectionToolbar) f).setEnabled(false);
                  SelectionOverlay overlay = host.selectionOverlay;
                  if (overlay != null) {
                     overlay.setEnabled(false);
                  }
               } else {
                  AppFeature f = context.findFeature(SelectionToolbar.class);
                  f.getClass();
                  ((SelectionToolbar) f).setEnabled(false);
                  // The state value is read a second time here and must still be non-null.
                  ComposeLambda scope = (ComposeLambda) stateFlow.getValue();
                  scope.getClass();
                  SelectionOverlay overlay = new SelectionOverlay(host);
                  // The overlay receives the value before it is stored on the host and enabled.
                  overlay.state.setValue(scope);
                  host.selectionOverlay = overlay;
                  overlay.setEnabled(true);
               }
               return unit;
            }
         case 1:
            {
               SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
               ImageComposables.throwOnFailure(result);
               AppContext context = host.appContext;
               // In variant 1, a null state only disables the cursor toolbar; no completion
               // controller is changed.
               if (((CursorState) stateFlow.getValue()) == null) {
                  AppFeature f = context.findFeature(CursorToolbar.class);
                  f.getClass();
                  ((CursorToolbar) f).setEnabled(false);
               } else {
                  CursorState scope = (CursorState) stateFlow.getValue();
                  scope.getClass();
                  // The new controller gets the state value first. The toolbar's enabled flag is
                  // read before the toolbar is disabled, and the controller is published on the
                  // context. The two setEnabled calls leave the controller enabled either way; for
                  // example, a disabled toolbar yields false and then true.
                  CompletionController completionController = new CompletionController(context);
                  completionController.state.setValue(scope);
                  AppFeature f = context.findFeature(CursorToolbar.class);
                  boolean currentlyEnabled = f.isEnabled();
                  f.setEnabled(false);
                  context.completionController = completionController;
                  completionController.setEnabled(currentlyEnabled);
                  completionController.setEnabled(true);
               }
               return unit;
            }
         default:
            {
               SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
               ImageComposables.throwOnFailure(result);
               AppContext context = host.appContext;
               // The scroll variant mirrors variant 0, using ScrollIndicator and
               // host.scrollOverlay.
               if (((ComposeLambda) stateFlow.getValue()) == null) {
                  AppFeature f = context.findFeature(ScrollIndicator.class);
                  f.getClass();
                  ((ScrollIndicator) f).setEnabled(false);
                  ScrollOverlay overlay = host.scrollOverlay;
                  if (overlay != null) {
                     overlay.setEnabled(false);
                  }
               } else {
                  AppFeature f = context.findFeature(ScrollIndicator.class);
                  f.getClass();
                  ((ScrollIndicator) f).setEnabled(false);
                  ComposeLambda scope = (ComposeLambda) stateFlow.getValue();
                  scope.getClass();
                  ScrollOverlay overlay = new ScrollOverlay(host);
                  overlay.state.setValue(scope);
                  host.scrollOverlay = overlay;
                  overlay.setEnabled(true);
               }
               return unit;
            }
      }
   }
}
