/*
 * Inflates the image upload layout into this linear layout and holds its upload and select areas,
 * image preview and delete button as public fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.view.ActionView;

public final class UploadImgLayout extends LinearLayout {
    public RelativeLayout uploadLayout;
    public RelativeLayout selectLayout;
    public ImageView imageView;
    public Button deleteButton;

    public UploadImgLayout(ActionView view, Context context) {
        super(context);
        // Inflating with this as root attaches the views here; each lookup below returns null if
        // its id is absent from the layout.
        this.inflate(context, R.layout.action_uploadimg, this);
        this.uploadLayout = (RelativeLayout)
                this.findViewById(R.id.uploadimglayout);
        this.selectLayout = (RelativeLayout)
                this.findViewById(R.id.selectimglayout);
        this.imageView = (ImageView)
                this.findViewById(R.id.showimg);
        this.deleteButton = (Button)
                this.findViewById(R.id.delete);
    }
}
