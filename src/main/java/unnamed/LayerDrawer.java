/*
 * A placement callback: invoked with a PlacementContext, it places the stored item at 0, 0 with a
 * layer set up by a LayerConfigurator built from the stored shape, clip flag, two float values and
 * effect, then returns the Unit instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayerDrawer implements Function1 {
    public final ItemDescriptor item;
    public final LayerShape shape;
    public final boolean clip;
    public final float primaryValue;
    public final float secondaryValue;
    public final LayerEffect effect;

    public LayerDrawer(ItemDescriptor item, LayerShape shape, boolean clip, float primaryValue, float secondaryValue, LayerEffect effect) {
        this.item = item;
        this.shape = shape;
        this.clip = clip;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext placement = (PlacementContext) obj;
        // A fresh configurator is built on each invocation from the final fields.
        LayerConfigurator configurator = new LayerConfigurator(this.shape, this.clip, this.primaryValue, this.secondaryValue, this.effect);
        PlacementContext.placeWithLayer(placement, this.item, 0, 0, configurator, 4);
        return UnitValue.INSTANCE;
    }
}
