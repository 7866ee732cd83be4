/*
 * Starts the destination screen and leaves the current one running; with no modal extra on the
 * intent, ModalPopAction will not close the new screen.
 */
package cynelia.com.occasio.actions.segue.push;

import android.content.Intent;

import cynelia.com.occasio.actions.segue.SegueAction;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the destination screen above the current one.
 */
public class PushSegueAction extends SegueAction {
    public PushSegueAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
    }

    @Override
    protected void segue(Parent parent, Intent destination) {
        parent.getContext().startActivity(destination);
    }
}
