/*
 * Four presence states; entries holds their list, built once from values() at class load.
 */
package unnamed;

public enum Presence {
   PRESENT,
   ABSENT,
   PRESENT_OPTIONAL,
   ABSENT_OPTIONAL;

   private static final EntryList entries = EnumSupport.entriesOf(values());

   public static EntryList getEntries() {
      return entries;
   }
}
