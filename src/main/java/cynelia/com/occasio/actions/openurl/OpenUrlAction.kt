/*
 * Builds an action that, each time it is performed, reads a "url" entry from the JSON's
 * "properties" object, wraps it in a Property bound to the VariableScope captured when the action
 * was created, and hands it to UrlOpener.open.
 */
package cynelia.com.occasio.actions.openurl

import cynelia.com.occasio.actions.Action
import cynelia.com.occasio.actions.ActionListener
import cynelia.com.occasio.actions.BaseAction
import cynelia.com.occasio.actions.PropertyAction
import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.io.types.JsonTypedValue
import cynelia.com.occasio.io.types.data.individual.Bool
import cynelia.com.occasio.io.types.data.individual.Url
import cynelia.com.occasio.ui.presentation.interface_objects.Parent
import cynelia.com.occasio.variables_scope.VariableScope

import org.json.JSONObject

class OpenUrlAction(
    private val jsonObject: JSONObject
) : BaseAction(jsonObject) {
    private val URL_KEY = "url"

    override fun createAction(enabled: Property<Bool>, variableScope: VariableScope): Action {
        return object : PropertyAction(enabled) {
            override fun performAction(enabled: Property<Bool>, parent: Parent, isPreviewing: Boolean, listener: ActionListener) {
                // The url Property is rebuilt on every perform, so it always uses the captured
                // variableScope, not the one current at click time.
                val url = Property(buildUrlProperty(), variableScope)
                UrlOpener.open(parent, url)
            }
        }
    }

    private fun getProperties(): JSONObject {
        // A missing or non-object "properties" entry gives an empty object, so the url lookup runs
        // against nothing instead of failing here.
        return jsonObject.optJSONObject("properties") ?: JSONObject()
    }

    private fun buildUrlProperty(): JsonTypedValue<Url> {
        return JsonTypedValue(Url.CREATOR, getProperties(), URL_KEY)
    }
}
