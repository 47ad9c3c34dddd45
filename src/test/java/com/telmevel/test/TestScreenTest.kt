/*
 * Drives TestScreen in a Compose test and checks that its Save and Load buttons write and read the
 * graph file under the home folder. The file is deleted first, so Load has nothing to read.
 * Because the clock advances only on demand, each click is followed by one frame before the file
 * or the screen is checked. The second half writes a graph holding a Print node straight to the
 * file and expects Load to show it.
 */
package com.telmevel.test

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telmevel.core.io.homeDir
import com.telmevel.nodegraph.GraphState
import com.telmevel.nodegraph.NodeRegistry
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.PrintNode
import com.telmevel.nodegraph.instantiate
import com.telmevel.nodegraph.restoreFromBytes
import com.telmevel.nodegraph.toBytes
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun savesItsGraphToItsFileAndLoadsItBack() {
        // The parent folders are made and any saved graph is removed, so the test starts with
        // nothing on disk.
        val file = File(homeDir().toString(), "Klyx/graph.kxng").apply { parentFile!!.mkdirs(); delete() }
        // The FPS counter asks for every frame, so the clock moves only when told to.
        rule.mainClock.autoAdvance = false
        rule.setContent { TestScreen() }
        // Nothing saved yet: Load keeps the graph.
        rule.onNodeWithText("Load").performClick()
        rule.onNodeWithText("Save").performClick()
        // One frame lets the clicks take effect before the file is read.
        rule.mainClock.advanceTimeByFrame()
        // A fresh GraphState restores the saved bytes, and the graph saved after the empty Load
        // has no nodes.
        val saved = GraphState(NodeRegistry()).apply { restoreFromBytes(file.readBytes()) }
        assertTrue(saved.nodes.isEmpty())

        // The registry needs the builtin extension installed so PrintNode can be placed and later
        // read back.
        val graph = GraphState(NodeRegistry().apply { install(BuiltinExtension) })
        graph.instantiate(PrintNode, Offset(40f, 40f))
        file.writeBytes(graph.toBytes())
        rule.onNodeWithText("Load").performClick()
        rule.mainClock.advanceTimeByFrame()
        // The node's title appearing shows that Load replaced the screen's graph with the file's.
        rule.onNodeWithText("Print").assertExists()
    }
}
