package cynelia.com.occasio.javascript

import android.os.Looper
import cynelia.com.occasio.actions.ActionFactory
import cynelia.com.occasio.actions.ActionListener
import cynelia.com.occasio.actions.BaseAction
import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.ui.DelegateActivity
import cynelia.com.occasio.variables_scope.VariableScope
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: a screen, its load actions performed as DelegateActivity does, what they started. */
fun screen(): DelegateActivity = Robolectric.buildActivity(DelegateActivity::class.java).setup().get()

fun script(source: String) = """{"action": "script", "properties": {"script": ${JSONObject.quote(source)}}}"""

fun load(activity: DelegateActivity, scope: VariableScope, vararg actions: String) {
    ActionFactory.parseActionsByEvent(JSONArray("""[{"event": "load", "actions": [${actions.joinToString()}]}]"""))!!["load"]!!.forEach {
        (it as BaseAction).createAction(Property(it.predicate, scope), scope).perform(activity, false, object : ActionListener {})
    }
}

/** Idles the main looper, then gives the data of each activity started since the last call, in order. */
fun started(): List<String?> {
    shadowOf(Looper.getMainLooper()).idle()
    return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.dataString }.toList().asReversed()
}
