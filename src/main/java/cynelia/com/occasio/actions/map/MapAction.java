/*
 * Parses a map action from JSON; when run, it resolves the address against the creation scope at
 * that moment and opens a geo search URI with ACTION_VIEW.
 */
package cynelia.com.occasio.actions.map;

import android.content.Intent;
import android.net.Uri;

import cynelia.com.occasio.actions.Action;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.actions.PropertyAction;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.io.types.data.individual.Text;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a maps app searching for the "address" property; a null address does nothing.
 */
public class MapAction extends BaseAction {
    private final JsonTypedValue<Text> addressProperty;

    public MapAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
        // getJSONObject throws JSONException when "properties" is missing, so a map action without
        // that object fails to parse.
        addressProperty = new JsonTypedValue<>(Text.CREATOR, actionJson.getJSONObject("properties"), "address");
    }

    @Override
    public Action createAction(Property<Bool> predicate, final VariableScope scope) {
        return new PropertyAction(predicate) {
            @Override
            protected void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener) {
                Text address = new Property<>(addressProperty, scope).getOptionalValueIgnoringUpdates();
                if (address != null) {
                    // Coordinates 0,0 with a q parameter make a search query; Uri.encode escapes
                    // the text, so "Town Hall" becomes q=Town%20Hall.
                    Uri geo = Uri.parse("geo:0,0?q=" + Uri.encode(address.getValue()));
                    // If no installed app handles the geo URI, startActivity throws
                    // ActivityNotFoundException.
                    parent.getContext().startActivity(new Intent(Intent.ACTION_VIEW, geo));
                }
            }
        };
    }
}
