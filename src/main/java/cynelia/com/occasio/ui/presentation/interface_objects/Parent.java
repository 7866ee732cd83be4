package cynelia.com.occasio.ui.presentation.interface_objects;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * What an action runs in: the screen that performs it.
 */
public interface Parent {
    Context getContext();

    FragmentActivity getMainActivity();
}
