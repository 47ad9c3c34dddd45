package unnamed;

/**
 * Declaration order sets the ordinals, and NONE comes after ERROR.
 */
public enum LogLevel {

   /**
    * Debug-level verbosity.
    */
   DEBUG,

   /**
    * Info-level verbosity.
    */
   INFO,

   /**
    * Warning verbosity.
    */
   WARNING,

   /**
    * Error verbosity.
    */
   ERROR,

   /**
    * No-logging verbosity.
    */
   NONE;

   private static final EnumEntries entries = TypefaceConsumer.entriesOf(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
