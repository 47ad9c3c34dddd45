/*
 * Coroutine body that performs one document operation through the DocumentFileResolver held by a
 * UriFetcher. Variant 0 creates a directory under uri, variant 1 creates a file of any type, and
 * the default variant renames the document at uri to name. invoke creates a fresh copy and returns
 * the value produced by invokeSuspend, which is the new or renamed Uri or null. Any throwable,
 * including checked ones, escapes through rethrow unchanged.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class RenameDocumentLambda extends CoroutineLambda implements Function2 {
   public final Uri uri;
   public final UriFetcher provider;
   public final String name;

   // selects the operation: 0 create directory, 1 create file, otherwise rename
   public final int variant;

   public RenameDocumentLambda(UriFetcher provider, Uri uri, String name,
      Row continuation, int variant) {
      // Arity 2 matches Function2's invoke(scope, completion).
      super(2, continuation);
      this.variant = variant;
      this.provider = provider;
      this.uri = uri;
      this.name = name;
   }

   @Override
   public Row create(Object value, Row completion) {
      // The value argument is not used, and any variant other than 0 or 1 becomes 2 in the copy.
      switch (variant) {
         case 0:
            {
               String name = this.name;
               return new RenameDocumentLambda(provider, uri, name, completion, 0);
            }
         case 1:
            {
               String name = this.name;
               return new RenameDocumentLambda(provider, uri, name, completion, 1);
            }
         default:
            {
               String name = this.name;
               return new RenameDocumentLambda(provider, uri, name, completion, 2);
            }
      }
   }

   @Override
   public Object invoke(Object value, Object completion) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      TaskScope scope = (TaskScope) value;
      Row row = (Row) completion;
      switch (variant) {
         case 0:
            // Unlike a unit-returning body, this passes the operation's result straight back to
            // the caller.
            return ((RenameDocumentLambda) create(scope, row)).invokeSuspend(unit);
         case 1:
            return ((RenameDocumentLambda) create(scope, row)).invokeSuspend(unit);
         default:
            return ((RenameDocumentLambda) create(scope, row)).invokeSuspend(unit);
      }
   }

   @Override
   public Object invokeSuspend(Object result) {
      try {
         int variant = this.variant;
         String name = this.name;
         Uri uri = this.uri;
         UriFetcher provider = this.provider;
         switch (variant) {
            case 0:
               {
                  SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                  ImageComposables.throwOnFailure(result);
                  // provider.source must be a DocumentFileResolver, or this throws
                  // ClassCastException.
                  DocumentFileResolver source = (DocumentFileResolver) provider.source;
                  // name must be non-null here; the file-creation branch makes no such check.
                  name.getClass();
                  // This is the Storage Access Framework MIME type for a directory.
                  return source.createDocument(uri, name, "vnd.android.document/directory");
               }
            case 1:
               {
                  SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                  ImageComposables.throwOnFailure(result);
                  return ((DocumentFileResolver) provider.source).createDocument(uri, name, "*/*");
               }
            default:
               {
                  SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
                  ImageComposables.throwOnFailure(result);
                  DocumentFileResolver source = (DocumentFileResolver) provider.source;
                  name.getClass();
                  // When the uri maps to a local File, the rename happens on the filesystem;
                  // otherwise it goes through DocumentsContract.
                  File file = DocumentFileResolver.toFile(uri);
                  Uri renamedUri = null;
                  if (file != null) {
                     // The target is built by siblingFile from the file and the new name. The Uri
                     // of the target is returned only when renameTo reports success, and a failed
                     // rename returns null.
                     File target = UniqueFileNames.siblingFile(file, name);
                     if (file.renameTo(target)) {
                        Uri uriDetail = Uri.fromFile(target);
                        uriDetail.getClass();
                        renamedUri = uriDetail;
                     }
                  } else {
                     // DocumentsContract.renameDocument declares the checked
                     // FileNotFoundException. invokeSuspend cannot declare it, which is why the
                     // whole body is wrapped and rethrown.
                     renamedUri = DocumentsContract.renameDocument(
                        source.context, uri, name);
                  }
                  return renamedUri;
               }
         }
      } catch (Throwable err) {
         throw rethrow(err);
      }
   }

   /**
    * The cast to T is erased at runtime, so the original throwable propagates unwrapped, checked
    * or not. The RuntimeException return type lets callers write throw rethrow(err).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T) e;
   }
}
