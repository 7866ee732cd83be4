/*
 * Parses a modal_pop action; when run, it finishes the parent's main activity only if that
 * activity's intent has EXTRA_MODAL true, which ModalSegueAction sets, so screens opened by push
 * or switch stay.
 */
package cynelia.com.occasio.actions.modalpop;

import cynelia.com.occasio.actions.Action;
import cynelia.com.occasio.actions.ActionListener;
import cynelia.com.occasio.actions.BaseAction;
import cynelia.com.occasio.actions.PropertyAction;
import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.ui.DelegateActivity;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;
import cynelia.com.occasio.variables_scope.VariableScope;

import org.json.JSONObject;

/**
 * Closes the current screen when a modal action opened it; other screens stay.
 */
public class ModalPopAction extends BaseAction {
    /**
     * Reads only the predicate, so unlike the segue actions this needs no "properties" object and
     * throws no JSONException.
     */
    public ModalPopAction(JSONObject actionJson) {
        super(actionJson);
    }

    @Override
    public Action createAction(Property<Bool> predicate, VariableScope scope) {
        return new PropertyAction(predicate) {
            @Override
            protected void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener) {
                // The false default treats an intent without the extra as not modal.
                if (parent.getMainActivity().getIntent().getBooleanExtra(DelegateActivity.EXTRA_MODAL, false)) {
                    parent.getMainActivity().finish();
                }
            }
        };
    }
}
