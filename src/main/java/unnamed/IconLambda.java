/*
 * Supplies many small composable content blocks behind one three-argument invoke, choosing the
 * block by an index fixed at construction. Each call casts its first argument to the scope type
 * that case expects, its second to a ComposerImpl and its third to an Integer of change bits.
 * Depending on what Q returns for those bits, it then either emits that block's widgets or calls T
 * on the composer. Most cases draw a text label, some add an icon and a spacer, and two cases
 * build vector icons lazily into static caches that every instance shares. Every path returns
 * UnitValue.a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Instances differ only by index, so two instances with the same index behave identically apart
 * from the static icon caches they both read and fill.
 */
public final class IconLambda implements ComposeLambda {
    /**
     * Selects which block invoke emits; values 0 through 28 have their own case, and any other
     * value, negative ones included, reaches the default branch, which draws a Cancel label.
     */
    public final int index;

    /**
     * Accepts any int without checking it; a value outside 0 to 28 is not rejected here and simply
     * reaches the default case on every invoke.
     */
    public IconLambda(int i) {
        this.index = i;
    }

    /**
     * Every branch reads its three arguments the same way. A scope of another type, a composer
     * that is not a ComposerImpl or a non-Integer third argument fails with ClassCastException,
     * and a null third argument fails on unboxing with NullPointerException.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Object result;
        int index = this.index;
        switch (index) {
            case 0:
                ActionScope actionScope = (ActionScope) scope;
                Composer composer = (Composer) composerArg;
                // The Q arguments come from bits 1 and 16 of changed. With changed = 16, Q gets 0
                // and false; with 17 it gets 1 and true; with 0 it gets 0 and true. Only bit 16
                // set with bit 1 clear makes the second argument false.
                int changed = (Integer) changedArg;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // getClass() is called only for its side effect: on a null scope it throws
                // NullPointerException, so a missing scope fails before any widget is emitted. The
                // scope is not read again in this case, and the same check opens each scoped case
                // below.
                actionScope.getClass();
                // result is set before the branch so that both the drawing exit and the T exit
                // return the same UnitValue.a.
                result = UnitValue.a;
                // Draw the content unless the composer can skip it
                if (composerImpl.Q(changed & 1, (changed & 17) != 16)) {
                    // Icon, spacer and label are emitted in this order on the same composer. The
                    // icon comes from Resources2.q(), and the description string Rename matches
                    // the label text.
                    IconButton.a(Resources2.q(), "Rename", null, 0L, composerImpl, 48, 12);
                    // The value 8 passed to Padding.l here matches case 4, while cases 1 to 3 pass
                    // 4.
                    Spacer.f(composerImpl, Padding.l(Modifier.b, (float) 8));
                    // The label is given the b.h value of the ColorScheme obtained through
                    // j(LocalColors.b) on each call. The trailing integers are passed unchanged
                    // and must stay in step with TextLabel.b's parameter list.
                    TextLabel.b("Rename", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl.j(LocalColors.b)).b.h, composerImpl, 6, 0, 131070);
                    return result;
                }
                // Reached only when Q returns false, so nothing of this block is emitted on this
                // call.
                composerImpl.T();
                return result;
            case 1:
                ActionScope actionScope2 = (ActionScope) scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                actionScope2.getClass();
                result = UnitValue.a;
                if (composerImpl2.Q(changed2 & 1, (changed2 & 17) != 16)) {
                    // The vector is read from a static field, so once any instance has built it,
                    // every later call with index 1 reuses that same object.
                    ImageVector imageVector = ContentCopyCache.a;
                    // Build the icon once and cache it
                    if (imageVector == null) {
                        // The builder is named Rounded.ContentCopy and takes 24.0f for each of its
                        // four size arguments.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int strokeWidth = DefaultStrokeWidth.a;
                        SolidColor solidColor = new SolidColor(Color2.b);
                        // The shape is defined by this exact sequence of calls, so reordering or
                        // dropping one changes the icon. The calls fall into three groups, each
                        // ending with a().
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.h(15.0f, 20.0f);
                        pathBuilder.d(5.0f);
                        pathBuilder.l(7.0f);
                        pathBuilder.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.e(0.0f);
                        pathBuilder.b(3.45f, 6.0f, 3.0f, 6.45f, 3.0f, 7.0f);
                        pathBuilder.m(13.0f);
                        pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.e(10.0f);
                        pathBuilder.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.m(0.0f);
                        pathBuilder.b(16.0f, 20.45f, 15.55f, 20.0f, 15.0f, 20.0f);
                        pathBuilder.a();
                        pathBuilder.h(20.0f, 16.0f);
                        pathBuilder.l(4.0f);
                        pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.d(9.0f);
                        pathBuilder.b(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                        pathBuilder.m(12.0f);
                        pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.e(9.0f);
                        pathBuilder.b(19.1f, 18.0f, 20.0f, 17.1f, 20.0f, 16.0f);
                        pathBuilder.a();
                        pathBuilder.h(18.0f, 16.0f);
                        pathBuilder.d(9.0f);
                        pathBuilder.l(4.0f);
                        pathBuilder.e(9.0f);
                        pathBuilder.l(16.0f);
                        pathBuilder.a();
                        // Only after the last group is pathBuilder.a handed to
                        // ImageVectorBuilder.a, together with the SolidColor made from Color2.b.
                        ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                        // b() yields the finished vector, which is stored in the cache before it
                        // is used. Later calls skip the whole build while the field stays
                        // non-null.
                        imageVector = imageVectorBuilder.b();
                        ContentCopyCache.a = imageVector;
                    }
                    // Same icon, spacer and label layout as case 0, but with the cached vector and
                    // 4 for the spacer padding. The label passes 2 and 1 where case 0 passes 0,
                    // and null where case 0 passes the ColorScheme value.
                    IconButton.a(imageVector, "Copy", null, 0L, composerImpl2, 48, 12);
                    Spacer.f(composerImpl2, Padding.l(Modifier.b, (float) 4));
                    TextLabel.b("Copy", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl2, 6, 24960, 241662);
                    return result;
                }
                composerImpl2.T();
                return result;
            case 2:
                ActionScope actionScope3 = (ActionScope) scope;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                actionScope3.getClass();
                result = UnitValue.a;
                if (composerImpl3.Q(changed3 & 1, (changed3 & 17) != 16)) {
                    // Same lazy pattern as case 1, backed by a separate static field so the two
                    // icons never overwrite each other.
                    ImageVector imageVector2 = ContentCutCache.a;
                    // Build the icon once and cache it
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.ContentCut", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int strokeWidth2 = DefaultStrokeWidth.a;
                        SolidColor solidColor2 = new SolidColor(Color2.b);
                        // Unlike the copy icon, the path starts from PathStart.f(9.64f, 7.64f)
                        // rather than a new PathBuilder. The calls then form five groups, each
                        // ending with a(), and the first group's last f call repeats the starting
                        // values 9.64f, 7.64f.
                        PathBuilder cutPath = PathStart.f(9.64f, 7.64f);
                        cutPath.c(0.29f, -0.62f, 0.42f, -1.33f, 0.34f, -2.09f);
                        cutPath.c(-0.19f, -1.73f, -1.54f, -3.2f, -3.26f, -3.49f);
                        cutPath.c(-2.77f, -0.48f, -5.14f, 1.89f, -4.66f, 4.65f);
                        cutPath.c(0.3f, 1.72f, 1.76f, 3.07f, 3.49f, 3.26f);
                        cutPath.c(0.76f, 0.08f, 1.46f, -0.05f, 2.09f, -0.34f);
                        cutPath.f(10.0f, 12.0f);
                        cutPath.g(-2.36f, 2.36f);
                        cutPath.c(-0.62f, -0.29f, -1.33f, -0.42f, -2.09f, -0.34f);
                        cutPath.c(-1.73f, 0.19f, -3.2f, 1.54f, -3.49f, 3.26f);
                        cutPath.c(-0.48f, 2.77f, 1.89f, 5.13f, 4.65f, 4.65f);
                        cutPath.c(1.72f, -0.3f, 3.07f, -1.76f, 3.26f, -3.49f);
                        cutPath.c(0.08f, -0.76f, -0.05f, -1.46f, -0.34f, -2.09f);
                        cutPath.f(12.0f, 14.0f);
                        cutPath.g(7.59f, 7.59f);
                        cutPath.c(0.89f, 0.89f, 2.41f, 0.26f, 2.41f, -1.0f);
                        cutPath.m(-0.01f);
                        cutPath.c(0.0f, -0.37f, -0.15f, -0.73f, -0.41f, -1.0f);
                        cutPath.f(9.64f, 7.64f);
                        cutPath.a();
                        cutPath.h(6.0f, 8.0f);
                        cutPath.c(-1.1f, 0.0f, -2.0f, -0.89f, -2.0f, -2.0f);
                        cutPath.k(0.9f, -2.0f, 2.0f, -2.0f);
                        cutPath.k(2.0f, 0.89f, 2.0f, 2.0f);
                        cutPath.k(-0.9f, 2.0f, -2.0f, 2.0f);
                        cutPath.a();
                        cutPath.h(6.0f, 20.0f);
                        cutPath.c(-1.1f, 0.0f, -2.0f, -0.89f, -2.0f, -2.0f);
                        cutPath.k(0.9f, -2.0f, 2.0f, -2.0f);
                        cutPath.k(2.0f, 0.89f, 2.0f, 2.0f);
                        cutPath.k(-0.9f, 2.0f, -2.0f, 2.0f);
                        cutPath.a();
                        cutPath.h(12.0f, 12.5f);
                        cutPath.c(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        cutPath.k(0.22f, -0.5f, 0.5f, -0.5f);
                        cutPath.k(0.5f, 0.22f, 0.5f, 0.5f);
                        cutPath.k(-0.22f, 0.5f, -0.5f, 0.5f);
                        cutPath.a();
                        cutPath.h(19.59f, 2.41f);
                        cutPath.f(13.0f, 9.0f);
                        cutPath.g(2.0f, 2.0f);
                        cutPath.g(6.59f, -6.59f);
                        cutPath.c(0.26f, -0.26f, 0.41f, -0.62f, 0.41f, -1.0f);
                        cutPath.f(22.0f, 3.4f);
                        cutPath.c(0.0f, -1.25f, -1.52f, -1.88f, -2.41f, -0.99f);
                        cutPath.a();
                        // Built and cached exactly as the copy icon is, but stored in
                        // ContentCutCache.a.
                        ImageVectorBuilder.a(imageVectorBuilder2, cutPath.a, 0, solidColor2, 1.0f, 2, 1.0f);
                        imageVector2 = imageVectorBuilder2.b();
                        ContentCutCache.a = imageVector2;
                    }
                    // Emitted exactly as in case 1, apart from the vector and the text Cut.
                    IconButton.a(imageVector2, "Cut", null, 0L, composerImpl3, 48, 12);
                    Spacer.f(composerImpl3, Padding.l(Modifier.b, (float) 4));
                    TextLabel.b("Cut", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl3, 6, 24960, 241662);
                    return result;
                }
                composerImpl3.T();
                return result;
            case 3:
                ActionScope actionScope4 = (ActionScope) scope;
                Composer composer4 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                actionScope4.getClass();
                result = UnitValue.a;
                if (composerImpl4.Q(changed4 & 1, (changed4 & 17) != 16)) {
                    // Paste takes the vector returned by Clipboard.F() rather than from a cache
                    // filled in this class.
                    IconButton.a(Clipboard.F(), "Paste", null, 0L, composerImpl4, 48, 12);
                    Spacer.f(composerImpl4, Padding.l(Modifier.b, (float) 4));
                    TextLabel.b("Paste", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl4, 6, 24960, 241662);
                    return result;
                }
                composerImpl4.T();
                return result;
            case 4:
                ActionScope actionScope5 = (ActionScope) scope;
                Composer composer5 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                actionScope5.getClass();
                result = UnitValue.a;
                if (composerImpl5.Q(changed5 & 1, (changed5 & 17) != 16)) {
                    // Copy Path takes its icon from ContentCutCache.t(), not from the
                    // ContentCutCache.a field that case 2 fills. Its label combines the 2 and 1
                    // arguments of cases 1 to 3 with the ColorScheme value used in case 0.
                    IconButton.a(ContentCutCache.t(), "Copy Path", null, 0L, composerImpl5, 48, 12);
                    Spacer.f(composerImpl5, Padding.l(Modifier.b, (float) 8));
                    TextLabel.b("Copy Path", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ColorScheme) composerImpl5.j(LocalColors.b)).b.h, composerImpl5, 6, 24960, 110590);
                    return result;
                }
                composerImpl5.T();
                return result;
            case 5:
                MenuScope menuScope = (MenuScope) scope;
                Composer composer6 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                menuScope.getClass();
                result = UnitValue.a;
                // Both outcomes emit nothing: when Q returns true the case returns at once, and
                // otherwise only T is called.
                if (composerImpl6.Q(changed6 & 1, (changed6 & 17) != 16)) {
                    return result;
                }
                composerImpl6.T();
                return result;
            case 6:
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer7 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                columnScope.getClass();
                result = UnitValue.a;
                if (composerImpl7.Q(changed7 & 1, (changed7 & 17) != 16)) {
                    // The modifier is built inside out. Size.X is applied to Modifier.b with 8.0f
                    // and 14, then Padding.h with 8.0f, then Row.s with Dp.a. Finally Box.m adds
                    // the composer's current value for LocalContentColor.a and ProvidableStyle.L.
                    Button.a(Box.m(Row.s(Padding.h(Size.X(Modifier.b, 8.0f, 0.0f, 0.0f, 0.0f, 14), 8.0f), Dp.a), ((Color2) composerImpl7.j(LocalContentColor.a)).a, ProvidableStyle.L), composerImpl7, 0);
                    return result;
                }
                composerImpl7.T();
                return result;
            case 7:
                DialogScope dialogScope = (DialogScope) scope;
                Composer composer8 = (Composer) composerArg;
                int changed8 = (Integer) changedArg;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                dialogScope.getClass();
                result = UnitValue.a;
                if (composerImpl8.Q(changed8 & 1, (changed8 & 17) != 16)) {
                    // Delegates to ComposableSingletons.n, passing null for its first three
                    // arguments and 0 as the last.
                    ComposableSingletons.n(null, null, null, composerImpl8, 0);
                    return result;
                }
                composerImpl8.T();
                return result;
            case 8:
                MenuItemScope menuItemScope = (MenuItemScope) scope;
                Composer composer9 = (Composer) composerArg;
                int changed9 = (Integer) changedArg;
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                menuItemScope.getClass();
                result = UnitValue.a;
                if (composerImpl9.Q(changed9 & 1, (changed9 & 17) != 16)) {
                    // Cases 8 to 13 and 15 differ only in the scope type they cast and the
                    // EffectRunner field they hand to ContentRenderer.i, always with 6 as the last
                    // argument.
                    ContentRenderer.i(EffectRunner.r, composerImpl9, 6);
                    return result;
                }
                composerImpl9.T();
                return result;
            case 9:
                SubMenuScope subMenuScope = (SubMenuScope) scope;
                Composer composer10 = (Composer) composerArg;
                int changed10 = (Integer) changedArg;
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                subMenuScope.getClass();
                result = UnitValue.a;
                if (composerImpl10.Q(changed10 & 1, (changed10 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.t, composerImpl10, 6);
                    return result;
                }
                composerImpl10.T();
                return result;
            case 10:
                ToggleScope toggleScope = (ToggleScope) scope;
                Composer composer11 = (Composer) composerArg;
                int changed11 = (Integer) changedArg;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                toggleScope.getClass();
                result = UnitValue.a;
                if (composerImpl11.Q(changed11 & 1, (changed11 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.v, composerImpl11, 6);
                    return result;
                }
                composerImpl11.T();
                return result;
            case 11:
                SwitchScope switchScope = (SwitchScope) scope;
                Composer composer12 = (Composer) composerArg;
                int changed12 = (Integer) changedArg;
                ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                switchScope.getClass();
                result = UnitValue.a;
                if (composerImpl12.Q(changed12 & 1, (changed12 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.x, composerImpl12, 6);
                    return result;
                }
                composerImpl12.T();
                return result;
            case 12:
                SliderScope sliderScope = (SliderScope) scope;
                Composer composer13 = (Composer) composerArg;
                int changed13 = (Integer) changedArg;
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                sliderScope.getClass();
                result = UnitValue.a;
                if (composerImpl13.Q(changed13 & 1, (changed13 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.z, composerImpl13, 6);
                    return result;
                }
                composerImpl13.T();
                return result;
            case 13:
                CheckScope checkScope = (CheckScope) scope;
                Composer composer14 = (Composer) composerArg;
                int changed14 = (Integer) changedArg;
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                checkScope.getClass();
                result = UnitValue.a;
                if (composerImpl14.Q(changed14 & 1, (changed14 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.B, composerImpl14, 6);
                    return result;
                }
                composerImpl14.T();
                return result;
            case 14:
                DividerScope dividerScope = (DividerScope) scope;
                Composer composer15 = (Composer) composerArg;
                int changed15 = (Integer) changedArg;
                ComposerImpl composerImpl15 = (ComposerImpl) composer15;
                dividerScope.getClass();
                result = UnitValue.a;
                if (composerImpl15.Q(changed15 & 1, (changed15 & 17) != 16)) {
                    // The divider case passes null and 0, giving Divider.c nothing of its own
                    // beyond the composer.
                    Divider.c(null, composerImpl15, 0);
                    return result;
                }
                composerImpl15.T();
                return result;
            case 15:
                BadgeScope badgeScope = (BadgeScope) scope;
                Composer composer16 = (Composer) composerArg;
                int changed16 = (Integer) changedArg;
                ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                badgeScope.getClass();
                result = UnitValue.a;
                if (composerImpl16.Q(changed16 & 1, (changed16 & 17) != 16)) {
                    ContentRenderer.i(EffectRunner.p, composerImpl16, 6);
                    return result;
                }
                composerImpl16.T();
                return result;
            case 16:
                ActionScope actionScope6 = (ActionScope) scope;
                Composer composer17 = (Composer) composerArg;
                int changed17 = (Integer) changedArg;
                ComposerImpl composerImpl17 = (ComposerImpl) composer17;
                actionScope6.getClass();
                result = UnitValue.a;
                if (composerImpl17.Q(changed17 & 1, (changed17 & 17) != 16)) {
                    // Cases 16 to 21 each emit one label, Cancel, Create or Rename, with the same
                    // argument list as the label in case 0; only the text differs.
                    TextLabel.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl17.j(LocalColors.b)).b.h, composerImpl17, 6, 0, 131070);
                    return result;
                }
                composerImpl17.T();
                return result;
            case 17:
                ActionScope actionScope7 = (ActionScope) scope;
                Composer composer18 = (Composer) composerArg;
                int changed18 = (Integer) changedArg;
                ComposerImpl composerImpl18 = (ComposerImpl) composer18;
                actionScope7.getClass();
                result = UnitValue.a;
                if (composerImpl18.Q(changed18 & 1, (changed18 & 17) != 16)) {
                    TextLabel.b("Create", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl18.j(LocalColors.b)).b.h, composerImpl18, 6, 0, 131070);
                    return result;
                }
                composerImpl18.T();
                return result;
            case 18:
                ActionScope actionScope8 = (ActionScope) scope;
                Composer composer19 = (Composer) composerArg;
                int changed19 = (Integer) changedArg;
                ComposerImpl composerImpl19 = (ComposerImpl) composer19;
                actionScope8.getClass();
                result = UnitValue.a;
                if (composerImpl19.Q(changed19 & 1, (changed19 & 17) != 16)) {
                    TextLabel.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl19.j(LocalColors.b)).b.h, composerImpl19, 6, 0, 131070);
                    return result;
                }
                composerImpl19.T();
                return result;
            case 19:
                ActionScope actionScope9 = (ActionScope) scope;
                Composer composer20 = (Composer) composerArg;
                int changed20 = (Integer) changedArg;
                ComposerImpl composerImpl20 = (ComposerImpl) composer20;
                actionScope9.getClass();
                result = UnitValue.a;
                if (composerImpl20.Q(changed20 & 1, (changed20 & 17) != 16)) {
                    TextLabel.b("Create", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl20.j(LocalColors.b)).b.h, composerImpl20, 6, 0, 131070);
                    return result;
                }
                composerImpl20.T();
                return result;
            case 20:
                ActionScope actionScope10 = (ActionScope) scope;
                Composer composer21 = (Composer) composerArg;
                int changed21 = (Integer) changedArg;
                ComposerImpl composerImpl21 = (ComposerImpl) composer21;
                actionScope10.getClass();
                result = UnitValue.a;
                if (composerImpl21.Q(changed21 & 1, (changed21 & 17) != 16)) {
                    TextLabel.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl21.j(LocalColors.b)).b.h, composerImpl21, 6, 0, 131070);
                    return result;
                }
                composerImpl21.T();
                return result;
            case 21:
                ActionScope actionScope11 = (ActionScope) scope;
                Composer composer22 = (Composer) composerArg;
                int changed22 = (Integer) changedArg;
                ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                actionScope11.getClass();
                result = UnitValue.a;
                if (composerImpl22.Q(changed22 & 1, (changed22 & 17) != 16)) {
                    TextLabel.b("Rename", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl22.j(LocalColors.b)).b.h, composerImpl22, 6, 0, 131070);
                    return result;
                }
                composerImpl22.T();
                return result;
            case 22:
                // Here the first argument is the content lambda itself rather than a scope, so
                // there is no getClass check on it.
                Function2 function2 = (Function2) scope;
                Composer composer23 = (Composer) composerArg;
                int changed23 = (Integer) changedArg;
                // Record whether the content lambda changed when the caller left it undecided
                if ((changed23 & 6) == 0) {
                    // Bits 2 and 4 carry this decision: when h returns true, bit 4 is set, and
                    // when it returns false, bit 2 is set. Changed 0 becomes 4 or 2. Changed 18
                    // already has bit 2 (18 & 6 = 2), so it is left as it is and h is not called.
                    changed23 |= ((ComposerImpl) composer23).h(function2) ? 4 : 2;
                }
                // The mask widens to 19 so that bit 2 takes part. For 18, 18 & 19 = 18, so Q gets
                // false; for 4 or 2 the result is 4 or 2, so Q gets true. Any value with bit 1 set
                // also gives true.
                if (((ComposerImpl) composer23).Q(changed23 & 1, (changed23 & 19) != 18)) {
                    // The lambda receives changed & 14, which keeps bits 2, 4 and 8 and drops bits
                    // 1 and 16; for changed 4 it receives 4.
                    function2.invoke(composer23, Integer.valueOf(changed23 & 14));
                } else {
                    ((ComposerImpl) composer23).T();
                }
                // Returned directly because this case never assigns the shared result local.
                return UnitValue.a;
            case 23:
                IndicatorScope indicatorScope = (IndicatorScope) scope;
                Composer composer24 = (Composer) composerArg;
                int changed24 = (Integer) changedArg;
                ComposerImpl composerImpl23 = (ComposerImpl) composer24;
                indicatorScope.getClass();
                result = UnitValue.a;
                if (composerImpl23.Q(changed24 & 1, (changed24 & 17) != 16)) {
                    // Emits only a spacer whose modifier is Padding.c(Modifier.b, 2.0f); nothing
                    // is read from the indicator scope.
                    Spacer.f(composerImpl23, Padding.c(Modifier.b, 2.0f));
                    return result;
                }
                composerImpl23.T();
                return result;
            case 24:
                ActionScope actionScope12 = (ActionScope) scope;
                Composer composer25 = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                ComposerImpl composerImpl24 = (ComposerImpl) composer25;
                actionScope12.getClass();
                result = UnitValue.a;
                if (composerImpl24.Q(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 24 to 26 pass FontFamily.m and Typography.b as the fifth and sixth
                    // label arguments. They also pass 1572870 and 130878 where case 16 passes 6
                    // and 131070.
                    TextLabel.b("Cancel", null, 0L, 0L, FontFamily.m, Typography.b, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl24.j(LocalColors.b)).b.h, composerImpl24, 1572870, 0, 130878);
                    return result;
                }
                composerImpl24.T();
                return result;
            case 25:
                ActionScope actionScope13 = (ActionScope) scope;
                Composer composer26 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                ComposerImpl composerImpl25 = (ComposerImpl) composer26;
                actionScope13.getClass();
                result = UnitValue.a;
                if (composerImpl25.Q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Identical to case 24, so indices 24 and 25 produce the same Cancel label.
                    TextLabel.b("Cancel", null, 0L, 0L, FontFamily.m, Typography.b, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl25.j(LocalColors.b)).b.h, composerImpl25, 1572870, 0, 130878);
                    return result;
                }
                composerImpl25.T();
                return result;
            case 26:
                ActionScope actionScope14 = (ActionScope) scope;
                Composer composer27 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                ComposerImpl composerImpl26 = (ComposerImpl) composer27;
                actionScope14.getClass();
                result = UnitValue.a;
                if (composerImpl26.Q(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Same argument list as case 24, with the text Share.
                    TextLabel.b("Share", null, 0L, 0L, FontFamily.m, Typography.b, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl26.j(LocalColors.b)).b.h, composerImpl26, 1572870, 0, 130878);
                    return result;
                }
                composerImpl26.T();
                return result;
            case 27:
                ColumnScope columnScope2 = (ColumnScope) scope;
                Composer composer28 = (Composer) composerArg;
                int changed28 = (Integer) changedArg;
                ComposerImpl composerImpl27 = (ComposerImpl) composer28;
                columnScope2.getClass();
                result = UnitValue.a;
                if (composerImpl27.Q(changed28 & 1, (changed28 & 17) != 16)) {
                    // TextField.a receives Dp.a(12.0f), the ColorScheme's a.h value rather than
                    // the b.h value the labels use, and Shape.h. Its other slots are left null or
                    // zero.
                    TextField.a(null, Dp.a(12.0f), ((ColorScheme) composerImpl27.j(LocalColors.b)).a.h, 0L, 0.0f, 0.0f, null, Shape.h, composerImpl27, 12582912, 121);
                    return result;
                }
                composerImpl27.T();
                return result;
            case 28:
                ActionScope actionScope15 = (ActionScope) scope;
                Composer composer29 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                ComposerImpl composerImpl28 = (ComposerImpl) composer29;
                actionScope15.getClass();
                result = UnitValue.a;
                if (composerImpl28.Q(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // Retry Installation uses FontFamily.l instead of FontFamily.m and passes null
                    // where other labels pass the ColorScheme value, with 261950 as the last
                    // argument.
                    TextLabel.b("Retry Installation", null, 0L, 0L, FontFamily.l, Typography.b, 0L, null, 0L, 0, false, 0, 0, null, composerImpl28, 1572870, 0, 261950);
                    return result;
                }
                composerImpl28.T();
                return result;
            // Handles index 29 and every value not matched above, negatives included. It draws
            // Cancel like case 24, but with FontFamily.l.
            default:
                ActionScope actionScope16 = (ActionScope) scope;
                Composer composer30 = (Composer) composerArg;
                int intValue5 = (Integer) changedArg;
                ComposerImpl composerImpl29 = (ComposerImpl) composer30;
                actionScope16.getClass();
                result = UnitValue.a;
                if (composerImpl29.Q(intValue5 & 1, (intValue5 & 17) != 16)) {
                    TextLabel.b("Cancel", null, 0L, 0L, FontFamily.l, Typography.b, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme) composerImpl29.j(LocalColors.b)).b.h, composerImpl29, 1572870, 0, 130878);
                    return result;
                }
                composerImpl29.T();
                return result;
        }
    }
}
