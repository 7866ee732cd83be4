package cynelia.com.occasio.variables_scope

/**
 * The named values that an action's `{"variable": NAME}` properties are read from.
 */
class VariableScope {
    var variables: Map<String, Any?> = emptyMap()
}
