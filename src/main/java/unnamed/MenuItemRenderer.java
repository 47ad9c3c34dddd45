/*
 * Draws the small composable bodies used for menu rows, dialog buttons and layout measurement,
 * choosing one body per call by the integer given at construction. Most bodies take a scope, a
 * Composer and an Integer of flags. They either take the skip path or emit content: an icon, a
 * spacer and a text label for menu rows, a label alone for dialog buttons, or a spacer or divider.
 * Three bodies measure a child and return a layout result instead of Unit.a. Icons are built from
 * path data on first use and kept in static fields on other classes, so later rows reuse the same
 * vector.
 */
package unnamed;

/**
 * A single class serves many call sites, because each instance fixes one body through lambdaId.
 * Instances hold no state besides that id, so any number of them can be created and reused.
 */
public final class MenuItemRenderer implements ComposeLambda
{
    /**
     * The body selector, fixed at construction. Values 0 to 28 have their own case, and any other
     * value, such as 29 or -1, falls to the "Open with" body in the default branch.
     */
    public final int lambdaId;

    /**
     * Any int is accepted here without a range check; an unmatched id is not an error and simply
     * selects the default body.
     */
    public MenuItemRenderer(final int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * Dispatches on lambdaId to one body and returns Unit.a, except for ids 3, 4 and 5, which
     * return the result of the MeasureScope call. Ids 25 and 28 hand off to private helpers that
     * also return Unit.a. The casts on the three arguments throw ClassCastException when a caller
     * passes types other than the ones the chosen case expects. Unboxing a null third argument
     * throws NullPointerException.
     */
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        // Each id selects one lambda body; composable bodies skip when their inputs did not change.
        switch (this.lambdaId) {
            // Listed first in the source, but Java still reaches this branch only when no numbered
            // case matches, so its position has no effect on dispatch.
            default: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                // The Integer is unboxed before any composer call, so a missing flags value fails
                // at this line before anything is emitted.
                final int flags = (Integer)third;
                // True unless bit 0x10 is set while bit 0x01 is clear. For example, flags 0x10
                // gives 0x10 and so false, flags 0x11 gives 0x11 and so true, and flags 0 gives 0,
                // which is also true.
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                // When Q returns false, the branch calls T and then leaves the switch, so nothing
                // below is emitted and the method returns Unit.a.
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                ImageVector openWithIcon;
                // The icon is built once and then cached.
                if ((openWithIcon = ValidityChecks.openWith) == null) {
                    // The boolean argument is true for the two icons in this class whose names
                    // start with AutoMirrored and false for the rest; the name string is passed as
                    // given.
                    final ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    final int defaultFillType = VectorKt.DefaultFillType;
                    final long black = Color2.Black;
                    final SolidColor solidColor = new SolidColor(black);
                    // The path commands are fixed literals, so every build gives the same shape.
                    // Editing a coordinate changes the cached icon for every later caller, but
                    // only once the cache is empty again, for example in a new process.
                    final PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.h(18.0f, 19.0f);
                    pathBuilder.d(6.0f);
                    pathBuilder.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    pathBuilder.l(6.0f);
                    pathBuilder.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    pathBuilder.e(5.0f);
                    pathBuilder.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    pathBuilder.k(-0.45f, -1.0f, -1.0f, -1.0f);
                    pathBuilder.d(5.0f);
                    pathBuilder.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.m(14.0f);
                    pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.e(14.0f);
                    pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.m(-6.0f);
                    pathBuilder.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    pathBuilder.k(-1.0f, 0.45f, -1.0f, 1.0f);
                    pathBuilder.m(5.0f);
                    pathBuilder.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    pathBuilder.a();
                    pathBuilder.h(14.0f, 4.0f);
                    pathBuilder.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    pathBuilder.e(2.59f);
                    pathBuilder.g(-9.13f, 9.13f);
                    pathBuilder.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    pathBuilder.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    pathBuilder.f(19.0f, 6.41f);
                    pathBuilder.l(9.0f);
                    pathBuilder.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    pathBuilder.k(1.0f, -0.45f, 1.0f, -1.0f);
                    pathBuilder.l(4.0f);
                    pathBuilder.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    pathBuilder.e(-5.0f);
                    pathBuilder.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    pathBuilder.a();
                    // Adds the finished path to the builder, filled with the black SolidColor
                    // built just above. This must happen before builder.b() is called, or the icon
                    // is built without this shape.
                    ImageVectorBuilder.a(builder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                    // Builds the vector first and only then publishes it to the static field, so
                    // the field is never set to a half-built icon. A later call finds it non-null
                    // and skips the whole path block.
                    openWithIcon = builder.b();
                    ValidityChecks.openWith = openWithIcon;
                }
                // The cached vector and the description "Open with" go to IconButton.a; the icon
                // reference is the same object on every call after the first.
                IconButton.a(openWithIcon, "Open with", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                // Emitted between the icon call and the label call, so in emission order the
                // spacer sits between the two. Every menu-row body in this class repeats this
                // order.
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                // The label style is read through LocalColors.b on every call and comes from the
                // ColorScheme field _appName.h. The run of arguments around 2, false, 1 and the
                // three trailing integers matches the "Share" label and differs from the plain
                // labels.
                TextLabel.b("Open with", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 24960, 110590);
                break;
            }
            case 28: {
                // Delegates to a helper that repeats the flag check itself, so this case must not
                // check the flags before calling it.
                return this.buildCloseProjectItem(first, second, third);
            }
            case 27: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // The icon comes from Resources2.p() rather than a local cache. The label uses the
                // same argument set as the other plain labels, such as "Rename" and "Copy Path".
                IconButton.a(Resources2.p(), "Delete", null, 0L, composerImpl, 48, 12);
                Spacer.f(composerImpl, Padding.l(Modifier.b, 8.0f));
                TextLabel.b("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 26: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Same layout as the other menu rows, with the icon taken from
                // ContentCutCache.t().
                IconButton.a(ContentCutCache.t(), "Copy Path", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                TextLabel.b("Copy Path", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 25: {
                // Delegates to the helper that builds the two-path paste icon; the helper performs
                // its own flag check and returns Unit.a.
                return this.buildPasteHereItem(first, second, third);
            }
            case 24: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // The icon comes from Resources2.q(), the same class that supplies the "Delete"
                // icon in case 27 through a different method.
                IconButton.a(Resources2.q(), "Rename", null, 0L, composerImpl, 48, 12);
                Spacer.f(composerImpl, Padding.l(Modifier.b, 8.0f));
                TextLabel.b("Rename", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 23: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Uses the same label arguments as "New File" in case 22 (1, 24576, 114686), which
                // differ from the plain labels.
                IconButton.a(FileUtils.getCreateNewFolderIcon(), "New Folder", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                TextLabel.b("New Folder", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 24576, 114686);
                break;
            }
            case 22: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // The icon comes from IconCache.getNewFileIcon(); the same class also holds the
                // paste icon cache used by buildPasteHereItem.
                IconButton.a(IconCache.getNewFileIcon(), "New File", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                TextLabel.b("New File", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 24576, 114686);
                break;
            }
            case 21: {
                // The first argument is cast to ScaffoldScope here, so this id must be used only
                // where such a scope is passed in.
                final ScaffoldScope scaffoldScope = (ScaffoldScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // The body emits nothing when not skipped; only the flag check and the call to Q
                // run.
                break;
            }
            case 20: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                ImageVector deleteFileIcon;
                // Cached in ValidityChecks.deleteFile, the same holder class as the "Open with"
                // icon but a separate field, so the two icons never overwrite each other.
                if ((deleteFileIcon = ValidityChecks.deleteFile) == null) {
                    final ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int defaultFillType = VectorKt.DefaultFillType;
                    final long black = Color2.Black;
                    final SolidColor solidColor = new SolidColor(black);
                    // Starts from PathFactory.startAt with the first point given, instead of a new
                    // PathBuilder followed by a first command as in the "Open with" body. The
                    // commands after it assume that starting point.
                    final PathBuilder pathBuilder = PathFactory.startAt(6.0f, 19.0f);
                    pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.e(8.0f);
                    pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.f(18.0f, 7.0f);
                    pathBuilder.f(6.0f, 7.0f);
                    pathBuilder.m(12.0f);
                    pathBuilder.a();
                    pathBuilder.h(8.46f, 11.88f);
                    pathBuilder.g(1.41f, -1.41f);
                    pathBuilder.f(12.0f, 12.59f);
                    pathBuilder.g(2.12f, -2.12f);
                    pathBuilder.g(1.41f, 1.41f);
                    pathBuilder.f(13.41f, 14.0f);
                    pathBuilder.g(2.12f, 2.12f);
                    pathBuilder.g(-1.41f, 1.41f);
                    pathBuilder.f(12.0f, 15.41f);
                    pathBuilder.g(-2.12f, 2.12f);
                    pathBuilder.g(-1.41f, -1.41f);
                    pathBuilder.f(10.59f, 14.0f);
                    pathBuilder.g(-2.13f, -2.12f);
                    pathBuilder.a();
                    pathBuilder.h(15.5f, 4.0f);
                    pathBuilder.g(-1.0f, -1.0f);
                    pathBuilder.e(-5.0f);
                    pathBuilder.g(-1.0f, 1.0f);
                    pathBuilder.f(5.0f, 4.0f);
                    pathBuilder.m(2.0f);
                    pathBuilder.e(14.0f);
                    pathBuilder.f(19.0f, 4.0f);
                    pathBuilder.a();
                    ImageVectorBuilder.a(builder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                    deleteFileIcon = builder.b();
                    ValidityChecks.deleteFile = deleteFileIcon;
                }
                // The description handed to IconButton.a is "Delete", while the text label below
                // reads "Delete File"; these two strings are set separately.
                IconButton.a(deleteFileIcon, "Delete", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                TextLabel.b("Delete File", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 19: {
                final ColumnScope columnScope = (ColumnScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Only a Spacer is emitted, sized through Padding.c with 80. Case 17 does the same
                // with 77, so the two ids differ only in that value.
                Spacer.f(composerImpl, Padding.c(Modifier.b, 80.0f));
                break;
            }
            case 18: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                ImageVector share;
                // The share icon lives in ShareIcons.share. Like the other caches, it is filled by
                // the first call that finds the field null.
                if ((share = ShareIcons.share) == null) {
                    final ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    final int defaultFillType = VectorKt.DefaultFillType;
                    final long black = Color2.Black;
                    final SolidColor solidColor = new SolidColor(black);
                    // The path starts at a given point through PathFactory.startAt, and the
                    // closing call at the end finishes the single shape that this icon uses.
                    final PathBuilder pathBuilder = PathFactory.startAt(18.0f, 16.08f);
                    pathBuilder.c(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                    pathBuilder.f(8.91f, 12.7f);
                    pathBuilder.c(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                    pathBuilder.k(-0.04f, -0.47f, -0.09f, -0.7f);
                    pathBuilder.g(7.05f, -4.11f);
                    pathBuilder.c(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                    pathBuilder.c(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                    pathBuilder.k(-1.34f, -3.0f, -3.0f, -3.0f);
                    pathBuilder.k(-3.0f, 1.34f, -3.0f, 3.0f);
                    pathBuilder.c(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                    pathBuilder.f(8.04f, 9.81f);
                    pathBuilder.b(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                    pathBuilder.c(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    pathBuilder.k(1.34f, 3.0f, 3.0f, 3.0f);
                    pathBuilder.c(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                    pathBuilder.g(7.12f, 4.16f);
                    pathBuilder.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                    pathBuilder.c(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                    pathBuilder.k(2.92f, -1.31f, 2.92f, -2.92f);
                    pathBuilder.k(-1.31f, -2.92f, -2.92f, -2.92f);
                    pathBuilder.a();
                    ImageVectorBuilder.a(builder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                    share = builder.b();
                    ShareIcons.share = share;
                }
                IconButton.a(share, "Share", null, 0L, composerImpl, 48, 12);
                final Modifier modifier = Modifier.b;
                Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
                // Uses the same label arguments as "Open with" in the default branch, including
                // 24960 and 110590.
                TextLabel.b("Share", null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 24960, 110590);
                break;
            }
            case 17: {
                final ColumnScope columnScope = (ColumnScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Emits only a Spacer through Padding.c with 77, three less than the value used by
                // case 19.
                Spacer.f(composerImpl, Padding.c(Modifier.b, 77.0f));
                break;
            }
            case 16: {
                // Casts to RowScope and emits nothing; the cast still fails for other scope types.
                final RowScope rowScope = (RowScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                break;
            }
            case 15: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Dialog-button bodies from here down to case 7 emit only a label, with no icon or
                // spacer, and all use the plain label argument set.
                TextLabel.b("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 14: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Emits the single label "Cancel".
                TextLabel.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            // Cases 13, 12 and 11 have identical empty bodies that run only the flag check.
            case 13: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                break;
            }
            case 12: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                break;
            }
            case 11: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                break;
            }
            case 10: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Emits the single label "Continue".
                TextLabel.b("Continue", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 9: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Case 7 emits the same "Exit" label with the same arguments, so ids 7 and 9 draw
                // identical content.
                TextLabel.b("Exit", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 8: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Emits the single label "Grant".
                TextLabel.b("Grant", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 7: {
                final ActionScope actionScope = (ActionScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                TextLabel.b("Exit", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
                break;
            }
            case 6: {
                final ColumnScope columnScope = (ColumnScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // MenuComponents.divider receives a modifier from Size.X with 24 as the second
                // value, and the fixed integer 438.
                MenuComponents.divider(Size.X(Modifier.b, 0.0f, 24.0f, 0.0f, 0.0f, 13), composerImpl, 438);
                break;
            }
            case 5: {
                final MeasureScope measureScope = (MeasureScope)first;
                // Measures the child with the incoming constraints value unchanged, then reports
                // exactly the child's measured width and height. Unlike cases 3 and 4, no inset is
                // added or removed.
                final Placeable placeable = ((ItemPlaceable)second).e(((ConstraintsUtils)third).value);
                final int width = placeable.width;
                final int height = placeable.height;
                // ProviderAdapter(9) and SwitchAdapter(placeable, 2) are handed to S together with
                // the size. The placeable is captured, so it can be used later when the result is
                // laid out.
                return measureScope.S(width, height, EmptyAlignmentLines.e, new ProviderAdapter(9), new SwitchAdapter(placeable, 2));
            }
            case 4: {
                final MeasureScope measureScope = (MeasureScope)first;
                final ItemPlaceable itemPlaceable = (ItemPlaceable)second;
                final ConstraintsUtils constraints = (ConstraintsUtils)third;
                // The inset is whatever X returns for 10, and it is then doubled for the
                // constraint and size arithmetic below.
                final int inset = measureScope.X(10.0f);
                final long value = constraints.value;
                final int doubleInset = inset * 2;
                // ConstraintsFactory.i receives 0 and doubleInset in that order; case 3 passes
                // them in the opposite order.
                final Placeable placeable = itemPlaceable.e(ConstraintsFactory.i(0, doubleInset, value));
                // Shrinks the reported height by both insets. For example, with inset 25 the value
                // of doubleInset is 50, and a child measured at 200 high is reported as 150, while
                // the width stays as measured.
                final int height = placeable.height - doubleInset;
                // SizeLambda gets the inset, the flag 1 and the placeable; case 3 passes 0 in the
                // same slot.
                return measureScope.K(placeable.width, height, EmptyAlignmentLines.e, new SizeLambda(inset, 1, placeable));
            }
            case 3: {
                final MeasureScope measureScope = (MeasureScope)first;
                final ItemPlaceable itemPlaceable = (ItemPlaceable)second;
                final ConstraintsUtils constraints = (ConstraintsUtils)third;
                final int inset = measureScope.X(10.0f);
                final long value = constraints.value;
                final int doubleInset = inset * 2;
                // Mirrors case 4 on the other axis, with doubleInset passed first and 0 second to
                // ConstraintsFactory.i.
                final Placeable placeable = itemPlaceable.e(ConstraintsFactory.i(doubleInset, 0, value));
                final int height = placeable.height;
                // Shrinks the reported width instead. For example, inset 25 and a child width of
                // 300 give a reported width of 250 and an unchanged height.
                return measureScope.K(placeable.width - doubleInset, height, EmptyAlignmentLines.e, new SizeLambda(inset, 0, placeable));
            }
            case 2: {
                final ContextMenuColors contextMenuColors = (ContextMenuColors)first;
                final Composer composer = (Composer)second;
                int flags = (Integer)third;
                // When neither bit 0x2 nor bit 0x4 is set, the flags are completed from the result
                // of f on the colors object: 4 when it returns true, 2 when it returns false.
                if ((flags & 0x6) == 0x0) {
                    flags |= (((ComposerImpl)composer).f(contextMenuColors) ? 4 : 2);
                }
                // Uses mask 0x13 because bit 0x2 now takes part. For example, flags 0x10 with f
                // false become 0x12, giving changed false, while f true gives 0x14, masked to 0x10
                // and so changed true.
                final boolean changed = (flags & 0x13) != 0x12;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                final Modifier modifier = Modifier.b;
                final float width = Dimens.width;
                final float height = Dimens.height;
                // The modifier chain is built inside out: Size.V with Dimens.width, then d with
                // Padding.a, then Padding.c with Dimens.height, then Box.m with the iconColor from
                // the colors object. Reordering these calls changes which value wraps which.
                Button.a(Box.m(Padding.c(Size.V(modifier, 0.0f, width, 1).d(Padding.a), height), contextMenuColors.iconColor, ProvidableStyle.L), composerImpl, 0);
                break;
            }
            case 1: {
                final EditorController editorController = (EditorController)first;
                final Composer composer = (Composer)second;
                int flags = (Integer)third;
                // Same flag completion as case 2, applied to the EditorController argument.
                if ((flags & 0x6) == 0x0) {
                    flags |= (((ComposerImpl)composer).f(editorController) ? 4 : 2);
                }
                final boolean changed = (flags & 0x13) != 0x12;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Keeps only bits 0x2 to 0x8 of the completed flags and adds 0x1B0. For example,
                // flags 0x14 give 0x4 | 0x1B0 = 0x1B4.
                EditorSection.instance.c(editorController, Padding.b, composerImpl, (flags & 0xE) | 0x1B0);
                break;
            }
            case 0: {
                final ColumnScope columnScope = (ColumnScope)first;
                final Composer composer = (Composer)second;
                final int flags = (Integer)third;
                final boolean changed = (flags & 0x11) != 0x10;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (!composerImpl.Q(flags & 0x1, changed)) {
                    composerImpl.T();
                    break;
                }
                // Four identical pairs of values, 22 and 60, go to ButtonPadding in order.
                final ButtonPadding buttonPadding = new ButtonPadding(22.0f, 60, 22.0f, 60, 22.0f, 60, 22.0f, 60);
                // Remember the click handler, recreating it only when the link changes.
                composerImpl.Z(1898113166);
                // Z with a fixed key opens the block that runs up to q(false). The result of f on
                // the link string decides, together with the slot check below, whether the handler
                // is replaced.
                final boolean linkChanged = composerImpl.f("https://profile.example/developer");
                Object remembered = composerImpl.L();
                // A new handler is created either when f reported a change or when L returned the
                // EmptySlot.a marker, which covers the first run. In every other case the handler
                // read from L is reused.
                if (linkChanged || remembered == EmptySlot.a) {
                    remembered = new ClickLambdas(14);
                    composerImpl.i0(remembered);
                }
                // The cast assumes the slot holds the ClickLambdas stored above. Anything else
                // stored at this position would throw ClassCastException here.
                final Callback onClick = (Callback)remembered;
                composerImpl.q(false);
                // The link item gets the shared style MenuComponents.linkStyle, the padding built
                // above, Padding.a, the remembered handler and the fixed integer 3462.
                MenuComponents.linkItem(MenuComponents.linkStyle, buttonPadding, Padding.a, onClick, composerImpl, 3462);
                break;
            }
        }
        // Reached by every case that uses break, whether it emitted content or took the skip path.
        return Unit.a;
    }

    /**
     * Body for id 28, written as a separate method. It follows the same steps as the inline menu
     * rows: flag check, cached icon, spacer, then label. It returns Unit.a on both the skip path
     * and the draw path.
     */
    private final Object buildCloseProjectItem(final Object first, final Object second, final Object third) {
        final ActionScope actionScope = (ActionScope)first;
        final Composer composer = (Composer)second;
        final int flags = (Integer)third;
        final boolean changed = (flags & 0x11) != 0x10;
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        // Uses the same two-bit test as the inline cases. When Q returns false, only T runs and
        // the else block is not entered.
        if (!composerImpl.Q(flags & 0x1, changed)) {
            composerImpl.T();
        }
        else {
            ImageVector closeProjectIcon;
            // The icon is cached in the static field Clipboard.closeProject and built only on the
            // first call that finds the field null.
            if ((closeProjectIcon = Clipboard.closeProject) == null) {
                final ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Rounded.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                final int defaultFillType = VectorKt.DefaultFillType;
                final SolidColor solidColor = new SolidColor(Color2.Black);
                // The first path starts at a fixed point, and the later start point begins a
                // second shape inside the same path list.
                final PathBuilder pathBuilder = PathFactory.startAt(10.79f, 16.29f);
                pathBuilder.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.g(3.59f, -3.59f);
                pathBuilder.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.f(12.2f, 7.7f);
                pathBuilder.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.f(12.67f, 11.0f);
                pathBuilder.d(4.0f);
                pathBuilder.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathBuilder.k(0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder.e(8.67f);
                pathBuilder.g(-1.88f, 1.88f);
                pathBuilder.c(-0.39f, 0.39f, -0.38f, 1.03f, 0.0f, 1.41f);
                pathBuilder.a();
                pathBuilder.h(19.0f, 3.0f);
                pathBuilder.d(5.0f);
                pathBuilder.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.m(3.0f);
                pathBuilder.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder.k(1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.l(6.0f);
                pathBuilder.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                pathBuilder.e(12.0f);
                pathBuilder.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.m(12.0f);
                pathBuilder.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.d(6.0f);
                pathBuilder.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                pathBuilder.k(-1.0f, 0.45f, -1.0f, 1.0f);
                pathBuilder.m(3.0f);
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.e(14.0f);
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.l(5.0f);
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.a();
                ImageVectorBuilder.a(builder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                closeProjectIcon = builder.b();
                Clipboard.closeProject = closeProjectIcon;
            }
            // The description "Close Project" matches the label text, and the label uses the plain
            // argument set.
            IconButton.a(closeProjectIcon, "Close Project", null, 0L, composerImpl, 48, 12);
            final Modifier modifier = Modifier.b;
            Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
            TextLabel.b("Close Project", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
        }
        return Unit.a;
    }

    /**
     * Body for id 25. It is the only icon in this class built from two separate paths added to one
     * builder, and it otherwise follows the menu-row order: icon, spacer, label.
     */
    private final Object buildPasteHereItem(final Object first, final Object second, final Object third) {
        final ActionScope actionScope = (ActionScope)first;
        final Composer composer = (Composer)second;
        final int flags = (Integer)third;
        final boolean changed = (flags & 0x11) != 0x10;
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        if (!composerImpl.Q(flags & 0x1, changed)) {
            composerImpl.T();
        }
        else {
            ImageVector pasteHereIcon;
            // The icon is cached in IconCache.pasteHere and built once, on the first call that
            // finds the field null.
            if ((pasteHereIcon = IconCache.pasteHere) == null) {
                final ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ContentPasteGo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                final int defaultFillType = VectorKt.DefaultFillType;
                final SolidColor solidColor = new SolidColor(Color2.Black);
                final PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.h(5.0f, 5.0f);
                pathBuilder.e(2.0f);
                pathBuilder.m(1.0f);
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.e(6.0f);
                pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.l(5.0f);
                pathBuilder.e(2.0f);
                pathBuilder.m(6.0f);
                pathBuilder.e(2.0f);
                pathBuilder.l(5.0f);
                pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.e(-4.18f);
                pathBuilder.b(14.4f, 1.84f, 13.3f, 1.0f, 12.0f, 1.0f);
                pathBuilder.j(9.6f, 1.84f, 9.18f, 3.0f);
                pathBuilder.d(5.0f);
                pathBuilder.b(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                pathBuilder.m(14.0f);
                pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.e(5.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.d(5.0f);
                pathBuilder.l(5.0f);
                pathBuilder.a();
                pathBuilder.h(12.0f, 3.0f);
                pathBuilder.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                pathBuilder.k(-0.45f, 1.0f, -1.0f, 1.0f);
                pathBuilder.k(-1.0f, -0.45f, -1.0f, -1.0f);
                pathBuilder.j(11.45f, 3.0f, 12.0f, 3.0f);
                pathBuilder.a();
                // The first path is added to the builder here, before the second path is even
                // created.
                ImageVectorBuilder.a(builder, pathBuilder.a, 0, solidColor, 1.0f, 2, 1.0f);
                // The second shape gets its own black SolidColor and its own PathBuilder, so its
                // commands start fresh and do not continue from the first path.
                final SolidColor solidColor2 = new SolidColor(Color2.Black);
                final PathBuilder pathBuilder2 = new PathBuilder();
                pathBuilder2.h(21.29f, 16.29f);
                pathBuilder2.g(-2.58f, -2.58f);
                pathBuilder2.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder2.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder2.g(0.87f, 0.88f);
                pathBuilder2.d(13.0f);
                pathBuilder2.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathBuilder2.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder2.e(5.17f);
                pathBuilder2.g(-0.87f, 0.88f);
                pathBuilder2.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder2.m(0.0f);
                pathBuilder2.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder2.g(2.58f, -2.58f);
                pathBuilder2.b(21.68f, 17.31f, 21.68f, 16.68f, 21.29f, 16.29f);
                pathBuilder2.a();
                // Both paths are added to the same builder before b() is called, so the finished
                // vector holds both shapes. Calling b() between the two additions would leave the
                // second shape out of the cached icon.
                ImageVectorBuilder.a(builder, pathBuilder2.a, 0, solidColor2, 1.0f, 2, 1.0f);
                pasteHereIcon = builder.b();
                // The field is published only after both paths are in and the vector is built,
                // matching the order used by the other icon caches.
                IconCache.pasteHere = pasteHereIcon;
            }
            IconButton.a(pasteHereIcon, "Paste Here", null, 0L, composerImpl, 48, 12);
            final Modifier modifier = Modifier.b;
            Spacer.f(composerImpl, Padding.l(modifier, 8.0f));
            TextLabel.b("Paste Here", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ColorScheme)composerImpl.j(LocalColors.b))._appName.h, composerImpl, 6, 0, 131070);
        }
        return Unit.a;
    }
}
