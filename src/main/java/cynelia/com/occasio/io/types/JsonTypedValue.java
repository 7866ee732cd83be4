package cynelia.com.occasio.io.types;

import org.json.JSONObject;

/**
 * The entry under a key of a JSON object, read as a data type through that type's CREATOR.
 */
public class JsonTypedValue<T> {
    public interface Creator<T> {
        T create(Object json);
    }

    private final Creator<T> creator;
    private final JSONObject json;
    private final String key;

    public JsonTypedValue(Creator<T> creator, JSONObject json, String key) {
        this.creator = creator;
        this.json = json;
        this.key = key;
    }

    /**
     * The raw JSON entry, or null when the key is absent or null.
     */
    public Object getRaw() {
        Object raw = json.opt(key);
        return raw == JSONObject.NULL ? null : raw;
    }

    public T create(Object json) {
        return creator.create(json);
    }
}
