/*
 * Checks the app's first start from the launcher: the launcher intent must name MainActivity, and
 * a new user must end on the login screen. AppTest's launch and waitForScreen drive the start. The
 * test then reads the login screen's visible texts and saves a picture of it. Two private helpers
 * both take the same root view: one walks it for texts and the other draws it into a PNG.
 */
package com.alviria

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.alviria.ui.base.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the launcher intent that the manifest declares opens MainActivity (the host has
 * made the Application), the splash screen routes a new user to login. Prints the first screen's
 * visible texts and saves its picture to target/start-screen.png (README: "Start").
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {

    @Test
    fun launcherOpensSplashThenLogin() {
        val context = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // the !! makes that case fail here.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        launch(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitForScreen(R.id.login)

        // A screen that is a DialogFragment draws in its dialog's own window, so its texts and
        // picture come from that window's decor view; any other screen uses the activity's window.
        val root = (screen() as? DialogFragment)?.dialog?.window?.decorView ?: activity.window.decorView
        val texts = visibleTexts(root)
        println("First screen (login): " + texts.joinToString(" | "))
        assertTrue(texts.isNotEmpty())
        // The alviria.screenshot system property overrides the output path.
        saveScreenshot(root, File(System.getProperty("alviria.screenshot", "target/start-screen.png")))
    }

    /**
     * An INVISIBLE or GONE view is skipped along with everything under it, and blank texts are
     * dropped, so an empty label adds nothing.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveScreenshot(view: View, file: File) {
        // Bitmap.createBitmap throws when width or height is 0, as it is for a view not yet laid
        // out; coercing to 1 still yields a 1x1 picture.
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // mkdirs creates the default target directory when it is missing.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${width}x$height)")
    }
}
