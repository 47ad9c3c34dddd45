/*
 * create() returns a different value for each integer id: timestamp holders, two vector images,
 * fixed flags, fresh state objects, a typeface family, a disk cache sized from its storage volume,
 * the current time or a value from a shared provider. Ids outside 0 to 13 fall to the default
 * branch and give Boolean.FALSE.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.StatFs;

import java.io.File;

public final class LazyProvider implements ActionCallback {
    public final int id;   // selects which value create() builds

    /**
     * Fixes id at 14, which matches no case in create() and so yields Boolean.FALSE.
     */
    public LazyProvider(ZoomableNode node) {
        this.id = 14;
    }

    @Override
    public final Object create() {
        switch (id) {
            // Cases 0 and 1 each return a new TimestampHolder starting at 0.
            case 0: return new TimestampHolder(0L);
            case 1: return new TimestampHolder(0L);
            case 2: {
                // Builds a vector image with one path: it starts at an absolute point, traces
                // relative cubic curves and lines, closes, and is added filled with one solid
                // color.
                ImageVectorBuilder b = new ImageVectorBuilder("TextSelectHandleLeft", 48.0f, 24.0f, 132.0f, 66.0f, 0L, 0, false, 224);
                SolidColor solidColor = new SolidColor(Shape.color(4280391411L));
                int strokeWidth = DefaultStrokeWidth.value;
                PathBuilder builder = PathStart.startAt(52.3f, 1.6f);
                builder.curveToRelative(-5.7f, 2.1f, -12.9f, 8.6f, -16.0f, 14.8f);
                builder.curveToRelative(-2.2f, 4.1f, -2.8f, 6.9f, -3.1f, 14.3f);
                builder.curveToRelative(-0.6f, 12.6f, 1.3f, 17.8f, 9.3f, 25.8f);
                builder.curveToRelative(8.0f, 8.0f, 13.2f, 9.9f, 25.8f, 9.3f);
                builder.curveToRelative(11.1f, -0.5f, 17.3f, -3.2f, 23.5f, -10.3f);
                builder.curveToRelative(6.5f, -7.4f, 7.2f, -10.8f, 7.2f, -34.7f);
                builder.lineToRelative(0.0f, -20.8f);
                builder.lineToRelative(-21.2f, 0.1f);
                builder.curveToRelative(-16.1f, -0.0f, -22.3f, 0.4f, -25.5f, 1.5f);
                builder.close();
                ImageVectorBuilder.addPath(b, builder.nodes, 0, solidColor, 0.0f, 0, 4.0f);
                return b.build();
            }
            case 3: {
                // Same construction as case 2, with its own name and path.
                ImageVectorBuilder b = new ImageVectorBuilder("TextSelectHandleRight", 48.0f, 24.0f, 132.0f, 66.0f, 0L, 0, false, 224);
                SolidColor solidColor = new SolidColor(Shape.color(4280391411L));
                int strokeWidth = DefaultStrokeWidth.value;
                PathBuilder builder = PathStart.startAt(33.0f, 20.8f);
                builder.curveToRelative(0.0f, 23.9f, 0.7f, 27.3f, 7.2f, 34.7f);
                builder.curveToRelative(6.2f, 7.1f, 12.4f, 9.8f, 23.5f, 10.3f);
                builder.curveToRelative(12.6f, 0.6f, 17.8f, -1.3f, 25.8f, -9.3f);
                builder.curveToRelative(8.0f, -8.0f, 9.9f, -13.2f, 9.3f, -25.8f);
                builder.curveToRelative(-0.5f, -11.1f, -3.2f, -17.3f, -10.3f, -23.5f);
                builder.curveToRelative(-7.4f, -6.5f, -10.8f, -7.2f, -34.7f, -7.2f);
                builder.lineToRelative(-20.8f, -0.0f);
                builder.lineToRelative(0.0f, 20.8f);
                builder.close();
                ImageVectorBuilder.addPath(b, builder.nodes, 0, solidColor, 0.0f, 0, 4.0f);
                return b.build();
            }
            case 4: return DefaultHolder.INSTANCE;
            case 5: {
                ProvidableLocal local = FalseFlagHolder.local;
                return Boolean.FALSE;
            }
            case 6: return new CreatedState();
            case 7: {
                StaticLocal local = TrueFlagHolder.local;
                return Boolean.TRUE;
            }
            case 8: {
                DynamicLocal local = EnabledFlagHolder.local;
                return Boolean.TRUE;
            }
            case 9: {
                KoinApp app = KoinContext.application;
                TypefaceFamily family = null;
                // The Context comes from the root scope of a started Koin application; if none has
                // started, ComposeDebug.fail is called and family is still null at the return.
                if (app != null) {
                    KoinScope scope = (KoinScope) ((KoinInstance) app.koin).rootScope;
                    KClassRef orCreateKotlinClass = ReflectionFactory.getOrCreateKotlinClass(Context.class);
                    Context context = (Context) scope.get(orCreateKotlinClass, null);
                    // The font file is loaded from the app's assets, so it must be packaged there
                    // or createFromAsset fails.
                    Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/JetBrainsMono-Regular.ttf");
                    family = DisplayMetricsRegistry.fontFamilyOf(createFromAsset);
                } else {
                    ComposeDebug.fail("KoinApplication has not been started");
                }
                return family;
            }
            case 10:
                return new FreshEntry();
            case 11: {
                FileSystemHandle fileSystem = FileSystems.fileSystem;
                FilePath directory = FileSystems.cacheRoot.resolve("coil3_disk_cache");

                // Initial size: 2% of the directory's volume, within the bounds below
                long defaultSize = 10485760L; // 10 MB default
                // Any exception from the path conversion or StatFs leaves defaultSize at 10485760
                // bytes.
                try {
                    // mkdir creates the cache directory when absent, because StatFs needs an
                    // existing path to query its volume.
                    File dir = directory.toFile();
                    dir.mkdir();
                    StatFs statFs = new StatFs(dir.getAbsolutePath());
                    // Volume size is block count times block size. Example: a 64 GiB volume gives
                    // 2% of about 1.37e9 bytes, clamped down to 262144000; a 256 MiB volume gives
                    // about 5.4e6, raised to 10485760.
                    long totalBytes = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                    long availableBytesEstimate = ((long) (0.02 * totalBytes));
                    defaultSize = Ranges.coerceIn(availableBytesEstimate, 10485760L, 262144000L);
                } catch (Exception e) {
                    // Use default if we can't compute
                }
                return new DiskCacheHolder(new DiskCacheImpl(fileSystem, directory, defaultSize));
            }
            case 12: {
                int[] table = CalendarData.values;
                // Returns the wall-clock time in milliseconds at the moment create() runs.
                return Long.valueOf(System.currentTimeMillis());
            }
            case 13: return SharedProvider.instance().get();
            default:
                return Boolean.FALSE;
        }
    }

    public LazyProvider(int i) {
        this.id = i;
    }
}
