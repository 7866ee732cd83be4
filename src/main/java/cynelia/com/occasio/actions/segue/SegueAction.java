/*
 * Base of the screen-changing actions: the constructor reads "destination" from the action's
 * "properties", and when run the action resolves it against its creation scope, builds the intent
 * with DelegateActivity.screenIntent and hands it to the subclass's segue, which decides how the
 * screen starts.
 */
package cynelia.com.occasio.actions.segue;

import android.content.Intent;

import cynelia.com.occasio.actions.Action;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.actions.PropertyAction;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.io.types.data.individual.Text;
import cynelia.com.occasio.ui.DelegateActivity;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the screen named by the "destination" property; a null destination does nothing.
 */
public abstract class SegueAction extends BaseAction {
    private final JsonTypedValue<Text> destinationProperty;

    protected SegueAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
        // Throws JSONException when "properties" is absent; a missing "destination" only shows up
        // later as a null value, which skips the segue.
        destinationProperty = new JsonTypedValue<>(Text.CREATOR, actionJson.getJSONObject("properties"), "destination");
    }

    /**
     * Starts the destination screen from the parent.
     */
    protected abstract void segue(Parent parent, Intent destination);

    @Override
    public Action createAction(Property<Bool> predicate, final VariableScope scope) {
        return new PropertyAction(predicate) {
            @Override
            protected void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener) {
                // Resolved on each run, so a destination held in a variable follows that
                // variable's value at the moment of the run.
                Text destination = new Property<>(destinationProperty, scope).getOptionalValueIgnoringUpdates();
                if (destination != null) {
                    segue(parent, DelegateActivity.screenIntent(parent.getContext(), destination.getValue()));
                }
            }
        };
    }
}
