/*
 * Defines a share action from the JSON "properties" fields text, url, image and origin, and runs
 * it when its predicate-gated action fires. At that point each value is read once against the
 * captured scope, and the combination of values picks one of four paths. Text only, url only, and
 * either both or neither of them build an ACTION_SEND intent and open it through a system chooser.
 * Any image instead opens ShareImageDialog on the parent's activity and passes along whichever
 * text, url and origin exist.
 */
package cynelia.com.occasio.actions.share

import android.content.Intent
import androidx.fragment.app.DialogFragment
import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.actions.Action
import cynelia.com.occasio.actions.ActionListener
import cynelia.com.occasio.actions.BaseAction
import cynelia.com.occasio.actions.PropertyAction
import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.io.types.JsonTypedValue
import cynelia.com.occasio.io.types.data.individual.Bool
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.io.types.data.individual.Url
import cynelia.com.occasio.io.types.data.individual.image.ImageDataType
import cynelia.com.occasio.ui.presentation.interface_objects.Parent
import cynelia.com.occasio.update_notifications.IgnoreUpdatables
import cynelia.com.occasio.variables_scope.VariableScope
import org.json.JSONObject

/**
 * All four typed values read the "properties" object at construction, so getJSONObject throws a
 * JSONException if the definition has no such key.
 */
class ShareAction(private val json: JSONObject) : BaseAction(json) {
    val textProperty: JsonTypedValue<Text> =
        JsonTypedValue(Text.CREATOR, json.getJSONObject("properties"), "text")
    val urlProperty: JsonTypedValue<Url> =
        JsonTypedValue(Url.CREATOR, json.getJSONObject("properties"), "url")
    val imageProperty: JsonTypedValue<ImageDataType> =
        JsonTypedValue(ImageDataType.CREATOR, json.getJSONObject("properties"), "image")
    val originProperty: JsonTypedValue<Text> =
        JsonTypedValue(Text.CREATOR, json.getJSONObject("properties"), "origin")

    // Wraps the intent in a chooser and starts it from the application context.
    private fun startChooser(intent: Intent) {
        val application = BaseOccasioApplication.getApplication()
        val chosenIntent = Intent.createChooser(intent, null)
        // The chooser starts from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        chosenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(chosenIntent)
    }

    override fun createAction(
        predicate: Property<Bool>,
        scope: VariableScope
    ): Action {
        // The scope is captured here but only resolved inside performAction, so the values shared
        // are those current when the action runs, not when it is created.
        return object : PropertyAction(predicate) {
            override fun performAction(
                property: Property<Bool>,
                parent: Parent?,
                isPreviewing: Boolean,
                listener: ActionListener
            ) {
                val text: Text? = Property(textProperty, scope).optionalValueIgnoringUpdates

                val url: Url? = Property(urlProperty, scope).optionalValueIgnoringUpdates

                val image: ImageDataType? = Property(imageProperty, scope).optionalValueIgnoringUpdates

                val origin: Text? = Property(originProperty, scope).optionalValueIgnoringUpdates

                val intent = Intent()
                intent.action = Intent.ACTION_SEND

                if(text != null && url == null && image == null) {
                    putTextExtra(intent, text.value)
                    intent.type = "text/*"
                    startChooser(intent)
                }
                else if(text == null && url != null && image == null) {
                    putTextExtra(intent, url.value)
                    intent.type = "text/plain"
                    startChooser(intent)
                }
                else if(image != null) {
                    // Only the content URI of getVariation(null) reaches the dialog; text, url and
                    // origin go as nullable strings.
                    val imageUrl = image.getImageDescription(IgnoreUpdatables.CONSTANT).getVariation(null).contentUri
                    val instance: DialogFragment = ShareImageDialog.newInstance(imageUrl, text?.value, url?.value, origin?.value)
                    // Without a parent there is no fragment manager to show the dialog on, so this
                    // path then does nothing.
                    if(parent != null) {
                        instance.show(
                            parent.mainActivity.supportFragmentManager,
                            "extended_share_options_fragment"
                        )
                    }
                }
                else {
                    // This branch is reached when text and url are both set or both absent. For
                    // example, text "Hi" and url "U" produce "Hi\nU". With neither, the chooser
                    // still opens, but with no EXTRA_TEXT.
                    var string = ""
                    if(text != null) {
                        string += text.value
                    }
                    if(url != null) {
                        if(string.isNotEmpty()) {
                            string += "\n"
                        }
                        string += url.value
                    }
                    if(string.isNotEmpty()) {
                        putTextExtra(intent, string)
                    }
                    intent.type = "text/plain"
                    startChooser(intent)
                }
            }
        }
    }

    private fun putTextExtra(
        intent: Intent,
        textValue: String
    ) {
        intent.putExtra(
            Intent.EXTRA_TEXT, textValue
        )
    }
}
