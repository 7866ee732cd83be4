package cynelia.com.occasio.actions;

import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.io.types.data.individual.Bool;

import org.json.JSONObject;

/**
 * An action parsed from its JSON. Its optional "predicate" decides whether it runs.
 */
public abstract class BaseAction implements ActionConstructor {
    public final JsonTypedValue<Bool> predicate;

    protected BaseAction(JSONObject actionJson) {
        predicate = new JsonTypedValue<>(Bool.CREATOR, actionJson, "predicate");
    }
}
