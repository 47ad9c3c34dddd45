/*
 * One class serving four roles, picked by the constructor through type: 0 keeps a span list, 1 an
 * item registry with a reporter, 2 drag-handle layout info, 3 a selection manager. items and
 * source are untyped, and each method casts them for one role, so calling it on an instance built
 * for another role can throw ClassCastException. The span methods synchronize on the instance, and
 * deleteRange and shiftRange do nothing while enabled is false.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionLayout {
   public final int type;
   public Object items;
   public Object source;
   public boolean enabled;

   public SelectionLayout(ItemRegistry type, ProgressReporter span) {
      this.type = 1;
      this.items = type;
      this.source = span;
   }

   /**
    * Scans the reporter's primary list for the first item whose key matches index; no match, or an
    * empty list, gives false.
    */
   public boolean isSelected(long index) {
      Iterator iterator = ((List) ((ProgressReporter) this.source).primary).iterator();

      Object match;
      while (true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            if (!KeyUtils.sameKey(((SelectableItem) element).key, index)) {
               continue;
            }

            match = element;
            break;
         }

         match = null;
         break;
      }

      SelectableItem item = (SelectableItem) match;
      return item != null ? item.isSelected : false;
   }

   public CrossStatus getCrossing() {
      SelectableInfo info = (SelectableInfo) this.source;
      // Orders the two offsets: start 2, end 5 is NOT_CROSSED; 5 and 2 is CROSSED; equal offsets
      // are COLLAPSED.
      return info.startOffset < info.endOffset ? CrossStatus.NOT_CROSSED : (info.startOffset > info.endOffset ? CrossStatus.CROSSED : CrossStatus.COLLAPSED);
   }

   public void commit() {
      if (this.enabled) {
         SelectionManager.applySelection((SelectionManager) this.source, (TextRange) this.items);
      }
   }

   public synchronized void collectOverlapping(ArrayList result, int start, int end) {
      ArrayList spans = (ArrayList) this.items;
      int size = spans.size();
      int index = 0;

      while (index < size) {
         Object element = spans.get(index);
         index++;
         SpanRange span = (SpanRange) element;
         // Overlap means the end is strictly after start and the start is at or before end: with
         // start 5, a span [3,5] is skipped, while with end 3 a span beginning at 3 is kept.
         if (span.end > start && span.start <= end) {
            result.add(span);
         }
      }
   }

   /**
    * Spans after the removed range move left by its length; overlapping spans lose the overlap
    * and, if they began inside, move to its start. Deleting [2,5) turns span [4,8] into [4,7] and
    * then [2,5], and span [6,9] into [3,6].
    */
   public synchronized void deleteRange(int start, int end) {
      if (!this.enabled) {
         return;
      }
      int delta = end - start;
      ArrayList toDelete = new ArrayList();
      ArrayList spans = (ArrayList) this.items;
      int size = spans.size();
      int index = 0;

      while (index < size) {
         Object element = spans.get(index);
         index++;
         SpanRange r = (SpanRange) element;
         int intersectS = Math.max(start, r.start);
         int intersectE = Math.min(end, r.end);
         if (intersectE <= intersectS) {
            if (r.start >= end) {
               r.start -= delta;
               r.end -= delta;
            }
         } else {
            r.end -= intersectE - intersectS;
            if (r.start > start) {
               // moves the span so that it begins where the deleted range began
               int shift = r.start - start;
               r.start -= shift;
               r.end -= shift;
            }

            // Emptied spans are gathered and removed only after the loop, so the indexed walk over
            // the list is not disturbed.
            if (r.start == r.end) {
               toDelete.add(r);
            }
         }
      }

      ((ArrayList) this.items).removeAll(toDelete);
   }

   /**
    * Treats the call as inserting end - start at start: a span containing start, even one
    * beginning there, is stretched by delta, and a span beginning later moves whole. With start 3
    * and end 5, [3,6] becomes [3,8] and [4,6] becomes [6,8].
    */
   public synchronized void shiftRange(int start, int end) {
      if (!this.enabled) {
         return;
      }
      int delta = end - start;
      ArrayList spans = (ArrayList) this.items;
      int size = spans.size();
      int index = 0;

      while (index < size) {
         Object element = spans.get(index);
         index++;
         SpanRange r = (SpanRange) element;
         if (r.start <= start && r.end >= start) {
            r.end += delta;
         }

         if (r.start > start) {
            r.start += delta;
            r.end += delta;
         }
      }
   }

   public long select(TextLayoutPosition pos, long adjustment, boolean allowMoveCursor, SelectionAdjustment mode) {
      SelectionManager textFieldState = (SelectionManager) this.source;
      long newRange = SelectionManager.computeSelection(textFieldState, pos, adjustment, allowMoveCursor, false, mode, false, null);
      // A range that differs from the stored one clears enabled, which stops later commit calls
      // from applying.
      if (!TextRange.matches(newRange, (TextRange) this.items)) {
         this.enabled = false;
      }

      HandleState handleState;
      if (TextRange.isCollapsed(newRange)) {
         handleState = HandleState.Cursor;
      } else {
         handleState = HandleState.Selection;
      }

      textFieldState.setHandleState(handleState);
      return newRange;
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 2:
            return "SingleSelectionLayout(isStartHandle=" + this.enabled + ", crossed=" + this.getCrossing() + ", info=\n\t" + this.source + ")";
         default:
            return super.toString();
      }
   }

   public SelectionLayout(SelectionManager textFieldState) {
      this.type = 3;
      this.source = textFieldState;
      this.enabled = true;
   }

   public SelectionLayout(boolean isStartHandle, DragPosition dragBeginPosition, SelectableInfo layoutResult) {
      this.type = 2;
      this.enabled = isStartHandle;
      this.items = dragBeginPosition;
      this.source = layoutResult;
   }

   public SelectionLayout() {
      this.type = 0;
      this.items = new ArrayList();
      this.source = new WeakReference(null);
      this.enabled = true;
   }
}
