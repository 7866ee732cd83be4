/*
 * Inflates the share-image dialog layout and looks up its save and share buttons once, so callers
 * use typed fields instead of findViewById; bind throws when either button is missing, naming the
 * absent ID.
 */
package cynelia.com.occasio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cynelia.com.occasio.R;

/**
 * The views of res/layout/share_image_dialog.xml, as view binding generates them.
 */
public final class ShareImageDialogBinding {
    private final LinearLayout rootView;

    public final Button saveButton;

    public final Button shareButton;

    private ShareImageDialogBinding(LinearLayout rootView, Button saveButton, Button shareButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShareImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the inflated root is
        // returned either way; parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.share_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareImageDialogBinding bind(View rootView) {
        // id tracks the view being looked up, so on failure the message names the first missing
        // button: save_button when both are absent.
        int id = R.id.save_button;
        Button saveButton = rootView.findViewById(id);
        if (saveButton != null) {
            id = R.id.share_button;
            Button shareButton = rootView.findViewById(id);
            if (shareButton != null) {
                return new ShareImageDialogBinding((LinearLayout) rootView, saveButton, shareButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
