package cynelia.com.occasio.io.property;

import cynelia.com.occasio.io.types.JsonTypedValue;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONObject;

/**
 * A JSON property resolved against a scope: either a literal, or {"variable": NAME} read from the
 * scope's variables.
 */
public class Property<T> {
    private final JsonTypedValue<T> value;
    private final VariableScope scope;

    public Property(JsonTypedValue<T> value, VariableScope scope) {
        this.value = value;
        this.scope = scope;
    }

    /**
     * The value now, or null when the key is absent or the variable is not set.
     */
    @SuppressWarnings("unchecked")
    public T getOptionalValueIgnoringUpdates() {
        Object raw = value.getRaw();
        if (raw instanceof JSONObject && ((JSONObject) raw).has("variable")) {
            return (T) scope.getVariables().get(((JSONObject) raw).optString("variable"));
        }
        return raw == null ? null : value.create(raw);
    }
}
