/*
 * Holds a title, a mutable item list and an extras list. Extras starts as EmptyItems.INSTANCE
 * rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
   public String title;
   public final ArrayList items = new ArrayList();
   public List extras;

   public ItemList() {
      super();
      this.extras = EmptyItems.INSTANCE;
   }
}
