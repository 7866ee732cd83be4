/*
 * Checks how ActionFactory turns storyboard JSON into actions, and how a Property reads either a
 * literal or a scope variable.
 */
package cynelia.com.occasio.actions

import cynelia.com.occasio.actions.map.MapAction
import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.io.types.JsonTypedValue
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.variables_scope.VariableScope
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionFactoryTest {
    private fun parse(json: String) = ActionFactory.parseActionsByEvent(JSONArray(json))

    @Test
    fun unknownTypeIsNull() {
        // An unknown action type gives null rather than an error, which is why DelegateActivity
        // skips null constructors.
        assertNull(ActionFactory.createAction(JSONObject("""{"action": "teleport"}""")))
        assertTrue(ActionFactory.createAction(JSONObject("""{"action": "map", "properties": {}}""")) is MapAction)
    }

    @Test
    fun eventsAreKeyedByName() {
        // A single entry without an "event" key makes the whole parse return null.
        assertNull(parse("""[{"event": "load", "actions": [{"action": "modal_pop"}]}, {"actions": []}]"""))
        // An event with no actions is not put in the map at all.
        assertFalse(parse("""[{"event": "load", "actions": []}]""")!!.containsKey("load"))
        // A repeated event replaces the earlier list, so the result is [null for teleport,
        // modal_pop], two entries rather than three.
        val repeated = parse("""[{"event": "load", "actions": [{"action": "modal_pop"}]},
            {"event": "load", "actions": [{"action": "teleport"}, {"action": "modal_pop"}]}]""")!!
        assertEquals(2, repeated["load"]!!.size)
        assertNull(repeated["load"]!![0])
    }

    @Test
    fun propertyIsALiteralOrAVariableOfTheScope() {
        val json = JSONObject("""{"literal": "lit", "variable": {"variable": "v"}}""")
        val scope = VariableScope().apply { variables = mapOf("v" to Text("from scope")) }
        // A plain string is the literal value, an object {"variable": NAME} is looked up in the
        // scope, and a missing key gives no value.
        assertEquals("lit", Property(JsonTypedValue(Text.CREATOR, json, "literal"), scope).optionalValueIgnoringUpdates.value)
        assertEquals("from scope", Property(JsonTypedValue(Text.CREATOR, json, "variable"), scope).optionalValueIgnoringUpdates.value)
        assertNull(Property(JsonTypedValue(Text.CREATOR, json, "absent"), scope).optionalValueIgnoringUpdates)
    }
}
