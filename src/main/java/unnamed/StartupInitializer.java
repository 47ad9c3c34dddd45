/*
 * Runnable with two startup jobs chosen by mode. Mode 0 copies the system display's xdpi onto the
 * system and application DisplayMetrics, then onto DisplayMetrics held in fields of the system
 * Resources object and its superclasses. The first run finds those fields by reflection and caches
 * them in DisplayMetricsRegistry; later runs reuse the cache. Any other mode loads emoji support,
 * when configured, inside a trace section.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Trace;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class StartupInitializer implements Runnable {
   public final int mode;

   public StartupInitializer(int mode) {
      this.mode = mode;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            Resources res = Resources.getSystem();
            float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
            res.getDisplayMetrics().xdpi = dpi;
            AppContextProvider.getApplication().getResources().getDisplayMetrics().xdpi = dpi;
            // A null registry means no scan has run yet; the scan both records fields and sets
            // their xdpi, then returns without reaching the cached loop.
            if (DisplayMetricsRegistry.patchedFields == null) {
               DisplayMetricsRegistry.patchedFields = new ArrayList();
               Class<?> cl = res.getClass();

               // Walks the class hierarchy and remembers every DisplayMetrics field it can read
               while(true) {
                  // A class with no declared fields ends the walk, as does passing the top of the
                  // hierarchy.
                  for(Field[] fields = cl.getDeclaredFields(); fields != null && fields.length > 0; fields = cl.getDeclaredFields()) {
                     int i = 0;

                     for(int l = fields.length; i < l; ++i) {
                        Field f = fields[i];
                        // isAssignableFrom also matches fields typed as a supertype such as
                        // Object; a value of another class fails the cast, is caught, and the
                        // field is not recorded.
                        if (f.getType().isAssignableFrom(DisplayMetrics.class)) {
                           f.setAccessible(true);
                           DisplayMetrics dm = null;

                           try {
                              dm = (DisplayMetrics)f.get(res);
                           } catch (Exception ignored) {
                              ;
                           }

                           if (dm != null) {
                              DisplayMetricsRegistry.patchedFields.add(f);
                              dm.xdpi = dpi;
                           }
                        }
                     }

                     cl = cl.getSuperclass();
                     if (cl == null) {
                        return;
                     }
                  }

                  return;
               }
            }

            // Cached path: reapplies dpi to each recorded field, and a field that cannot be read
            // is reported and skipped.
            ArrayList cachedFields = DisplayMetricsRegistry.patchedFields;
            int size = cachedFields.size();

            for (int index = 0; index < size; ++index) {
               Field f = (Field)cachedFields.get(index);
               try {
                  DisplayMetrics dpiField = (DisplayMetrics)f.get(res);
                  if (dpiField != null) {
                     dpiField.xdpi = dpi;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            return;
         default:
            try {
               int traceLevel = TraceState.level;
               Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
               if (EmojiSupport.isConfigured()) {
                  EmojiSupport.get().load();
                  return;
               }
            } finally {
               // finally pairs endSection with beginSection even on the early return or an
               // exception.
               Trace.endSection();
            }
      }
   }
}
