/*
 * Checks that a KxLog logger writes to logcat and to an added LogBuffer only from DEBUG up, and
 * that a buffer of capacity 2 keeps just the latest entries.
 */
package com.telmevel.core.logging

import com.telmevel.ui.component.log.LogBuffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggingTest {
    @Test
    fun messagesReachLogcatAndTheBufferAboveTheMinimumLevel() {
        val buffer = LogBuffer(capacity = 2)
        KxLog.addLogger(buffer.logger)
        val log = KxLog.logger("Test")
        log.verbose("hidden")
        log.debug("one")
        log.info { "two" }
        log.warn("three", IllegalStateException("boom"))
        KxLog.removeLogger(buffer.logger)

        // Three messages pass the level; with capacity 2 the buffer has dropped "one" and holds
        // the last two.
        val logs = runBlocking { buffer.logs.first { it.size == 2 } }
        assertEquals(listOf("two", "three"), logs.map { it.message })
        assertEquals(listOf(android.util.Log.DEBUG, android.util.Log.INFO, android.util.Log.WARN), ShadowLog.getLogsForTag("Test").map { it.type })
        assertEquals("Warning/Test: three", ShadowLog.getLogsForTag("Test").last().msg)
        // The compact form is time of day, level letter, tag and message, then the throwable's
        // simple class name and message in parentheses.
        assertTrue(CompactLogFormatter.format(logs[1]).matches(Regex("\\d\\d:\\d\\d:\\d\\d W/Test: three \\(IllegalStateException: boom\\)")))
    }
}
