package com.telmevel

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.telmevel.di.KlyxViewModel
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Starts the program as the launcher does: KlyxApplication, then the activity the manifest names
 * for the launcher (-Dklyx.start) or for the intent given by -Dklyx.intent (a deep link such as
 * klyx://open?project=file:///tmp/x, or a file to VIEW: file:///tmp/x/a.txt). Prints the text of
 * what the screen shows and saves it as PNG (-Dklyx.screenshot, default target/start.png; a
 * dialog's window beside it as start-1.png, ...). Without either property it does not run: its
 * native graphics take a Robolectric sandbox of their own, which cannot load the app's native
 * library a second time in one test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KlyxApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram : StartedTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val given = System.getProperty("klyx.intent")
        assumeTrue(given != null || System.getProperty("klyx.start") != null)
        val application = ApplicationProvider.getApplicationContext<KlyxApplication>()
        // The device's shared storage, with the access the dialog asks for already granted.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        val intent = if (given == null) {
            application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        } else {
            val uri = Uri.parse(given)
            Intent(Intent.ACTION_VIEW).setPackage(application.packageName).apply {
                if (uri.scheme == "klyx") data = uri else setDataAndType(uri, "*/*")
            }
        }
        val activity = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val window = Robolectric.buildActivity(Class.forName(activity.name).asSubclass(MainActivity::class.java), intent).setup().get()
        // The splash screen shows until the settings are loaded.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); window.getViewModel<KlyxViewModel>().ready.value }

        val roots = compose.onAllNodes(isRoot())
        repeat(roots.fetchSemanticsNodes().size) { println(roots[it].printToString(maxDepth = Int.MAX_VALUE)) }
        val screenshot = File(System.getProperty("klyx.screenshot", "target/start.png"))
        save(roots[0].captureToImage().asAndroidBitmap(), screenshot)
        ShadowDialog.getShownDialogs().forEachIndexed { index, dialog ->
            val view = dialog.window!!.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            save(bitmap, File(screenshot.parentFile, "${screenshot.nameWithoutExtension}-${index + 1}.png"))
        }
    }

    private fun save(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }
}
