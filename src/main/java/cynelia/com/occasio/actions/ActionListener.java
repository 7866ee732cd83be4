package cynelia.com.occasio.actions;

/**
 * Handed to every action that runs.
 */
public interface ActionListener {
}
