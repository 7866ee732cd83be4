package cynelia.com.occasio.actions;

import cynelia.com.occasio.ui.presentation.interface_objects.Parent;

/**
 * One action of a screen's event, ready to run.
 */
public interface Action {
    void perform(Parent parent, boolean isPreviewing, ActionListener listener);
}
