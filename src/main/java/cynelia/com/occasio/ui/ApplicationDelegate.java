/*
 * Reports every DelegateActivity lifecycle callback to registered listeners through one shared
 * instance. DelegateActivity wraps each callback in an Event lambda and passes it to dispatch,
 * which calls the listeners in the order they registered.
 */
package cynelia.com.occasio.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners of each DelegateActivity's lifecycle.
 */
public class ApplicationDelegate {
    public interface Listener {
        void onCreate(DelegateActivity activity);

        void onStart(DelegateActivity activity);

        void onResume(DelegateActivity activity);

        void onPause(DelegateActivity activity);

        void onStop(DelegateActivity activity);

        void onDestroy(DelegateActivity activity);
    }

    interface Event {
        void send(Listener listener);
    }

    private static final ApplicationDelegate instance = new ApplicationDelegate();

    private final List<Listener> listeners = new ArrayList<>();

    public static ApplicationDelegate instance() {
        return instance;
    }

    /**
     * Duplicates are not checked, so a listener added twice is told twice, and each removeListener
     * call removes only one of its entries.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * A listener may remove itself while it is told.
     */
    void dispatch(Event event) {
        // Looping over a copy lets a listener be removed during dispatch without breaking the
        // loop; a listener added during dispatch first hears the next event.
        for (Listener listener : new ArrayList<>(listeners)) {
            event.send(listener);
        }
    }
}
