/*
 * Keeps the app's settings in a state flow and saves them to a JSON file in the config directory.
 * load reads the file and passes the decoded value through updateSettings, or writes the current
 * settings when the file is missing or unreadable. updateSettings replaces the value, posts a
 * change event with the old and new settings, and starts a background save. save writes whatever
 * the flow holds at that moment, holding a mutex while it writes. init separately rewrites a
 * global settings file with defaults on the app's background scope.
 */
package com.telmevel.core.settings

import com.telmevel.core.app.App
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.SettingsChangeEvent
import com.telmevel.core.io.Paths
import com.telmevel.core.io.fs
import com.telmevel.core.logging.Level
import com.telmevel.core.logging.defaultLogger
import com.telmevel.core.util.join
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.io.IOException
import kotlinx.io.buffered
import kotlinx.io.readString
import kotlinx.io.writeString
import kotlinx.io.files.Path
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.coroutines.flow.update

object SettingsManager {

    /**
     * Snake-case naming with encodeDefaults writes every field under its snake_case key. Lenient
     * parsing and allowed comments let hand-edited files still decode. With explicitNulls off,
     * null fields are left out of the file.
     */
    internal val json = Json {
        prettyPrintIndent = "  "
        prettyPrint = true
        namingStrategy = JsonNamingStrategy.SnakeCase
        encodeDefaults = true
        explicitNulls = false
        isLenient = true
        allowComments = true
    }

    private val mutableSettings = MutableStateFlow(AppSettings())

    private val saveLock = Mutex()

    /**
     * This is a getter, so the path is rebuilt from Paths.configDir on each access.
     */
    private val settingsFile: Path
        get() = join(Paths.configDir, "settings.json")

    private val globalSettingsFile: Path
        get() = join(Paths.configDir, "global_settings.json")

    val settings: StateFlow<AppSettings>
        get() = mutableSettings

    val defaultSettings by lazy {
        AppSettings()
    }

    fun init(cx: App) {
        cx.backgroundScope.launch(Dispatchers.IO) {
            // The global settings file is always rewritten with the default settings.
            try {
                fs.delete(globalSettingsFile, false)
                fs.sink(globalSettingsFile).buffered().use {
                    it.writeString(json.encodeToString(AppSettings()))
                }
            } catch (err: Throwable) {
                err.printStackTrace()
                val logger = defaultLogger
                if (logger.shouldLog(Level.Error)) {
                    logger.error("Failed to create global settings file: $globalSettingsFile")
                }
                // The throw happens inside the launched coroutine, so it reaches backgroundScope
                // rather than the caller of init, which has already returned.
                throw IllegalStateException("Failed to create internal settings file", err)
            }
        }
    }

    suspend fun load() = withContext(Dispatchers.IO) {
        if (fs.exists(settingsFile)) {
            val result = runCatching {
                val settings = fs.source(settingsFile).buffered().use {
                    it.readString()
                }

                // Decoding runs inside the update lambda, so a decode failure throws before the
                // flow changes. A successful decode posts the event and schedules a save.
                updateSettings { json.decodeFromString<AppSettings>(settings) }
            }

            // A file that cannot be read is overwritten with the in-memory settings, which stay
            // unchanged. One that does not decode is kept for the user to mend.
            if (result.exceptionOrNull() is IOException) {
                save()
            }
            result
        } else {
            save()
        }
    }

    suspend fun save() {
        runCatching {
            // One save at a time, so two saves never rewrite the file at once.
            withContext(Dispatchers.IO) { saveLock.withLock {
                fs.delete(settingsFile, false)
                fs.sink(settingsFile).buffered().use {
                    // This encodes the flow's value at write time, so a save that runs late writes
                    // the newest settings.
                    it.writeString(json.encodeToString(mutableSettings.value))
                }
            } }
        }.onFailure { it.printStackTrace() }
    }

    fun updateSettings(function: (AppSettings) -> AppSettings) {
        val oldSettings = mutableSettings.value.copy()

        mutableSettings.update {
            function(mutableSettings.value)
        }

        // The event pairs the copy taken before the update with the value just set.
        EventBus.INSTANCE.tryPost(SettingsChangeEvent(oldSettings, mutableSettings.value))

        // Each update starts its own save on a fresh scope without waiting for it.
        CoroutineScope(Dispatchers.Default).launch {
            save()
        }
    }
}
