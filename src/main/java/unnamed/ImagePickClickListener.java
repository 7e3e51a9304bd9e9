/*
 * Click handler that starts a content picker for any image type, from the activity of the
 * ActionView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import norrinix.client1729098.view.ActionView;

/**
 * Choose-a-picture area of an image upload field: picks an image from the gallery; the result
 * arrives under request code 2.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    private ActionView actionView;

    public ImagePickClickListener(ActionView view) {
        this.actionView = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type lets the picker offer any image format but limits it to images.
        intent.setType("image/*");
        ActionView.getActivity(this.actionView).startActivityForResult(intent, 2);
    }
}
