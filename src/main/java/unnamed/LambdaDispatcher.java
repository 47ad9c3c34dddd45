/*
 * A single ue1 whose k method branches on label. Label 0 runs a tab-row body, label 1 an
 * animated-visibility body, and any other label builds a v03 from its four arguments.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher implements ue1 {

    public final int label;

    public LambdaDispatcher(int i) {
        this.label = i;
    }

    public final Object k(Object p1, Object p2, Object p3, Object p4) {
        final var res = nl4.a;

        switch (label) {
            case 0: {
                e70 $this$TabRow = (e70) p1;
                Function1 tab = (Function1) p2;
                ca0 composer = (ca0) p3;
                int i = (Integer) p4;
                qf1 composerImpl = (qf1) composer;
                // With these flags, when Q returns false, T is called; in every case the body adds
                // nothing else.
                if (!composerImpl.Q(i & 1, (i & 0x81) != 128)) {
                    composerImpl.T();
                }
                return res;
            }
            case 1: {
                ge $this$AnimatedVisibility = (ge) p1;
                boolean visible = (Boolean) p2;
                ca0 composer = (ca0) p3;
                int i = (Integer) p4;

                // When bits 48 carry no information about the visible argument, they are filled
                // from composer.g(visible): 32 if it returns true, 16 otherwise.
                if ((i & 48) == 0) {
                    i |= ((qf1) composer).g(visible) ? 32 : 16;
                }
                qf1 composerImpl = (qf1) composer;
                if (composerImpl.Q(i & 1, (i & 145) != 144)) {
                    // The visible flag chooses between vc3.K() and qu1.b0() as the first argument,
                    // drawn with size 16.
                    oo1.a(visible ? vc3.K() : qu1.b0(), null,
                            js3.h(cg2.b, 16.0f), 0L, composerImpl, 48, 8);
                } else {
                    composerImpl.T();
                }
                return res;
            }
            default:
                nf0 ctx = (nf0) p1;
                Context ctx2 = (Context) p2;
                TextKind arg3 = (TextKind) p3;
                f92 arg4 = (f92) p4;

                // Here the four arguments are cast and passed on, not treated as composable
                // parameters.
                return new v03(ctx, ctx2, arg3, arg4);
        }
    }
}
