package cynelia.com.occasio

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cynelia.com.occasio.ui.DelegateActivity
import cynelia.com.occasio.utils.LocationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The app's start in Robolectric, which stands in for the phone (README: the start):
 * `mvn -B test -Dtest=StartApp -Dstoryboard=FILE [-Ddeeplink=URI] [-Dpress=TEXT|...]
 * [-Dfile=NAME=PATH,...] [-Dchoose=PACKAGE]`.
 * Copies each PATH to NAME in the app's files folder, launches DelegateActivity as the launcher
 * (or the deep link) would, opens each screen that the app starts, presses the dialog buttons
 * named by "press" in turn, answers a chooser by picking the app "choose", and prints what the app
 * did.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val printed = mutableSetOf<Dialog>()
    private val presses = ArrayDeque(System.getProperty("press").orEmpty().split('|').filter { it.isNotEmpty() })

    @Test
    fun start() {
        System.getProperty("file").orEmpty().split(',').filter { it.contains('=') }.forEach {
            val (name, path) = it.split('=', limit = 2)
            File(path).copyTo(File(app.filesDir, name), overwrite = true)
        }
        val first = Intent(app, DelegateActivity::class.java)
        System.getProperty("deeplink")?.takeIf { it.isNotEmpty() }?.let {
            first.action = Intent.ACTION_VIEW
            first.data = Uri.parse(it)
        }
        val screens = ArrayDeque(listOf(first))
        var opened = 0
        while (screens.isNotEmpty() && opened++ < 20) {
            val activity = Robolectric.buildActivity(DelegateActivity::class.java, screens.removeFirst()).setup().get()
            println("screen shown: ${activity.title}")
            do {
                idle()
                ShadowDialog.getShownDialogs().filter { printed.add(it) }.forEach { println("dialog shown: ${texts(it.window!!.decorView)}") }
                // Robolectric hands the started intents back latest first.
                generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach {
                    println("activity started: ${it.toUri(0)}")
                    if (it.action == Intent.ACTION_CHOOSER) choose(it)
                    if (it.component?.className == DelegateActivity::class.java.name) screens.add(it)
                }
            } while (pressButton())
            if (activity.isFinishing) println("screen closed: ${activity.title}")
        }
        LocationManager.getInstance().currentLocation?.let { println("current location: ${it.latitude},${it.longitude}") }
        shadowOf(app).shownToasts.forEach { println("toast shown: ${ReflectionHelpers.getField<CharSequence>(shadowOf(it), "text")}") }
        ShadowLog.getLogs().filter { it.type >= Log.INFO }.forEach { println("log ${it.type}/${it.tag}: ${it.msg}") }
    }

    /** Prints what a chooser offers and, with "choose", tells its IntentSender as the system would. */
    private fun choose(chooser: Intent) {
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
        val stream = target.extras?.get(Intent.EXTRA_STREAM)?.let { " stream=$it" }
        println("chooser offers: ${target.toUri(0)}${stream.orEmpty()}")
        // From SDK 35, createChooser puts its IntentSender under EXTRA_CHOOSER_RESULT_INTENT_SENDER.
        val sender = listOf(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)
            .firstNotNullOfOrNull { chooser.getParcelableExtra<IntentSender>(it) } ?: return
        val chosen = System.getProperty("choose")?.takeIf { it.isNotEmpty() } ?: return
        println("chosen: $chosen")
        sender.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(chosen, "")), null, null)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the next pressed text in the latest dialog that shows it. */
    private fun pressButton(): Boolean {
        val dialog: Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return false
        val text = presses.firstOrNull() ?: return false
        val view = views(dialog.window!!.decorView).firstOrNull { it is TextView && it.text.toString() == text } ?: return false
        presses.removeFirst()
        println("pressed: $text")
        view.performClick()
        return true
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) =
        views(view).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text }
}
