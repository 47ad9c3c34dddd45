/*
 * Chooses, by the integer kind given at construction, what to pass to the picker's launch call,
 * then returns the shared unit value.
 */
package unnamed;

import com.telmevel.MainActivity;

public final class FileDialogTask implements ActionCallback {
   public final int kind;
   public final FilePicker picker;

   public FileDialogTask(FilePicker picker, int kind) {
      this.kind = kind;
      this.picker = picker;
   }

   @Override
   public final Object run() {
      UnitValue unit = UnitValue.INSTANCE;
      FilePicker picker = this.picker;
      // Kind 0 passes font MIME types, 1 passes null and 2 passes a default file name. Any other
      // value, negatives included, falls to the default and passes the two storage permission
      // names.
      switch (this.kind) {
         case 0:
            picker.launch(new String[]{"font/ttf", "font/otf", "application/font-sfnt"});
            break;
         case 1:
            picker.launch(null);
            break;
         case 2:
            picker.launch("untitled.txt");
            break;
         default:
            int i = MainActivity.DEFAULT_FLAGS;
            picker.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
      }

      return unit;
   }
}
