/*
 * Owns one resource and closes it under a private lock. Kind 0 is built from a ResourcePath with
 * no resource yet, and kind 1 receives its resource up front; both keep their origin and owner.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements AutoCloseable {
    public final int kind;
    public final Object owner;
    public final Object lock;
    public boolean closed;
    public CloseableResource resource;
    public final ResourceOrigin source;

    public ResourceHolder(ResourcePath owner, ResourceOrigin source) {
        this.kind = 0;
        this.owner = owner;
        this.source = source;
        this.lock = new Object();
    }

    public ResourceHolder(CloseableResource resource, ResourceOrigin source, ResourceContext owner) {
        this.kind = 1;
        this.source = source;
        this.owner = owner;
        this.lock = new Object();
        this.resource = resource;
    }


   @Override
   public final void close() {
       switch (kind) {
           case 0: {
               synchronized (lock) {
                   // closed is set before closing, so it reads true even when closing throws.
                   closed = true;
                   ManagedResource managed = (ManagedResource) resource;
                   // Kind 0 may have no resource yet, so null is skipped.
                   if(managed!=null) {
                       // Runtime exceptions from close reach the caller, while checked ones are
                       // swallowed.
                       try {
                           managed.close();
                       } catch (RuntimeException e) {
                           throw e;
                       } catch (Exception e) {
                       }
                   }
               }
               break;
           }
           default: {
               synchronized (lock) {
                   closed = true;
                   try {
                       Closeable closeable = resource;
                       closeable.close();
                   } catch (RuntimeException e) {
                       throw e;
                   } catch (Exception e) {
                   }
                   break;
               }
           }
       }

   }
}
