/*
 * Tests the process-wide SettingsManager against settings.json in the config directory. It covers
 * loading a hand-edited file, updating one section and persisting it, init writing the defaults to
 * global_settings.json, and a file that does not decode. Each test starts Koin with the
 * application Context before Paths is read and stops it afterwards. Writes happen off the test
 * thread, so the tests poll the file and the bus instead of asserting at once.
 */
package com.telmevel.core.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telmevel.core.app.App
import com.telmevel.core.event.EventBus
import com.telmevel.core.event.SettingsChangeEvent
import com.telmevel.core.io.Paths
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsManagerTest {
    private lateinit var file: File

    @Before
    fun setUp() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext() } }) }
        // Creates the directory the manager writes into; each test writes the file itself as it
        // needs.
        file = File(Paths.configDir.toString(), "settings.json").apply { parentFile!!.mkdirs() }
    }

    // The settings live on in the process: the next test starts from the defaults.
    @After
    fun tearDown() {
        SettingsManager.updateSettings { AppSettings() }
        stopKoin()
    }

    /**
     * Polls the file every 10 ms for up to 5 s until its text satisfies predicate. A read that
     * throws, such as for a missing file, counts as not yet.
     */
    private fun awaitFile(predicate: (String) -> Boolean) = runBlocking {
        withTimeout(5000) { while (!runCatching { predicate(file.readText()) }.getOrDefault(false)) delay(10) }
    }

    @Test
    fun loadsUpdatesAndPersistsSettings() {
        // A leading line comment and snake_case keys must be accepted. Keys left out keep their
        // defaults, such as the Block cursor style the change event reports as old.
        file.writeText("// edited by hand\n{ \"show_fps\": true, \"editor\": { \"font_size\": 18.0 } }")
        runBlocking { SettingsManager.load() }
        assertTrue(SettingsManager.settings.value.showFps)
        assertEquals(18f, SettingsManager.settings.value.editor.fontSize)

        val events = CopyOnWriteArrayList<SettingsChangeEvent>()
        // Started activities of earlier tests leave their own subscribers on the bus.
        val flow = EventBus.INSTANCE.getOrCreateFlow(Any::class) as MutableSharedFlow<Any>
        // Counts the collectors already on the Any flow, so the wait below can tell when the new
        // subscription has added one.
        val others = flow.subscriptionCount.value
        val job = EventBus.INSTANCE.subscribe<SettingsChangeEvent> { events += it }
        runBlocking { withTimeout(5000) { while (flow.subscriptionCount.value == others) delay(10) } }
        // Updates only the terminal section. The font size loaded earlier must survive, the file
        // must hold both values, and exactly one change event must carry the old and new settings.
        SettingsManager.settings.value.terminal.update { copy(cursorStyle = CursorStyle.Bar) }

        assertEquals(CursorStyle.Bar, SettingsManager.settings.value.terminal.cursorStyle)
        assertEquals(18f, SettingsManager.settings.value.editor.fontSize)
        awaitFile { "\"cursor_style\": \"Bar\"" in it && "\"font_size\": 18.0" in it }
        runBlocking { withTimeout(5000) { while (events.isEmpty()) delay(10) } }
        assertEquals(CursorStyle.Block, events.single().old.terminal.cursorStyle)
        assertEquals(CursorStyle.Bar, events.single().new.terminal.cursorStyle)
        job.cancel()
    }

    @Test
    fun startingWritesTheDefaultSettingsBeside() {
        // "old" does not decode as settings, so the poll below ends only once init has overwritten
        // it with a decodable file.
        val defaults = File(file.parentFile, "global_settings.json").apply { writeText("old") }
        SettingsManager.init(App(ApplicationProvider.getApplicationContext(), koinApplication()))
        val written = runBlocking {
            withTimeout(5000) {
                var read: AppSettings? = null
                while (read == null) {
                    // Decoding fails while the file is still the old text or partly written, so
                    // the loop retries every 10 ms.
                    read = runCatching { SettingsManager.json.decodeFromString<AppSettings>(defaults.readText()) }.getOrNull()
                    delay(10)
                }
                read
            }
        }
        assertEquals(AppSettings(), written)
    }

    @Test
    fun aFileThatDoesNotDecodeIsKeptAndTheCurrentSettingsStay() {
        val current = SettingsManager.settings.value
        file.writeText("{ not json")
        // load returns normally on the malformed file, leaving the settings unchanged and the file
        // as written.
        runBlocking { SettingsManager.load() }
        assertEquals(current, SettingsManager.settings.value)
        assertEquals("{ not json", file.readText())
    }
}
