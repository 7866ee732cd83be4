/*
 * Starts the destination screen, then finishes the parent's main activity so the new screen takes
 * its place.
 */
package cynelia.com.occasio.actions.switching;

import android.content.Intent;

import cynelia.com.occasio.actions.segue.SegueAction;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the current screen with the destination screen.
 */
public class SwitchAction extends SegueAction {
    public SwitchAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
    }

    @Override
    protected void segue(Parent parent, Intent destination) {
        parent.getContext().startActivity(destination);
        // Comes after startActivity so the new screen is already requested when this one closes.
        parent.getMainActivity().finish();
    }
}
