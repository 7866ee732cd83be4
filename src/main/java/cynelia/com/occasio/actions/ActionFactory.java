/*
 * Turns JSON action definitions into action objects grouped by the event that triggers them.
 * parseActionsByEvent walks an array of event entries and passes each raw action to createAction,
 * which picks a concrete action class from its "action" string. The result is a map keyed by event
 * name.
 */
package cynelia.com.occasio.actions;

import cynelia.com.occasio.actions.map.MapAction;
import cynelia.com.occasio.actions.modalpop.ModalPopAction;
import cynelia.com.occasio.actions.opensettings.OpenSettingsAction;
import cynelia.com.occasio.actions.openurl.OpenUrlAction;
import cynelia.com.occasio.actions.script.ScriptAction;
import cynelia.com.occasio.actions.segue.modal.ModalSegueAction;
import cynelia.com.occasio.actions.segue.push.PushSegueAction;
import cynelia.com.occasio.actions.share.ShareAction;
import cynelia.com.occasio.actions.switching.SwitchAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionFactory {
    /**
     * Dispatches on the required "action" string. A missing key throws JSONException from
     * getString, and an unrecognised value such as "email" returns null instead of throwing, so
     * callers must allow for a null result. Each concrete class receives the whole raw object and
     * reads its own fields.
     */
    public static BaseAction createAction(JSONObject rawAction) throws JSONException {
        String action = rawAction.getString("action");
        switch (action) {
            case "modal_pop":
                return new ModalPopAction(rawAction);
            case "script":
                return new ScriptAction(rawAction);
            case "switch":
                return new SwitchAction(rawAction);
            case "open_settings":
                return new OpenSettingsAction(rawAction);
            case "map":
                return new MapAction(rawAction);
            case "url":
                return new OpenUrlAction(rawAction);
            case "push":
                return new PushSegueAction(rawAction);
            case "modal":
                return new ModalSegueAction(rawAction);
            case "share":
                return new ShareAction(rawAction);
            default:
                return null;
        }
    }

    public static Map<String, List<ActionConstructor>> parseActionsByEvent(JSONArray rawActionsByEvent) throws JSONException {
        Map<String, List<ActionConstructor>> actionsMap = new HashMap<>();
        // A null or empty array yields an empty map, not null.
        if (rawActionsByEvent != null && rawActionsByEvent.length() > 0) {
            for (int i = 0; i < rawActionsByEvent.length(); i++) {
                JSONObject actionsForEvent = rawActionsByEvent.getJSONObject(i);
                // A single entry without "event" discards the whole map, including events already
                // parsed, and the method returns null instead.
                if (!actionsForEvent.has("event")) {
                    return null;
                }
                String event = actionsForEvent.getString("event");
                JSONArray rawActions = actionsForEvent.getJSONArray("actions");
                // An event whose actions array is empty gets no map entry. An unknown action type
                // still adds a null element to the list.
                if (rawActions.length() > 0) {
                    List<ActionConstructor> buildActions = new ArrayList<>();
                    for (int j = 0; j < rawActions.length(); j++) {
                        JSONObject currentAction = rawActions.getJSONObject(j);
                        buildActions.add(createAction(currentAction));
                    }
                    // If two entries share an event name, the later list replaces the earlier one.
                    actionsMap.put(event, buildActions);
                }
            }
        }
        return actionsMap;
    }
}
