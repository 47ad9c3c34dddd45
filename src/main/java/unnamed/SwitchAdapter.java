/*
 * Function1 that places one captured PlaceableItem inside the PlacementContext passed to invoke,
 * with kind choosing the placement style. Most kinds place the item at (0,0) with either place or
 * placeRelative. Kind 6 computes its own horizontal offset from the layout direction, and kinds 7
 * and 9 pass layer arguments. Every branch casts its argument to PlacementContext and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SwitchAdapter implements Function1 {
    public final int kind;
    public final PlaceableItem target;

    public SwitchAdapter(PlaceableItem target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 14 falls to the default branch, which places at (0,0) like kind 0.
        switch (this.kind) {
            case 0:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 3:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 4:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 5:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 6:
                PlacementContext scope = (PlacementContext) obj;
                // An Ltr direction or a parent of zero width puts the item at x = 0. Any other
                // direction pushes it to the parent's right edge. Example: parent width 300 and
                // item width 120 give x = 180.
                if (scope.getLayoutDirection() == i02.Ltr || scope.getParentWidth() == 0) {
                    // In both branches the item is attached to the scope before placeAt, and the
                    // offset is merged with baseOffset by TimestampHolder.combine.
                    PlacementContext.attach(scope, this.target);
                    this.target.placeAt(TimestampHolder.combine(0L, this.target.baseOffset), 0.0f, null);
                } else {
                    // shift by the free width, packed into the high 32 bits
                    long offset = (long) (scope.getParentWidth() - this.target.width) << 32;
                    // An item wider than its parent gives a negative shift, so it starts left of
                    // the parent's origin.
                    PlacementContext.attach(scope, this.target);
                    this.target.placeAt(TimestampHolder.combine(offset, this.target.baseOffset), 0.0f, null);
                }
                return UnitValue.INSTANCE;
            case 7:
                ((PlacementContext) obj).getClass();
                // A new layer block is built on every invoke, and the argument is dereferenced
                // first, so a null scope throws before the block exists.
                LayerLambda layerBlock = new LayerLambda(19);
                PlacementContext.placeWithLayer((PlacementContext) obj, this.target, 0, 0, layerBlock, 4);
                return UnitValue.INSTANCE;
            case 8:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 9:
                PlacementContext layerScope = (PlacementContext) obj;
                // Unlike kind 7, this kind passes no layer block and uses the relative variant.
                PlacementContext.placeRelativeWithLayer(layerScope, this.target, 0, 0, null, 12);
                return UnitValue.INSTANCE;
            case 10:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 11:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 12:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 13:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            case 14:
                PlacementContext.placeRelative((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlacementContext.place((PlacementContext) obj, this.target, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
