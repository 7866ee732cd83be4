package cynelia.com.occasio.storyboard

import cynelia.com.occasio.ui.presentation.interface_objects.Parent
import cynelia.com.occasio.variables_scope.VariableScope

/**
 * The screen and the variables that an event's actions run with; the screen also hosts dialogs.
 */
class EventContext(val parent: Parent, val scope: VariableScope) {
    val dialogHost: Parent
        get() = parent
}
