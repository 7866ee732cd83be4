package cynelia.com.occasio.actions;

import cynelia.com.occasio.io.property.Property;
import cynelia.com.occasio.io.types.data.individual.Bool;
import cynelia.com.occasio.variables_scope.VariableScope;

/**
 * A parsed action of the storyboard, which makes an Action for a predicate and a scope.
 */
public interface ActionConstructor {
    Action createAction(Property<Bool> predicate, VariableScope scope);
}
