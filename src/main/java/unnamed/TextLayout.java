/*
 * Builds a text module view whose width, style, color, size, padding and gravity come from
 * ModuleConfig and from whether the item has actions.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import norrinix.client1729098.R;
import norrinix.client1729098.component.FrameTextView;
import norrinix.client1729098.component.ModulePageLayout;

public final class TextLayout extends LinearLayout {

	public FrameTextView textView;
	public TextLayout(ModulePageLayout container,Context context,ModuleConfig config,boolean hasActions) {
		super(context);
		inflate(context, R.layout.module_text, this);
		textView=(FrameTextView)findViewById(R.id.moduleimage_text);
	
		// A width is set only when columns is positive and displayType is above 1. For example,
		// with a screen width of 1080 and 3 columns, (1080-20)/3-3 gives 350.
		if(config.columns>0&&config.displayType>1)
		{
			textView.getLayoutParams().width=(ModulePageLayout.getScreenWidth(container)-20)/config.columns-3;
			if(config.displayType==3)
			{
				//通栏
				textView.setSingleLine(true);
			}
		}
		// hasActions picks style 1 with selectedTextColor. Otherwise style 2 with textColor applies.
		textView.applyStyle(config,hasActions?1:2,ModulePageLayout.getSkin(container));
		// This runs after applyStyle, so this color is the one that remains even if the style set
		// one.
		if(hasActions)
			textView.setTextColor(config.selectedTextColor);
		else
			textView.setTextColor(config.textColor);
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);
		// Values other than 1, 2 and 3 leave the gravity that the layout defines.
		switch(config.textGravity)
		{
		case 1:
			//居中
			textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			break;
		case 2:
			//居左
			textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			break;
		case 3:
			//居右
			textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			break;
		}
	}

}
