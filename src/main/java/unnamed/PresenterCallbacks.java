/*
 * Callbacks to attach to a target, append or insert text between two anchors, restore Bundle
 * state, and destroy.
 */
package unnamed;

import android.os.Bundle;

public interface PresenterCallbacks {
   void attach(AttachTarget target);

   void appendTo(TextAnchor first, TextAnchor second, StringBuilder out);

   void destroy();

   void insertText(TextAnchor first, TextAnchor second, CharSequence text);

   void restoreState(StateHost host, Bundle state);
}
