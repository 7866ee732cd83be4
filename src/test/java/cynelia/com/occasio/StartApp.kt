package cynelia.com.occasio

import android.app.Dialog
import android.content.Intent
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

/**
 * The app's start in Robolectric, which stands in for the phone (README: the start):
 * `mvn -B test -Dtest=StartApp -Dstoryboard=FILE [-Ddeeplink=URI] [-Dpress=TEXT,...]`.
 * Launches DelegateActivity as the launcher (or the deep link) would, opens each screen that the
 * app starts, presses the dialog buttons named by "press" in turn, and prints what the app did.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val presses = ArrayDeque(System.getProperty("press").orEmpty().split(',').filter { it.isNotEmpty() })

    @Test
    fun start() {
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
                // Robolectric hands the started intents back latest first.
                generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach {
                    println("activity started: ${it.toUri(0)}")
                    if (it.component?.className == DelegateActivity::class.java.name) screens.add(it)
                }
            } while (pressButton())
            if (activity.isFinishing) println("screen closed: ${activity.title}")
        }
        LocationManager.getInstance().currentLocation?.let { println("current location: ${it.latitude},${it.longitude}") }
        ShadowDialog.getShownDialogs().forEach { println("dialog shown: ${texts(it.window!!.decorView)}") }
        shadowOf(app).shownToasts.forEach { println("toast shown: ${ReflectionHelpers.getField<CharSequence>(it, "mText")}") }
        ShadowLog.getLogs().filter { it.type >= Log.INFO }.forEach { println("log ${it.type}/${it.tag}: ${it.msg}") }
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
