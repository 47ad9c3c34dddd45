/*
 * Holds an application context and document source; fetch loads a Uri by running a UriLoadBlock on
 * the background dispatcher pool and suspends through the given continuation.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriFetcher {
   public final Context appContext;
   public final DocumentSource documentSource;

   public UriFetcher(Context ctx, DocumentSource documentSource) {
      this.appContext = ctx;
      this.documentSource = documentSource;
   }

   public static final Object fetch(Uri uri, CoroutineLambda continuation) {
      ContextElement dispatcher = DispatcherRegistry.defaultDispatcher;
      return ContextSwitcher.runIn(DispatcherPool.background, new UriLoadBlock(uri, null, 0), continuation);
   }
}
