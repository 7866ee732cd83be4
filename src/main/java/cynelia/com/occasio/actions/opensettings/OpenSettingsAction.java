/*
 * Defines an action that, when performed, opens a device setting chosen by its "setting_type"
 * property. It either asks for Bluetooth to be turned on or shows this app's details screen in
 * system settings. The property is parsed once from the JSON and resolved against the variable
 * scope each time the action runs.
 */
package cynelia.com.occasio.actions.opensettings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import cynelia.com.occasio.actions.Action;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.actions.PropertyAction;
import cynelia.com.occasio.hardware.bluetooth.manager.BluetoothStateManager;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.io.types.data.individual.Enumeration;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenSettingsAction extends BaseAction {
    private final JsonTypedValue<Enumeration> settingTypeProperty;

    public OpenSettingsAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
        // Reads setting_type from the nested "properties" object. If "properties" is missing,
        // getJSONObject throws JSONException here, at parse time rather than when the action runs.
        settingTypeProperty = new JsonTypedValue<>(Enumeration.CREATOR, actionJson.getJSONObject("properties"), "setting_type");
    }

    @Override
    public Action createAction(Property<Bool> predicate, final VariableScope scope) {
        return new PropertyAction(predicate) {
            @Override
            protected void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener) {
                // The value is resolved at perform time so it can come from the scope, ignoring
                // later updates. A null result means nothing happens.
                Enumeration selectedEnum = new Property<>(settingTypeProperty, scope).getOptionalValueIgnoringUpdates();
                if (selectedEnum != null) {
                    switch (selectedEnum.getValue()) {
                        case "bluetooth":
                            BluetoothStateManager.Companion.getInstance().requestEnable();
                            break;

                        // For "location", the app details page of the running package is opened
                        // through a "package" URI. Any other value falls through the switch and
                        // does nothing.
                        case "location":
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            i.setData(Uri.fromParts("package", parent.getContext().getPackageName(), null));
                            parent.getContext().startActivity(i);
                    }
                }
            }
        };
    }
}
