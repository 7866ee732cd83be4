/*
 * Shows one storyboard screen by reading assets/storyboard.json and choosing the screen from the
 * launching intent. In onCreate it performs that screen's "load" actions once, with itself as
 * their Parent. It also reports every lifecycle callback through ApplicationDelegate, and passes
 * the data URI of the launching or a new intent to LocationOverrideHandler.
 */
package cynelia.com.occasio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cynelia.com.occasio.actions.ActionConstructor;
import cynelia.com.occasio.actions.ActionFactory;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.utils.LocationOverrideHandler;
import cynelia.com.occasio.variables_scope.VariableScope;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows one screen of assets/storyboard.json: the one named by the "screen" extra, else the
 * initial screen. Performs the screen's "load" actions in order, as their Parent.
 */
public class DelegateActivity extends FragmentActivity implements Parent {
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_MODAL = "modal";

    private static final String TAG = "DelegateActivity";
    /**
     * One listener with only the interface's default behaviour, shared by every action this class
     * performs.
     */
    private static final ActionListener LISTENER = new ActionListener() {
    };

    public static Intent screenIntent(Context context, String screen) {
        return new Intent(context, DelegateActivity.class).putExtra(EXTRA_SCREEN, screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners hear onCreate after the framework's setup but before the location handling and
        // the load actions.
        ApplicationDelegate.instance().dispatch(listener -> listener.onCreate(this));
        LocationOverrideHandler.handleUri(getIntent().getData());
        performEvent("load");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the data is handled here, because getIntent() still returns the first intent, so
        // the screen and its load actions stay as they were.
        LocationOverrideHandler.handleUri(intent.getData());
    }

    /**
     * The whole storyboard is reread and parsed on each call, and a missing "initial_screen" or
     * "screens" key throws into the catch below.
     */
    private void performEvent(String event) {
        String screen = getIntent().getStringExtra(EXTRA_SCREEN);
        List<ActionConstructor> actions;
        try (InputStream in = getAssets().open("storyboard.json")) {
            JSONObject storyboard = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (screen == null) {
                screen = storyboard.getString("initial_screen");
            }
            setTitle(screen);
            Map<String, List<ActionConstructor>> actionsByEvent =
                    ActionFactory.parseActionsByEvent(storyboard.getJSONObject("screens").optJSONArray(screen));
            // A null map means some entry had no "event" key, and throwing here sends that case to
            // the same log-and-skip path as a parse failure.
            if (actionsByEvent == null) {
                throw new IllegalStateException("an event has no \"event\" key");
            }
            actions = actionsByEvent.get(event);
        } catch (Exception e) {
            Log.e(TAG, "Screen " + screen + " can't be read: " + e);
            return;
        }
        // An event whose action list is empty is left out of the map, so it arrives here as null,
        // just like an event the screen lacks.
        if (actions == null) {
            return;
        }
        // All actions of this event share one scope, which starts with no variables.
        VariableScope scope = new VariableScope();
        for (ActionConstructor constructor : actions) {
            // Unknown action types are parsed as null.
            if (constructor != null) {
                // Each parsed constructor is assumed to be a BaseAction, and its predicate is
                // bound to the same scope as the action.
                constructor.createAction(new Property<>(((BaseAction) constructor).predicate, scope), scope)
                        .perform(this, false, LISTENER);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ApplicationDelegate.instance().dispatch(listener -> listener.onStart(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationDelegate.instance().dispatch(listener -> listener.onResume(this));
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy tell listeners before the framework callback, the reverse of the
        // order used for create, start and resume.
        ApplicationDelegate.instance().dispatch(listener -> listener.onPause(this));
        super.onPause();
    }

    @Override
    protected void onStop() {
        ApplicationDelegate.instance().dispatch(listener -> listener.onStop(this));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ApplicationDelegate.instance().dispatch(listener -> listener.onDestroy(this));
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getMainActivity() {
        return this;
    }
}
