/*
 * Inflates the text module layout into this LinearLayout and exposes its FrameTextView. Size,
 * color and gravity are left for callers to set.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.FrameTextView;
import norrinix.client1729098.component.ModulePageLayout;

public final class TextLayoutA extends LinearLayout {

	public FrameTextView textView;
	public TextLayoutA(ModulePageLayout container,Context context) {
		super(context);
		inflate(context, R.layout.module_text, this);
		textView=(FrameTextView)findViewById(R.id.moduleimage_text);
	}

}
