package unnamed

/**
 * The parts of MainActivity's route entries: the statics give each route's content key (its text,
 * as navigation3 does by default); kinds 13 and up give a route's metadata, which is empty.
 */
class EntryLambda(private val kind: Int) : (Any) -> Any {
    override fun invoke(route: Any): Any = if (kind >= METADATA) emptyMap<String, Any>() else route.toString()

    companion object {
        private const val METADATA = 13

        @JvmField val startKey = EntryLambda(0)
        @JvmField val editorKey = EntryLambda(1)
        @JvmField val terminalKey = EntryLambda(2)
        @JvmField val settingsKey = EntryLambda(3)
        @JvmField val generalSettingsKey = EntryLambda(4)
        @JvmField val editorSettingsKey = EntryLambda(5)
        @JvmField val appearanceSettingsKey = EntryLambda(6)
        @JvmField val extensionSettingsKey = EntryLambda(7)
        @JvmField val aboutKey = EntryLambda(8)
        @JvmField val darkThemeSettingsKey = EntryLambda(9)
        @JvmField val terminalSettingsKey = EntryLambda(10)
        @JvmField val testKey = EntryLambda(11)
        @JvmField val editExtensionKey = EntryLambda(12)
    }
}
