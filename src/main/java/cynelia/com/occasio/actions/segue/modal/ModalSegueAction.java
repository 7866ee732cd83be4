/*
 * Starts the destination screen with EXTRA_MODAL set to true, the mark ModalPopAction checks
 * before finishing a screen.
 */
package cynelia.com.occasio.actions.segue.modal;

import android.content.Intent;

import cynelia.com.occasio.actions.segue.SegueAction;
import cynelia.com.occasio.ui.DelegateActivity;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the destination screen as a modal, which modal_pop closes.
 */
public class ModalSegueAction extends SegueAction {
    public ModalSegueAction(JSONObject actionJson) throws JSONException {
        super(actionJson);
    }

    @Override
    protected void segue(Parent parent, Intent destination) {
        // putExtra changes the intent and returns it, so the flag rides on the intent SegueAction
        // built.
        parent.getContext().startActivity(destination.putExtra(DelegateActivity.EXTRA_MODAL, true));
    }
}
