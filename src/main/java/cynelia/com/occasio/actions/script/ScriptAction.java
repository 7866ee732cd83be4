/*
 * Defines an action that runs a JavaScript snippet taken from its "script" property. The text is
 * resolved against the variable scope when the action is performed. It is then passed to the
 * shared JavaScriptEnvironment together with an EventContext built from the parent and the scope.
 */
package cynelia.com.occasio.actions.script;

import cynelia.com.occasio.actions.Action;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.actions.PropertyAction;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.io.types.data.individual.Text;
import cynelia.com.occasio.javascript.JavaScriptEnvironment;
import cynelia.com.occasio.storyboard.EventContext;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONException;
import org.json.JSONObject;

public class ScriptAction extends BaseAction {
    private final JsonTypedValue<Text> scriptProperty;

    public ScriptAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
        scriptProperty = new JsonTypedValue<>(Text.CREATOR, actionJson.getJSONObject("properties"), "script");
    }

    @Override
    public Action createAction(Property<Bool> predicate, final VariableScope scope) {
        return new PropertyAction(predicate) {
            @Override
            protected void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener) {
                // A new Property is built on every run, so a scope change between runs is picked
                // up. When the script resolves to null, nothing runs.
                Property<Text> actionProperty = new Property<>(scriptProperty, scope);
                if (actionProperty.getOptionalValueIgnoringUpdates() != null) {
                    // The EventContext pairs the performing parent with the same scope that was
                    // used to resolve the script text.
                    JavaScriptEnvironment.getInstance().run(actionProperty.getOptionalValueIgnoringUpdates().getValue(), new EventContext(parent, scope));
                }
            }
        };
    }
}
