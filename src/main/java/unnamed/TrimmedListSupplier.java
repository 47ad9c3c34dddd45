/*
 * Runs one of four actions on a single captured value, chosen by kind: resetting a text node's
 * cached layout and invalidating it, flipping a toggle through its callback, calling Tree.d on a
 * tree, or trimming empty strings from a list's ends.
 */
package unnamed;

import io.github.treesitter.ktreesitter.Tree;

import java.util.ArrayList;

public final class TrimmedListSupplier implements ActionCallback {

  public final int kind;
  public final Object value;

  public TrimmedListSupplier(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object run() {
        Object obj = this.value;
        switch (this.kind) {
            case 0: {
                TextLayoutNode node = (TextLayoutNode) obj;
                node.cachedLayout = null;
                NodeInvalidation.invalidateDraw(node);
                ViewUtils.invalidateMeasure(node);
                ContentCutCache.invalidateSemantics(node);
                return Boolean.TRUE;
            }
            case 1: {
                ToggleNode toggle = (ToggleNode) obj;
                // Passes the opposite of the current checked value to the callback; the node's
                // field itself is not changed here.
                toggle.onToggle.invoke(Boolean.valueOf(!toggle.checked));
                return UnitValue.INSTANCE;
            }
            case 2:
                return Tree.d((Tree) obj);
            default: {
                // drop a leading and a trailing blank entry
                ArrayList list = (ArrayList) obj;
                // A leading empty element is skipped only when more than one element exists. For
                // example, ["", "a", ""] gives ["a"], while [""] and ["", ""] give an empty view.
                // The result is a subList view backed by the list.
                return list.isEmpty() ? EmptyListHolder.INSTANCE
                        : list.subList(((CharSequence) CollectionUtils.first(list)).length() == 0 && list.size() > 1 ? 1 : 0,
                        ((CharSequence) CollectionUtils.last(list)).length() == 0 ? list.size() - 1 : list.size());
            }
        }
    }
}
