/*
 * Configures a popup for a PopupState owner in one of two kinds. Kind 0 is built from a
 * MenuBuilder and may move its anchor to the owner's overflow button or menu view. Kind 1 is built
 * from a TextStyleHolder and sets its own gravity. Both pass the owner's popupCallback to the
 * popup. dismiss clears the owner's field for its kind before calling the parent dismiss, and kind
 * 1 also closes the owner's g holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.telmevel.R;

public final class MeasureRequest extends PopupHelper {

   @Override
   public final void dismiss() {
      int i = this.kind;
      PopupState owner = this.owner;
      switch (i) {
         case 0:
            owner.subMenuPopup = null;
            super.dismiss();
            break;
         default:
            // Kind 1 closes the owner's g holder, if there is one, before dropping the owner's
            // overflowPopup reference.
            TextStyleHolder menu = owner.g;
            if (menu != null) {
               menu.close(true);
            }

            owner.overflowPopup = null;
            super.dismiss();
      }
   }

   public MeasureRequest(PopupState owner, Context context, MenuBuilder menu, View anchorView) {
      super(context, menu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
      this.kind = 0;
      this.owner = owner;
      // items not flagged with 0x20 anchor to the owner's overflow button or menu view
      if ((menu.item.flags & 0x20) != 32) {
         View overflowButton = owner.overflowButton;
         this.anchorView = overflowButton == null ? (View) owner.menuView : overflowButton;
      }
      // The owner's callback is stored as the presenter callback and also set on the popup, if one
      // already exists at this point.
      PopupCallback callback = (PopupCallback) (this.presenterCallback = owner.popupCallback);
      MenuPopup popup = this.popup;
      if (popup != null) {
         popup.setCallback(callback);
      }
   }

   public MeasureRequest(PopupState owner, Context context, TextStyleHolder dataProvider, View anchorView) {
      super(context, dataProvider, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
      this.kind = 1;
      this.owner = owner;
      this.gravity = 8388613;
      PopupCallback callback = (PopupCallback) (this.presenterCallback = owner.popupCallback);
      MenuPopup popup = this.popup;
      if (popup != null) {
         popup.setCallback(callback);
      }
   }

   public final int kind;
   public final PopupState owner;
}
