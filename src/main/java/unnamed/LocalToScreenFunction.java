/*
 * Given a Matrix4, hands its values array to the text input node's current layout coordinates to
 * transform into screen space. It does nothing when those coordinates are null or no longer
 * attached, and it returns Unit in all cases.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LocalToScreenFunction extends FunctionReferenceBase implements Function1 {
    public final TextInputNode node;

    public LocalToScreenFunction(TextInputNode node) {
        super(1, Shape.class, "localToScreen",
                "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object arg) {
        float[] matrix = ((Matrix4) arg).values;

        // Coordinates are read from state on each call, so the transform uses the node's latest
        // layout.
        Coordinates coordinates = (Coordinates) node.coordinatesState.getValue();
        if (coordinates == null) {
            return Unit.INSTANCE;
        }

        // Short-circuit if coordinates are no longer attached.
        if (!coordinates.isAttached()) {
            return Unit.INSTANCE;
        }

        coordinates.transformToScreen(matrix);
        return Unit.INSTANCE;
    }
}
