/*
 * Checks the generated Compose resource accessors of the app's set and of the core set against the
 * packaged assets. It reads every string of both sets and checks that each font entry starts with
 * a known font header. It also checks that a plural entry picks the right form and fills in its
 * argument. runTest is used because the resource getters are suspending functions.
 */
package com.telmevel.resources

import kotlinx.coroutines.test.runTest
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.telmevel.core.res.Res as CoreRes
import com.telmevel.core.res.allStringResources as allCoreStringResources
import com.telmevel.core.res.okay

@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {
    @Test
    fun everyStringOfBothSetsDecodesFromItsByteRange() = runTest {
        // Each accessor names a byte range of a packaged .cvr asset; a wrong range fails to decode.
        val all = Res.allStringResources.values + CoreRes.allCoreStringResources.values
        // The total count of both sets changes whenever a string is added or removed, so this
        // number must follow those changes.
        assertEquals(99, all.size)
        // The resource key is the failure message, which names the entry that fails to decode.
        for (res in all) assertTrue(res.key, getString(res).isNotBlank())
        assertEquals("I agree", getString(Res.string.i_agree))
        assertEquals("Okay", getString(CoreRes.string.okay))
    }

    @OptIn(ExperimentalResourceApi::class)
    @Test
    fun everyFontOfTheCollectorShipsAsAFontFile() = runTest {
        for ((name, font) in Res.allFontResources) {
            // The bytes are read before the licence check, so a licence entry with a broken range
            // still fails the test.
            val bytes = getFontResourceBytes(getSystemResourceEnvironment(), font)
            // The two licence texts are registered among the fonts too.
            if (name.endsWith("LICENSE") || name.endsWith("license")) continue
            // ISO-8859-1 maps each byte to one character, so the first four bytes compare exactly:
            // 00 01 00 00 marks a TrueType font and "OTTO" marks an OpenType font with CFF
            // outlines.
            val tag = String(bytes, 0, 4, Charsets.ISO_8859_1)
            assertTrue(name, tag == "\u0000\u0001\u0000\u0000" || tag == "OTTO")
        }
    }

    @Test
    fun pluralPicksTheCategoryAndFillsTheArgument() = runTest {
        // getValue throws if the key is missing, so renaming the entry fails here first.
        val label = Res.allPluralStringResources.getValue("extension_author_label")
        assertEquals("Author: Ann", getPluralString(label, 1, "Ann"))
        // With English strings, a quantity of 1 picks the singular form and 2 the plural form, and
        // the same argument fills either one.
        assertEquals("Authors: Ann, Bo", getPluralString(label, 2, "Ann, Bo"))
    }
}
