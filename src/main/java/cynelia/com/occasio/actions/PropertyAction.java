/*
 * Gates an action on its predicate: perform reads the predicate's value once and calls the
 * subclass's performAction only when that value is absent or true.
 */
package cynelia.com.occasio.actions;

import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.ui.presentation.interface_objects.Parent;

/**
 * Runs performAction only when the predicate is true or unset.
 */
public abstract class PropertyAction implements Action {
    private final Property<Bool> predicate;

    protected PropertyAction(Property<Bool> predicate) {
        this.predicate = predicate;
    }

    @Override
    public void perform(Parent parent, boolean isPreviewing, ActionListener listener) {
        Bool shouldPerform = predicate.getOptionalValueIgnoringUpdates();
        // A null value, as from an absent predicate, runs the action; only an explicit false skips
        // it.
        if (shouldPerform == null || shouldPerform.getValue()) {
            performAction(predicate, parent, isPreviewing, listener);
        }
    }

    protected abstract void performAction(Property<Bool> shouldPerformActionProperty, Parent parent, boolean isPreviewing, ActionListener actionListener);
}
