package cynelia.com.occasio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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
        throw new UnsupportedOperationException("issue 4");
    }
}
