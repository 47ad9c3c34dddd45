package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleLayoutBlock implements Function1 {
    public final int kind;
    public final AnimationState animation;
    public final boolean inverted;

    public ScaleLayoutBlock(AnimationState animation, boolean inverted, int id) {
        this.kind = id;
        this.animation = animation;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unitValue = UnitValue.INSTANCE;
        float a = 0.0f;
        float scaledProgress = 1.0f;

        AnimationState animation = this.animation;
        boolean inverted = this.inverted;
        GraphicsScope scope = (GraphicsScope) arg;

        switch (this.kind) {
            case 0:
                float f = ScaleMath.scaleX(scope, animation);
                float f2 = ScaleMath.scaleY(scope, animation);
                // A zero scaleX yields 1.0 instead of dividing by zero. Otherwise it is the ratio,
                // e.g. scaleX 2 and scaleY 1 give 0.5.
                scope.setScaleX(f == 0.0f ? 1.0f : f2 / f);
                // The origin sits at the top edge: at the left when inverted, at the right
                // otherwise.
                scope.setTransformOrigin(Origins.pack(inverted ? 0.0f : scaledProgress, 0.0f));
                break;
            default:
                scaledProgress = ScaleMath.scaleX(scope, animation);
                a = ScaleMath.scaleY(scope, animation);
                scope.setScaleX(scaledProgress);
                scope.setScaleY(a);
                float progress = inverted ? 1.0f : 0.0f;
                // The origin is vertically centred: on the right edge when inverted, on the left
                // otherwise.
                scope.setTransformOrigin(Origins.pack(progress, 0.5f));
                break;
        }
        return unitValue;
    }
}
