/*
 * Holds a failed API call as an error code, a reason string, optional metadata, flag strings and a
 * Throwable. One constructor parses an HTTP error body shaped as {"error": {"reason", "data",
 * "flags"}}. The other wraps an arbitrary Throwable with code 0. Callers test flags with hasFlag
 * or hand them to JavaScript through getFlagsAsJsVal.
 */
package cynelia.com.occasio.api.retrofit;

import android.text.TextUtils;

import cynelia.com.occasio.javascript.JavaScriptValue;
import cynelia.com.occasio.javascript.JavaScriptValueFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {
    public static final String NO_BODY = "No body";
    public static final String NO_ERROR_KEY = "No error key";
    public static final String JSON_EXCEPTION_THROWABLE_REASON = "JSONException parsing response";

    /**
     * These are values matched against entries of error.flags through hasFlag.
     */
    public static final String API_ERROR_FLAG_AUTHORIZATION_UNKNOWN_INSTALLATION = "authorization_unknown_installation";
    public static final String API_ERROR_FLAG_DATA_VERSION_NOT_FOUND = "data_version_must_exist";

    private final int errorCode;
    private final String reason;

    private final JSONObject metadata;
    private final Collection<String> flags;
    private final Throwable throwable;

    @SneakyThrows
    public ErrorResponse(int errorCode, ResponseBody body) {
        String reason = null;
        JSONObject details = null;
        Collection<String> flags = null;

        this.errorCode = errorCode;

        // An empty body gives NO_BODY with empty metadata and flags. A JSON body without "error"
        // gives NO_ERROR_KEY, also with empty metadata and flags. An error object keeps its
        // reason, but leaves metadata null when "data" is absent and flags null when "flags" is
        // absent.
        try {
            String bodyString = body.string();
            if (TextUtils.isEmpty(bodyString)) {
                reason = NO_BODY;
                details = new JSONObject();
                flags = new ArrayList<>();
            } else {
                JSONObject jsonBody = new JSONObject(bodyString);
                if (jsonBody.has("error")) {
                    JSONObject error = jsonBody.getJSONObject("error");
                    reason = error.getString("reason");
                    details = error.optJSONObject("data");

                    JSONArray rawFlags = error.optJSONArray("flags");
                    if (rawFlags != null) {
                        flags = new ArrayList<>();
                        for (int i = 0; i < rawFlags.length(); i++) {
                            flags.add(rawFlags.optString(i));
                        }
                    }
                } else {
                    reason = NO_ERROR_KEY;
                    details = new JSONObject();
                    flags = new ArrayList<>();
                }
            }
        } catch (JSONException jsonException) {
            // An unparsable body leaves the values gathered so far
        } finally {
            // The finally block assigns every final field on both the normal path and the
            // JSONException path. So a body such as "oops", which is not JSON, yields null reason,
            // metadata and flags, and a Throwable whose message is null.
            this.reason = reason;
            metadata = details;
            this.flags = flags;
            throwable = new Throwable(reason);
        }
    }

    public ErrorResponse(Throwable throwable) {
        this.errorCode = 0;
        this.reason = "Throwable";
        this.metadata = new JSONObject();
        this.flags = new ArrayList<>();
        this.throwable = throwable;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Collection<String> getFlags() {
        return flags;
    }

    public List<JavaScriptValue> getFlagsAsJsVal() {
        List<JavaScriptValue> jsFlags = new ArrayList<>();
        // Flags can be null after parsing, so this guard returns an empty list instead of failing.
        if (flags == null) {
            return jsFlags;
        }
        for (String flag : flags) {
            jsFlags.add(JavaScriptValueFactory.create(flag));
        }

        return jsFlags;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public String getReason() {
        return reason;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean hasFlag(String flag) {
        return flags != null && flags.contains(flag);
    }
}
