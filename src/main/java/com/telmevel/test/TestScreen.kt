/*
 * Shows a full-screen node graph editor with Save and Load buttons overlaid at the bottom end and
 * a frame-rate readout at the top end. One remembered graph state, created with the metadata and
 * editor LSP extensions installed, is shared by the editor and both buttons. Save writes the bytes
 * from toBytes to a fixed file under the home directory, and Load reads that same file back
 * through restoreFromBytes.
 */
package com.telmevel.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telmevel.core.io.fs
import com.telmevel.core.io.homeDir
import com.telmevel.core.ui.component.FpsText
import com.telmevel.core.util.join
import com.telmevel.extension.nodegraph.EditorLspExtension
import com.telmevel.extension.nodegraph.MetadataExtension
import com.telmevel.nodegraph.GraphEditor
import com.telmevel.nodegraph.restoreFromBytes
import com.telmevel.nodegraph.rememberGraphState
import com.telmevel.nodegraph.toBytes
import kotlinx.io.IOException
import kotlinx.io.buffered
import kotlinx.io.readByteArray

@Composable
fun TestScreen() {
  Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
    val state = rememberGraphState(
      saveState = true,
      onInit = {
        install(MetadataExtension, EditorLspExtension)
      }
    )

    // Box draws its children in order, so the editor goes first and the button column and
    // frame-rate box later overlay it.
    GraphEditor(
      modifier = Modifier.fillMaxSize().navigationBarsPadding(),
      state = state
    )

    Column(
      modifier = Modifier.align(Alignment.BottomEnd).navigationBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Keying remember on state keeps the same click lambda across recompositions and rebuilds it
      // only if the state object changes.
      Button(onClick = remember(state) {
        {
          // use closes the buffered sink after the write, which flushes the buffered bytes to the
          // file.
          fs.sink(join(homeDir(), "Klyx/graph.kxng")).buffered().use { sink ->
            sink.write(state.toBytes())
          }
        }
      }) {
        Text("Save")
      }

      Button(onClick = remember(state) {
        {
          try {
            // The whole file is read into memory and passed to restoreFromBytes in one call.
            fs.source(join(homeDir(), "Klyx/graph.kxng")).buffered().use {
              state.restoreFromBytes(it.readByteArray())
            }
          } catch (_: IOException) {
            // Nothing saved yet, or the file cannot be read; keep the current graph.
          }
        }
      }) {
        Text("Load")
      }
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
      // The frame-rate text takes its color from onSurface because this provider sets it for
      // everything inside.
      CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
        FpsText()
      }
    }
  }
}
