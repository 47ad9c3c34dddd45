/*
 * An always-empty input stream: both read methods report end of stream with -1 for any buffer or
 * length.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
   public static final EmptyInputStream INSTANCE = new EmptyInputStream();

   @Override
   public final int read() {
      return -1;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) {
      return -1;
   }
}
