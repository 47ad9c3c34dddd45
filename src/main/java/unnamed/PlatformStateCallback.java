/*
 * Has two modes that share one owner and one state. Mode 0 turns a completion callback into a
 * MagnifierModifier whose size callback is a mode-1 instance. Mode 1 converts a dp size to whole
 * pixels through owner and stores it in state.
 */
package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function1;

public final class PlatformStateCallback implements Function1 {
    public final int mode;
    public final DensityScope owner;
    public final MutableStateHolder state;

    public PlatformStateCallback(DensityScope owner, MutableStateHolder state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                final ActionCallback done = (ActionCallback) arg;
                final LambdaWrapper renderFn = new LambdaWrapper(7, done);
                PlatformStateCallback sizeCallback = new PlatformStateCallback(owner, state, 1);
                SemanticsKey positionKey = MagnifierSemantics.positionKey;
                // API level 28 gets its own magnifier factory, and every other level uses the API
                // 29 one.
                MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? Api28Magnifiers.factory : Api29Magnifiers.factory;
                return new MagnifierModifier(renderFn, sizeCallback, factory);
            }
            default: {
                final SizeInDp it = (SizeInDp) arg;
                long intSize = it.packedValue;
                int w = owner.roundToPx(SizeInDp.width(intSize));
                int h = owner.roundToPx(SizeInDp.height(intSize));
                // Width goes in the high 32 bits and height in the low 32; the mask stops a
                // negative height from sign-extending over the width. Example: 100 and 50 px give
                // (100L << 32) | 50.
                long packed = ((long) w << 32) | ((long) h & 0xFFFFFFFFL);
                state.setValue(new PixelSize(packed));
                return Unit.INSTANCE;
            }
        }
    }
}
